/*
 * Keeps per-category lists of recent search terms in PreferenceStore, one string per key, with the
 * newest term first and every term followed by the ";@" separator. Each save method reads its
 * key's string, moves the term to the front or adds it there, and writes the string back. Each get
 * method splits that string and returns at most the first ten terms. Nothing is cached in the
 * object, so every instance and call sees the same stored state. A clear method writes an empty
 * string, which the empty checks and getters treat as no history.
 */
package com.lorvitix.helper;

import android.text.TextUtils;

import app.util.LogUtils;
import app.util.PreferenceStore;

import java.util.ArrayList;
import java.util.List;

public class SearchHistory {
    public final String tag = getClass().getSimpleName();
    public static SearchHistory instance;

    public SearchHistory() {

    }

    /**
     * Creates the instance on the first call and returns the same one afterwards. The constructor
     * is public, so callers may also build their own instances, and those read and write the same
     * preference keys.
     */
    public static SearchHistory getInstance() {
        if (instance == null) {
            instance = new SearchHistory();
        }
        return instance;
    }


    /**
     * Preference key for the general history, used by saveHistory, getHistory and the aliases near
     * the end of the class. Each of the other keys backs one category, and each category has its
     * own save, get, empty-check and clear method.
     */
    public final String historyKey = "search_history";
    public final String postUserHistoryKey = "search_postuser_history";
    public final String userHistoryKey = "search_user_history";
    public final String giftHistoryKey = "search_gift_history";
    public final String readHistoryKey = "search_read_history";
    public final String jyhHistoryKey = "search_jyh_history";
    public final String hwsHistoryKey = "search_hws_history";
    public final String couponHistoryKey = "search_coupon_history";
    public final String shareRecommendHistoryKey = "search_share_recommend_history";
    public final String tipOffHistoryKey = "search_tip_off_history";
    public final String separator = ";@";
    /**
     * The no-argument general getters pass this as the size. The cap of 10 inside each getter is a
     * separate literal, so raising this value alone still returns at most ten terms.
     */
    public final int maxSize = 10;


    public boolean isTipOffHistoryEmpty() {
        // Checks the raw stored string without splitting it. It is true after clearTipOffHistory,
        // and also when nothing was ever saved, because the default read value is "".
        String history = PreferenceStore.getString(tipOffHistoryKey, "");
        return TextUtils.isEmpty(history);
    }

    /**
     * 获取的历史，最多10条，再按 mSize 截取
     *
     * @param mSize 返回的最大数量
     * @return 搜索历史
     */
    public List<String> getHistory(int mSize) {
        List<String> historyList = new ArrayList<>();
        // The default "" stands in for a key that was never written, so first use takes the empty
        // branch and returns an empty list.
        String history = PreferenceStore.getString(historyKey, "");
        LogUtils.log(tag, "read history:" + history);
        if (!TextUtils.isEmpty(history)) {
            // Example: the stored string "c;@b;@a;@" splits to [c, b, a], newest first. The
            // trailing separator adds no blank entry, because split drops trailing empty strings.
            String[] searches = history.split(separator);
            if (searches != null && searches.length > 0) {
                // Keeps only the ten newest terms. Older terms stay in the stored string but are
                // never returned.
                if (searches.length > 10) {
                    String[] finalSearches = new String[10];
                    System.arraycopy(searches, 0, finalSearches, 0, 10);
                    searches = finalSearches;
                }
                // mSize trims the list further: with [c, b, a] and mSize 2 the result is [c, b],
                // and an mSize of zero or less gives an empty list. The loop visits every element
                // but adds only those whose index is below mSize.
                for (int i = 0; i < searches.length; i++) {
                    if (i < mSize) historyList.add(searches[i]);
                }
            }
        }
        LogUtils.log(tag, "搜索记录:" + history + " 数量:" + historyList.size());
        return historyList;
    }

    /**
     * 礼包
     */
    public List<String> getGiftHistory() {
        List<String> historyList = new ArrayList<>();
        String history = PreferenceStore.getString(giftHistoryKey, "");
        // The empty check matters because "".split returns one empty string, which would otherwise
        // show up as a single blank entry.
        String[] searches = TextUtils.isEmpty(history) ? new String[0] : history.split(separator);
        if (searches != null && searches.length > 0) {
            // Same ten-entry cap as getHistory, but with no size argument, so up to ten terms come
            // back.
            if (searches.length > 10) {
                String[] finalSearches = new String[10];
                System.arraycopy(searches, 0, finalSearches, 0, 10);
                searches = finalSearches;
            }
            for (int i = 0; i < searches.length; i++) {
                historyList.add(searches[i]);
            }
        }
        LogUtils.log(tag, "搜索记录:" + history + " 数量:" + historyList.size());
        return historyList;
    }

