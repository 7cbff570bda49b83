/*
 * Keeps a small cache that maps a uid to a cover picture URL, stored as JSON in the file
 * "cache_community_coverpic" under the cache root directory. getCoverPic reads and parses that
 * file on each call and scans the list for the first entry whose uid matches. saveCoverPic reads
 * the same file, either updates the matching entry or appends a new one, trims the oldest entry
 * once the list is large, and writes the whole list back. The two methods share no in-memory
 * state; the file is their only link.
 */
package app.util;

import app.util.LogUtils;

import android.text.TextUtils;

import app.config2.AppConfig;

import com.lorvitix.entity.CacheCoverPicDetail;
import com.lorvitix.entity.CacheCoverPicDetails;

import java.util.ArrayList;
import java.util.List;

/**
 * @desc 缓存社区封面图
 */

public class CacheCoverPicUtil {

    public static final String CACHE_COVER_TAG = "CacheCoverPicUtil";

    // 获取封面图url
    public static String getCoverPic(String uid) {
        // Stays the empty string when the file is missing or unparseable, when it has no list, or
        // when no entry matches.
        String coverPic = "";
        String communityFile = CommonUtil.readFileOrEmpty(AppConfig.CACHE_ROOT_DIR,
                "cache_community_coverpic");
        CacheCoverPicDetails cacheCoverPicDetails = JsonUtil.parseObject(CacheCoverPicDetails.class,
                communityFile);
        if (cacheCoverPicDetails != null) {
            List<CacheCoverPicDetail> cacheCoverPicDetailList = cacheCoverPicDetails.getDetailList();
            if (cacheCoverPicDetailList != null) {
                int cacheCoverPicDetailSize = cacheCoverPicDetailList.size();
                for (int i = 0; i < cacheCoverPicDetailSize; i++) {
                    CacheCoverPicDetail cacheCoverPicDetail = cacheCoverPicDetailList.get(i);
                    // uid must be non-null once the list has any entries, because it is the
                    // receiver of equals. The first match wins; saveCoverPic keeps each uid to one
                    // entry by updating it in place.
                    if (uid.equals(cacheCoverPicDetail.getUid())) {
                        coverPic = cacheCoverPicDetail.getPic();
                        break;
                    }
                }
            }
        }

        LogUtils.log(CACHE_COVER_TAG, "getCoverPic coverPic:" + coverPic);
        return coverPic;
    }

    public static void saveCoverPic(String uid, String pic) {
        CacheCoverPicDetail upCacheCoverPicDetail = new CacheCoverPicDetail();
        upCacheCoverPicDetail.setUid(uid);
        upCacheCoverPicDetail.setPic(pic);
        // The entry is built before these checks, but an empty uid or pic still returns before the
        // file is touched.
        if (TextUtils.isEmpty(uid)) {
            return;
        }
        if (TextUtils.isEmpty(pic)) {
            return;
        }

        String communityFile = CommonUtil.readFileOrEmpty(AppConfig.CACHE_ROOT_DIR,
                "cache_community_coverpic");
        CacheCoverPicDetails cacheCoverPicDetails = JsonUtil.parseObject(CacheCoverPicDetails.class,
                communityFile);
        if (cacheCoverPicDetails == null) {
            cacheCoverPicDetails = new CacheCoverPicDetails();
        }
        List<CacheCoverPicDetail> cacheCoverPicDetailList = cacheCoverPicDetails.getDetailList();
        if (cacheCoverPicDetailList == null) {
            cacheCoverPicDetailList = new ArrayList<>();
        }
        // The size is taken before any append, so the trim check below sees the count from before
        // this save.
        int cacheCoverPicDetailSize = cacheCoverPicDetailList.size();
        boolean isExistCoverPic = false;
        for (int i = 0; i < cacheCoverPicDetailSize; i++) {
            CacheCoverPicDetail cacheCoverPicDetail = cacheCoverPicDetailList.get(i);
            if (uid.equals(cacheCoverPicDetail.getUid())) {
                cacheCoverPicDetail.setPic(pic);
                isExistCoverPic = true;
                break;
            }
        }
        // A new uid is appended at the end, which makes index 0 the oldest entry.
        if (!isExistCoverPic) {
            cacheCoverPicDetailList.add(upCacheCoverPicDetail);
        }

        // Example: with 101 entries and a new uid, the append makes 102 and this removes index 0,
        // leaving 101. With exactly 100 entries nothing is removed and the list grows to 101. With
        // 101 entries and an existing uid, it drops to 100.
        if (cacheCoverPicDetailSize > 100) {
            cacheCoverPicDetailList.remove(0);
        }
        cacheCoverPicDetails.setDetailList(cacheCoverPicDetailList);
        // The whole list is serialized and overwrites the file; nothing is merged with what is
        // already on disk.
        String updateContent = JsonUtil.toJson(cacheCoverPicDetails);
        LogUtils.log(CACHE_COVER_TAG, "save updateContent:" + updateContent);
        CommonUtil.writeFileContent(AppConfig.CACHE_ROOT_DIR,
                "cache_community_coverpic", updateContent);
    }
}
