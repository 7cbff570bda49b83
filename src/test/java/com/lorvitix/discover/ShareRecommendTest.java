package com.lorvitix.discover;

import com.lorvitix.TestTMApplication;

import static com.lorvitix.TestTMApplication.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.GridView;
import android.widget.VideoView;

import app.util.FileUtil2;
import app.util.ShareRecommendUtil;

import com.lorvitix.R;
import com.lorvitix.ui.activity.recommend.ShareRecommendActivity;
import com.lorvitix.ui.activity.recommend.ShareRecommendCommodityActivity;
import com.lorvitix.ui.activity.video.VideoPlayActivity;
import com.lorvitix.widget.ShareVideoView;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Job 20: the share-to-earn feed lists the materials under its tabs; 分享 makes the material's poster and saves it with its text copied; a material of several goods lists them; a finger on a video's play mark plays it. */
@RunWith(RobolectricTestRunner.class)
public class ShareRecommendTest {

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // the poster is drawn to read its size
    public void aMaterialIsShared() throws Exception {
        Screens.logIn();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE); // the user allows saving
        Activity host = Screens.host();
        ShareRecommendActivity.start(host);
        ShareRecommendActivity feed = Screens.next(host, ShareRecommendActivity.class);
        assertTrue(TestTMApplication.waitFor(() -> Screens.shows(feed, "分享赚：冬季保暖好物推荐")));
        assertTrue(Screens.shows(feed, "全部"));
        TestTMApplication.tap(feed.getWindow().getDecorView(), "分享");
        assertTrue(TestTMApplication.waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()));
        Dialog sheet = ShadowDialog.getLatestDialog();
        GridView options = TestTMApplication.find(sheet.getWindow().getDecorView(), GridView.class);
        assertTrue(Screens.shows(options.getChildAt(0), "保存到相册"));
        tap(options.getChildAt(0));
        assertEquals("图片已保存到相册，文案已复制，快去分享给好友吧~", ShadowToast.getTextOfLatestToast());
        ClipboardManager clipboard = (ClipboardManager) feed.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("分享赚：冬季保暖好物推荐", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        File poster = new File(FileUtil2.getPublicPicturesPath(Environment.DIRECTORY_DCIM), ShareRecommendUtil.buildShareRecommendFileName("200012"));
        Bitmap image = BitmapFactory.decodeFile(poster.getPath()); // the material's poster, in the album
        assertEquals(image.getWidth() * 1334 / 750, image.getHeight()); // its whole 750:1334 frame, down to the QR code
        View combo = TestTMApplication.find(feed.getWindow().getDecorView(), v -> v instanceof ViewGroup && v.getParent() instanceof AbsListView && Screens.shows(v, "分享赚：厨房小家电合集"));
        tap(combo, "去购买"); // a material of several goods (type 2) opens its goods list
        ShareRecommendCommodityActivity goods = Screens.next(feed, ShareRecommendCommodityActivity.class);
        assertTrue(TestTMApplication.waitFor(() -> Screens.shows(goods, "拼多多充电宝 示例商品19")));
        assertTrue(Screens.shows(goods, "拼多多洗发水 示例商品22"));
        ShareVideoView video = TestTMApplication.find(combo, ShareVideoView.class); // back on the feed, its video: the cover under a play mark
        assertTrue(video.shareVideoImg.getHeight() > video.shareVideoPlayLayout.getHeight());
        tap(video.shareVideoPlayLayout);
        VideoView player = Screens.next(feed, VideoPlayActivity.class).findViewById(R.id.video);
        assertEquals(TestTMApplication.root() + "/img/share902.mp4", shadowOf(player).getVideoURIString()); // the stand-in's file, started (the host decodes no video)
        assertTrue(player.isPlaying());
    }
}