    /**
     * Same format and 10-entry cap as getGiftHistory, including the empty result when
     * nothing is stored.
     */
    public List<String> getPostUserHistory() {
        List<String> historyList = new ArrayList<>();
        String history = PreferenceStore.getString(postUserHistoryKey, "");
        // Reads the string built by savePostUserHistory; after clearPostUserHistory it is "" and
        // the result is empty.
        String[] searches = TextUtils.isEmpty(history) ? new String[0] : history.split(separator);
        if (searches != null && searches.length > 0) {
            if (searches.length > 10) {
                String[] finalSearches = new String[10];
                System.arraycopy(searches, 0, finalSearches, 0, 10);
                searches = finalSearches;
            }
            for (int i = 0; i < searches.length; i++) {
                historyList.add(searches[i]);
            }
        }
        LogUtils.log(tag, "搜索记录:" + history + " 数量:" + historyList.size());
        return historyList;
    }

    /**
     * Same format and 10-entry cap as getGiftHistory, including the empty result when
     * nothing is stored.
     */
    public List<String> getUserHistory() {
        List<String> historyList = new ArrayList<>();
        String history = PreferenceStore.getString(userHistoryKey, "");
        // Reads the string built by saveUserHistory, so the newest saved user search is element 0.
        String[] searches = TextUtils.isEmpty(history) ? new String[0] : history.split(separator);
        if (searches != null && searches.length > 0) {
            if (searches.length > 10) {
                String[] finalSearches = new String[10];
                System.arraycopy(searches, 0, finalSearches, 0, 10);
                searches = finalSearches;
            }
            for (int i = 0; i < searches.length; i++) {
                historyList.add(searches[i]);
            }
        }
        LogUtils.log(tag, "搜索记录:" + history + " 数量:" + historyList.size());
        return historyList;
    }

    /**
     * Puts a term at the front of the general history so the next read lists it first; null or
     * empty input returns without writing. Nothing here trims the stored string, so it grows by
     * one entry for each distinct new term.
     */
    public void saveHistory(String history) {
        if (TextUtils.isEmpty(history)) {
            return;
        }
        String readHistory = PreferenceStore.getString(historyKey, "");
        LogUtils.log(tag, "保存前搜索记录:" + readHistory);
        // This also matches when the term is the tail of a longer entry, for example "a;@" inside
        // "xa;@". The replace below then finds nothing, and the term is prepended just as a new
        // term would be.
        if (readHistory.contains(history + separator)) {
            if (readHistory.startsWith(history + separator)) {
                // The term is already the newest entry, so the stored string stays as it is.
                return;
            } else {
                // Cuts the older copy out together with one separator: with "b;@a;@" and the term
                // "a", ";@a;@" becomes ";@", which leaves "b;@". Requiring the leading separator
                // keeps this from touching an entry that merely ends with the term.
                readHistory = readHistory.replace(separator + history + separator, separator);
                StringBuilder builder = new StringBuilder(readHistory);
                // Prepending after the removal gives "a;@b;@", so the term now reads first and
                // appears only once.
                builder.insert(0, history + separator);
                PreferenceStore.putString(historyKey, builder.toString());
            }
        } else {
            StringBuilder builder = new StringBuilder(readHistory);
            // A new term is prepended with its separator; on an empty history, "" becomes "a;@".
            builder.insert(0, history + separator);
            PreferenceStore.putString(historyKey, builder.toString());
        }
    }

    /**
     * 优惠券搜索记录保存
     *
     * @param history 搜索词
     */
    public void saveCouponHistory(String history) {
        if (TextUtils.isEmpty(history)) {
            return;
        }
        // The same move-to-front steps as saveHistory, applied to couponHistoryKey;
        // getCouponHistory reads the result.
        String readHistory = PreferenceStore.getString(couponHistoryKey, "");
        LogUtils.log(tag, "保存前搜索记录:" + readHistory);
        if (readHistory.contains(history + separator)) {
            if (readHistory.startsWith(history + separator)) {
                return;
            } else {
                readHistory = readHistory.replace(separator + history + separator, separator);
                StringBuilder builder = new StringBuilder(readHistory);
                builder.insert(0, history + separator);
                PreferenceStore.putString(couponHistoryKey, builder.toString());
            }
        } else {
            StringBuilder builder = new StringBuilder(readHistory);
            builder.insert(0, history + separator);
            PreferenceStore.putString(couponHistoryKey, builder.toString());
        }
    }

    public void saveGiftHistory(String history) {
        if (TextUtils.isEmpty(history)) {
            return;
        }
        // The same steps as saveHistory on giftHistoryKey, so a repeated gift search moves to the
        // front instead of being stored twice.
        String readHistory = PreferenceStore.getString(giftHistoryKey, "");
        LogUtils.log(tag, "保存前搜索记录:" + readHistory);
        if (readHistory.contains(history + separator)) {
            if (readHistory.startsWith(history + separator)) {
                return;
            } else {
                readHistory = readHistory.replace(separator + history + separator, separator);
                StringBuilder builder = new StringBuilder(readHistory);
                builder.insert(0, history + separator);
                PreferenceStore.putString(giftHistoryKey, builder.toString());
            }
        } else {
            StringBuilder builder = new StringBuilder(readHistory);
            builder.insert(0, history + separator);
            PreferenceStore.putString(giftHistoryKey, builder.toString());
        }
    }

    public void saveHwsHistory(String hwsHistory) {
        if (TextUtils.isEmpty(hwsHistory)) {
            return;
        }
        // The same steps as saveHistory on hwsHistoryKey; only the parameter name differs.
        String readHistory = PreferenceStore.getString(hwsHistoryKey, "");
        LogUtils.log(tag, "保存前搜索记录:" + readHistory);
        if (readHistory.contains(hwsHistory + separator)) {
            if (readHistory.startsWith(hwsHistory + separator)) {
                return;
            } else {
                readHistory = readHistory.replace(separator + hwsHistory + separator, separator);
                StringBuilder builder = new StringBuilder(readHistory);
                builder.insert(0, hwsHistory + separator);
                PreferenceStore.putString(hwsHistoryKey, builder.toString());
            }
        } else {
            StringBuilder builder = new StringBuilder(readHistory);
            builder.insert(0, hwsHistory + separator);
            PreferenceStore.putString(hwsHistoryKey, builder.toString());
        }
    }

    public void saveJyhHistory(String history) {
        if (TextUtils.isEmpty(history)) {
            return;
        }
        // The same steps as saveHistory on jyhHistoryKey; getJyhHistory returns the result.
        String readHistory = PreferenceStore.getString(jyhHistoryKey, "");
        LogUtils.log(tag, "保存前搜索记录:" + readHistory);
        if (readHistory.contains(history + separator)) {
            if (readHistory.startsWith(history + separator)) {
                return;
            } else {
                readHistory = readHistory.replace(separator + history + separator, separator);
                StringBuilder builder = new StringBuilder(readHistory);
                builder.insert(0, history + separator);
                PreferenceStore.putString(jyhHistoryKey, builder.toString());
            }
        } else {
            StringBuilder builder = new StringBuilder(readHistory);
            builder.insert(0, history + separator);
            PreferenceStore.putString(jyhHistoryKey, builder.toString());
        }
    }

    public void savePostUserHistory(String history) {
        if (TextUtils.isEmpty(history)) {
            return;
        }
        // The same steps as saveHistory on postUserHistoryKey.
        String readHistory = PreferenceStore.getString(postUserHistoryKey, "");
        LogUtils.log(tag, "保存前搜索记录:" + readHistory);
        if (readHistory.contains(history + separator)) {
            if (readHistory.startsWith(history + separator)) {
                return;
            } else {
                readHistory = readHistory.replace(separator + history + separator, separator);
                StringBuilder builder = new StringBuilder(readHistory);
                builder.insert(0, history + separator);
                PreferenceStore.putString(postUserHistoryKey, builder.toString());
            }
        } else {
            StringBuilder builder = new StringBuilder(readHistory);
            builder.insert(0, history + separator);
            PreferenceStore.putString(postUserHistoryKey, builder.toString());
        }
    }

    public void saveReadHistory(String history) {
        if (TextUtils.isEmpty(history)) {
            return;
        }
        // The same steps as saveHistory on readHistoryKey.
        String readHistory = PreferenceStore.getString(readHistoryKey, "");
        LogUtils.log(tag, "保存前搜索记录:" + readHistory);
        if (readHistory.contains(history + separator)) {
            if (readHistory.startsWith(history + separator)) {
                return;
            } else {
                readHistory = readHistory.replace(separator + history + separator, separator);
                StringBuilder builder = new StringBuilder(readHistory);
                builder.insert(0, history + separator);
                PreferenceStore.putString(readHistoryKey, builder.toString());
            }
        } else {
            StringBuilder builder = new StringBuilder(readHistory);
            builder.insert(0, history + separator);
            PreferenceStore.putString(readHistoryKey, builder.toString());
        }
    }

    public void saveShareRecommendHistory(String history) {
        if (TextUtils.isEmpty(history)) {
            return;
        }
        // The same steps as saveHistory on shareRecommendHistoryKey.
        String readHistory = PreferenceStore.getString(shareRecommendHistoryKey, "");
        LogUtils.log(tag, "保存前搜索记录:" + readHistory);
        if (readHistory.contains(history + separator)) {
            if (readHistory.startsWith(history + separator)) {
                return;
            } else {
                readHistory = readHistory.replace(separator + history + separator, separator);
                StringBuilder builder = new StringBuilder(readHistory);
                builder.insert(0, history + separator);
                PreferenceStore.putString(shareRecommendHistoryKey, builder.toString());
            }
        } else {
            StringBuilder builder = new StringBuilder(readHistory);
            builder.insert(0, history + separator);
            PreferenceStore.putString(shareRecommendHistoryKey, builder.toString());
        }
    }

    public void saveTipOffHistory(String history) {
        if (TextUtils.isEmpty(history)) {
            return;
        }
        // The same steps as saveHistory on tipOffHistoryKey; isTipOffHistoryEmpty turns false
        // after the first non-empty save.
        String readHistory = PreferenceStore.getString(tipOffHistoryKey, "");
        LogUtils.log(tag, "保存前搜索记录:" + readHistory);
        if (readHistory.contains(history + separator)) {
            if (readHistory.startsWith(history + separator)) {
                return;
            } else {
                readHistory = readHistory.replace(separator + history + separator, separator);
                StringBuilder builder = new StringBuilder(readHistory);
                builder.insert(0, history + separator);
                PreferenceStore.putString(tipOffHistoryKey, builder.toString());
            }
        } else {
            StringBuilder builder = new StringBuilder(readHistory);
            builder.insert(0, history + separator);
            PreferenceStore.putString(tipOffHistoryKey, builder.toString());
        }
    }

    public void saveUserHistory(String history) {
        if (TextUtils.isEmpty(history)) {
            return;
        }
        // The same steps as saveHistory on userHistoryKey.
        String readHistory = PreferenceStore.getString(userHistoryKey, "");
        LogUtils.log(tag, "保存前搜索记录:" + readHistory);
        if (readHistory.contains(history + separator)) {
            if (readHistory.startsWith(history + separator)) {
                return;
            } else {
                readHistory = readHistory.replace(separator + history + separator, separator);
                StringBuilder builder = new StringBuilder(readHistory);
                builder.insert(0, history + separator);
                PreferenceStore.putString(userHistoryKey, builder.toString());
            }
        } else {
            StringBuilder builder = new StringBuilder(readHistory);
            builder.insert(0, history + separator);
            PreferenceStore.putString(userHistoryKey, builder.toString());
        }
    }

    /**
     * Same format and 10-entry cap as getGiftHistory, including the empty result when
     * nothing is stored.
     */
    public List<String> getCouponHistory() {
        List<String> historyList = new ArrayList<>();
        String history = PreferenceStore.getString(couponHistoryKey, "");
        // Reads the string built by saveCouponHistory and reset by clearCouponHistory.
        String[] searches = TextUtils.isEmpty(history) ? new String[0] : history.split(separator);
        if (searches != null && searches.length > 0) {
            if (searches.length > 10) {
                String[] finalSearches = new String[10];
                System.arraycopy(searches, 0, finalSearches, 0, 10);
                searches = finalSearches;
            }
            for (int i = 0; i < searches.length; i++) {
                historyList.add(searches[i]);
            }
        }
        LogUtils.log(tag, "搜索记录:" + history + " 数量:" + historyList.size());
        return historyList;
    }

    /**
     * Same format and 10-entry cap as getGiftHistory, including the empty result when
     * nothing is stored.
     */
    public List<String> getHwsHistory() {
        List<String> historyList = new ArrayList<>();
        String history = PreferenceStore.getString(hwsHistoryKey, "");
        // Reads hwsHistoryKey, which saveHwsHistory and addHWSHistory both write.
        String[] searches = TextUtils.isEmpty(history) ? new String[0] : history.split(separator);
        if (searches != null && searches.length > 0) {
            if (searches.length > 10) {
                String[] finalSearches = new String[10];
                System.arraycopy(searches, 0, finalSearches, 0, 10);
                searches = finalSearches;
            }
            for (int i = 0; i < searches.length; i++) {
                historyList.add(searches[i]);
            }
        }
        LogUtils.log(tag, "搜索记录:" + history + " 数量:" + historyList.size());
        return historyList;
    }

    /**
     * Same format and 10-entry cap as getGiftHistory, including the empty result when
     * nothing is stored.
     */
    public List<String> getJyhHistory() {
        List<String> historyList = new ArrayList<>();
        String history = PreferenceStore.getString(jyhHistoryKey, "");
        // Reads the string built by saveJyhHistory.
        String[] searches = TextUtils.isEmpty(history) ? new String[0] : history.split(separator);
        if (searches != null && searches.length > 0) {
            if (searches.length > 10) {
                String[] finalSearches = new String[10];
                System.arraycopy(searches, 0, finalSearches, 0, 10);
                searches = finalSearches;
            }
            for (int i = 0; i < searches.length; i++) {
                historyList.add(searches[i]);
            }
        }
        LogUtils.log(tag, "搜索记录:" + history + " 数量:" + historyList.size());
        return historyList;
    }

    /**
     * Same format and 10-entry cap as getGiftHistory, including the empty result when
     * nothing is stored.
     */
    public List<String> getReadHistory() {
        List<String> historyList = new ArrayList<>();
        String history = PreferenceStore.getString(readHistoryKey, "");
        // Reads the string built by saveReadHistory.
        String[] searches = TextUtils.isEmpty(history) ? new String[0] : history.split(separator);
        if (searches != null && searches.length > 0) {
            if (searches.length > 10) {
                String[] finalSearches = new String[10];
                System.arraycopy(searches, 0, finalSearches, 0, 10);
                searches = finalSearches;
            }
            for (int i = 0; i < searches.length; i++) {
                historyList.add(searches[i]);
            }
        }
        LogUtils.log(tag, "搜索记录:" + history + " 数量:" + historyList.size());
        return historyList;
    }

    /**
     * Same format and 10-entry cap as getGiftHistory, including the empty result when
     * nothing is stored.
     */
    public List<String> getShareRecommendHistory() {
        List<String> historyList = new ArrayList<>();
        String history = PreferenceStore.getString(shareRecommendHistoryKey, "");
        // Reads the string built by saveShareRecommendHistory.
        String[] searches = TextUtils.isEmpty(history) ? new String[0] : history.split(separator);
        if (searches != null && searches.length > 0) {
            if (searches.length > 10) {
                String[] finalSearches = new String[10];
                System.arraycopy(searches, 0, finalSearches, 0, 10);
                searches = finalSearches;
            }
            for (int i = 0; i < searches.length; i++) {
                historyList.add(searches[i]);
            }
        }
        LogUtils.log(tag, "搜索记录:" + history + " 数量:" + historyList.size());
        return historyList;
    }

    /**
     * Same format and 10-entry cap as getGiftHistory, including the empty result when
     * nothing is stored.
     */
    public List<String> getTipOffHistory() {
        List<String> historyList = new ArrayList<>();
        String history = PreferenceStore.getString(tipOffHistoryKey, "");
        // Reads the string built by saveTipOffHistory.
        String[] searches = TextUtils.isEmpty(history) ? new String[0] : history.split(separator);
        if (searches != null && searches.length > 0) {
            if (searches.length > 10) {
                String[] finalSearches = new String[10];
                System.arraycopy(searches, 0, finalSearches, 0, 10);
                searches = finalSearches;
            }
            for (int i = 0; i < searches.length; i++) {
                historyList.add(searches[i]);
            }
        }
        LogUtils.log(tag, "搜索记录:" + history + " 数量:" + historyList.size());
        return historyList;
    }

    public boolean isCouponHistoryEmpty() {
        // Like every is...Empty method, this reads the raw string and compares it with "" without
        // splitting it.
        String history = PreferenceStore.getString(couponHistoryKey, "");
        return TextUtils.isEmpty(history);
    }

    public boolean isHwsHistoryEmpty() {
        String history = PreferenceStore.getString(hwsHistoryKey, "");
        return TextUtils.isEmpty(history);
    }

    public boolean isHistoryEmpty() {
        // Checks only the general historyKey; isHistoryHidden and isEmpty below forward here.
        String history = PreferenceStore.getString(historyKey, "");
        return TextUtils.isEmpty(history);
    }

    public boolean isGiftHistoryEmpty() {
        String history = PreferenceStore.getString(giftHistoryKey, "");
        return TextUtils.isEmpty(history);
    }

    public boolean isPostUserHistoryEmpty() {
        String history = PreferenceStore.getString(postUserHistoryKey, "");
        return TextUtils.isEmpty(history);
    }

    public boolean isUserHistoryEmpty() {
        String history = PreferenceStore.getString(userHistoryKey, "");
        return TextUtils.isEmpty(history);
    }

    public boolean isJyhHistoryEmpty() {
        String history = PreferenceStore.getString(jyhHistoryKey, "");
        return TextUtils.isEmpty(history);
    }

    public boolean isReadHistoryEmpty() {
        String history = PreferenceStore.getString(readHistoryKey, "");
        return TextUtils.isEmpty(history);
    }

    public boolean isShareRecommendHistoryEmpty() {
        String history = PreferenceStore.getString(shareRecommendHistoryKey, "");
        return TextUtils.isEmpty(history);
    }

    /**
     * 最新
     */
    public List<String> getLatestHistory() {
        // Returns the same result as getDefaultHistory, getHistory() and getHistoryList, since
        // each passes maxSize: up to ten general terms.
        return getHistory(maxSize);
    }

    /**
     * 默认返回10个
     */
    public List<String> getDefaultHistory() {
        return getHistory(maxSize);
    }

    /**
     * 清除历史
     */
    public void clearHistory() {
        // Writes an empty string. Reads default to "", so this looks the same as never having
        // saved. The typed getters then return an empty list.
        PreferenceStore.putString(historyKey, "");
    }

    public void clearCouponHistory() {
        // Like clearHistory, each clear method writes "" to its own key only and leaves the other
        // categories untouched.
        PreferenceStore.putString(couponHistoryKey, "");
    }

    public void clearGiftHistory() {
        PreferenceStore.putString(giftHistoryKey, "");
    }

    public void clearHwsHistory() {
        PreferenceStore.putString(hwsHistoryKey, "");
    }

    public void clearJyhHistory() {
        PreferenceStore.putString(jyhHistoryKey, "");
    }

    public void clearPostUserHistory() {
        PreferenceStore.putString(postUserHistoryKey, "");
    }

    public void clearReadHistory() {
        PreferenceStore.putString(readHistoryKey, "");
    }

    public void clearShareRecommendHistory() {
        PreferenceStore.putString(shareRecommendHistoryKey, "");
    }

    public void clearTipOffHistory() {
        PreferenceStore.putString(tipOffHistoryKey, "");
    }

    public void clearUserHistory() {
        PreferenceStore.putString(userHistoryKey, "");
    }

    public void saveKeyword(String keyword) {
        // saveKeyword and addHistory both forward to saveHistory, so they share its empty-input
        // check and move-to-front behaviour.
        saveHistory(keyword);
    }

    public void addHistory(String keyword) {
        saveHistory(keyword);
    }

    public List<String> getHistory() {
        // The no-argument overload; it is distinct from getHistory(int) and always passes maxSize.
        return getHistory(maxSize);
    }

    public List<String> getHistoryList() {
        return getHistory(maxSize);
    }

    public boolean isHistoryHidden() {
        return isHistoryEmpty();
    }

    public boolean isEmpty() {
        return isHistoryEmpty();
    }

    public boolean isHWSHistoryEmpty() {
        // The methods with upper-case HWS forward to the Hws methods above, so both spellings use
        // the same hwsHistoryKey.
        return isHwsHistoryEmpty();
    }

    public List<String> getHWSHistory() {
        return getHwsHistory();
    }

    public void addHWSHistory(String keyword) {
        saveHwsHistory(keyword);
    }

    public void clearHWSHistory() {
        clearHwsHistory();
    }
}
