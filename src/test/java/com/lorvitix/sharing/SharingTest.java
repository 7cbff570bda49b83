/*
 * Robolectric tests that drive the app's sharing, invite, image picking and cropping, and debug
 * screens as a user would. Robolectric starts no activity on its own, so each test builds the next
 * screen from the Intent its host queued with getNextStartedActivity. Preferences and the last-tap
 * time outlive each test's application, so setUp and tearDown reset the binding flag, browse mode,
 * user data and ClickThrottle. The static helpers installed, inked, shows, mineTab and
 * assertPosterShown are shared across tests, and the static arrays Gallery.paths and
 * AddressBook.rows feed the two content providers that some tests register under the system
 * authorities.
 */
package com.lorvitix.sharing;

import static com.lorvitix.TestTMApplication.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.provider.ContactsContract;
import android.provider.MediaStore;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;
import android.webkit.WebViewClient;

import androidx.appcompat.app.AppCompatActivity;

import app.calreria.CalreRiaHelper;
import app.config2.AppConfig;
import app.util.ClickThrottle;
import app.util.CommodityUtil;
import app.util.PreferenceStore;
import app.util.ShareCommodityUtil;
import app.util.ShareUtil;
import app.util.UserUtil;

import com.base.bean.ActivityParamBean;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.lorvitix.R;
import com.lorvitix.TestTMApplication;
import com.lorvitix.activity.CropImageActivity;
import com.lorvitix.activity.DebugActivity;
import com.lorvitix.activity.LogActivity;
import com.lorvitix.activity.MineInfoActivity;
import com.lorvitix.activity.PicPreviewActivity;
import com.lorvitix.activity.PicSelectorActivity;
import com.lorvitix.activity.WebTActivity;
import com.lorvitix.dialog.AwardDialog;
import com.lorvitix.entity.CommodityInfo;
import com.lorvitix.goods.detail.GoodsDetailActivity;
import com.lorvitix.goods.pdd.share.PddShareCommodityActivity;
import com.lorvitix.goods.rank.GoodsRankActivity;
import com.lorvitix.helper.AvatarHelper;
import com.lorvitix.helper.ReqHelper;
import com.lorvitix.helper.StringListManager;
import com.lorvitix.helper.UrlConfig;
import com.lorvitix.ui.activity.ContactInviteActivity;
import com.lorvitix.ui.activity.PosterActivity;
import com.lorvitix.ui.activity.ShareCommodityActivity;
import com.lorvitix.user.signin.SignInNewActivity;
import com.lorvitix.main.MainNewActivity;
import com.lorvitix.main.mine.MineNavBarView;
import com.lorvitix.main.mine.MineNewFragment;
import com.lorvitix.widget.CoverMenuView;
import com.lorvitix.widget.GoodsItemView;
import com.lorvitix.widget.ShareCommodityView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.net.URLEncoder;
import java.util.List;

/** Jobs 59-62, 64, 66: sharing a product, the generic share sheet, inviting contacts, the invite poster, picking and cropping an image, the debug tools. */
@RunWith(RobolectricTestRunner.class)
public class SharingTest {

    /** Registers a new account on the stand-in's page and keeps the session as the login screen does; answers its mobile. */
    static String loginNew() throws Exception {
        // nanoTime/1000 gives microseconds, and % 100000000 keeps the last eight digits, which
        // %08d zero-pads: 4321 becomes "00004321", so the mobile is "13700004321", always 11
        // characters. Calls a microsecond or more apart give different mobiles.
        String mobile = "137" + String.format("%08d", (System.nanoTime() / 1000) % 100000000L);
        // Returning the mobile lets a caller compare against it, as the contact invite test does
        // when it puts this number in the address book.
        TestTMApplication.signIn(mobile, true);
        return mobile;
    }

    public static void installed(String packageName) { // the phone has this app
        // The shadow package manager only returns what is installed on it, so a share action that
        // looks up this package finds it after this call. The PackageInfo and its ApplicationInfo
        // both carry the same package name.
        PackageInfo p = new PackageInfo();
        p.packageName = packageName;
        p.applicationInfo = new ApplicationInfo();
        p.applicationInfo.packageName = packageName;
        // metaData is null on a fresh ApplicationInfo, so a Bundle has to be set before putInt.
        p.applicationInfo.metaData = new Bundle();
        p.applicationInfo.metaData.putInt("com.tencent.mm.BuildInfo.OPEN_SDK_VERSION", 0x28000000); // WeChat's open-SDK level, read by the WeChat SDK
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(p);
    }

    /** Whether the image saved of the view {@code saved} shows ink (not its white ground) where {@code v} lies in it. */
    static boolean inked(Bitmap image, View saved, View v) {
        // The loop adds each ancestor's left and top up to saved, giving v's offset in saved's
        // coordinates, which are the saved image's pixels. v must lie inside saved, or the walk
        // leaves the view tree before it meets saved.
        int x = 0, y = 0, ink = 0;
        for (View p = v; p != saved; p = (View) p.getParent()) {
            x += p.getLeft();
            y += p.getTop();
        }
        // Only the far edges are checked: with an image 750 high and v at y 700 with height 100,
        // 800 > 750 and the answer is false rather than an out-of-bounds read.
        if (x + v.getWidth() > image.getWidth() || y + v.getHeight() > image.getHeight()) {
            return false; // not all of it was saved
        }
        for (int i = x; i < x + v.getWidth(); i++) {
            for (int j = y; j < y + v.getHeight(); j++) {
                int c = image.getPixel(i, j);
                // A pixel counts as ink when its darkest channel is below 160: white (255,255,255)
                // has minimum 255 and does not count, while pure red (255,0,0) has minimum 0 and
                // does, so coloured text counts as well as black. Alpha is not looked at.
                ink += Math.min(Color.red(c), Math.min(Color.green(c), Color.blue(c))) < 160 ? 1 : 0;
            }
        }
        // A single inked pixel anywhere in v's rectangle is enough.
        return ink > 0;
    }

    /** The 我的 tab as a user opens it: the main screen, then its tab. */
    public static MineNewFragment mineTab() {
        // setup() runs the activity through create, start and resume, so its views exist before
        // the tab button is tapped.
        MainNewActivity main = Robolectric.buildActivity(MainNewActivity.class).setup().get();
        tap(main.mMineRBtn);
        // A one-element array holds the result because the lambda can only capture effectively
        // final locals; the assignment inside the condition keeps whatever fragment was found
        // last.
        MineNewFragment[] mine = {null};
        // Only a MineNewFragment whose view has been created qualifies, so the returned fragment's
        // views can be used right away.
        assertTrue(TestTMApplication.waitFor(() -> (mine[0] = (MineNewFragment) main.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof MineNewFragment && f.getView() != null).findFirst().orElse(null)) != null));
        return mine[0];
    }

    /** The product poster a share screen made for WeChat is its 750:1334 frame showing the goods' title, price and QR code. */
    static void assertPosterShown(Activity a, String numIid) {
        ShareCommodityView poster = a.findViewById(R.id.share_commodity_view);
        // The first share image (index 0) is read back from the folder CommodityUtil saves to.
        // BitmapFactory.decodeFile returns null for a missing file, which fails the test at
        // getHeight.
        Bitmap image = BitmapFactory.decodeFile(new File(CommodityUtil.getImageDir(), CommodityUtil.buildShareFileName(numIid, 0)).getPath());
        // The height check shows the whole layout was saved and not a cropped part; the three
        // inked checks show the title, coupon price and QR code were drawn into it. The num_iid is
        // the failure message.
        assertTrue(numIid, image.getHeight() == poster.shareCommodityLayout.getHeight() && inked(image, poster, poster.shareCommodityTitleTxt) && inked(image, poster, poster.shareCommodityCouponPriceTxt)
                && inked(image, poster, poster.shareCommodityQrcodeImg));
    }

    @Before
    public void setUp() {
        // User data is cleared first so each test signs in as its own account.
        UserUtil.clearUserData();
        PreferenceStore.putInt("user_rid_bind", 0);
        PreferenceStore.putBoolean(AppConfig.APP_BROWSE_MODE, false); // browse mode blocks sharing and shop jumps
        Application app = RuntimeEnvironment.getApplication();
        // Granting these up front keeps the screens from stopping at a runtime permission request.
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.READ_PHONE_STATE, Manifest.permission.CAMERA);
    }

    @After
    public void tearDown() {
        PreferenceStore.putInt("user_rid_bind", 0); // the prefs outlive each test's app
        ClickThrottle.lastClickTime = 0; // so does the time of the last tap, which blocks taps for 0.8 s
    }

    @Test
    @Config(shadows = ShadowFileUriImageView.class)
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // the poster is drawn to read it
    public void job59_shareProduct_sendsItsImagesToWeChat_withTheTextAndLinkOnTheClipboard() throws Exception {
        TestTMApplication.signIn("13800000001", false); // 测试用户一, whose Taobao account the server knows as bound
        String uid = UserUtil.getTokenUid();
        installed("com.tencent.mm");
        // A bare AppCompatActivity is the host the share utility starts from; its queued Intent is
        // then used to build the real share screen.
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        ShareCommodityUtil.startShareByNumIid(host, 1, "", "100001");
        ShareCommodityActivity a = Robolectric.buildActivity(ShareCommodityActivity.class, shadowOf(host).getNextStartedActivity()).setup().get();
        // The expected link is the server root, the share path for goods 100001 and the signed-in
        // user's invite code "INV" + uid.
        String link = TestTMApplication.root() + "/html5/?m=goods&ac=share&id=100001&code=INV" + uid;
        // The text is filled in after a network reply, so the test waits until it ends with the
        // link.
        assertTrue(TestTMApplication.waitFor(() -> a.shareCommodityTklTxt.getText().toString().endsWith(link)));
        assertTrue(TestTMApplication.waitFor(() -> a.shareCommoditySaveCountTxt.getText().toString().equals("保存图片(1/2)"))); // the poster with its QR code
        assertPosterShown(a, "100001");
        ShareCommodityView poster = a.findViewById(R.id.share_commodity_view); // the goods' one price, as the lists read it (券后20.90 ￥25.90)
        // Coupon price and list price are joined with a space so one assertion checks both texts.
        assertEquals("20.90 ￥25.90", poster.shareCommodityCouponPriceTxt.getText() + " " + poster.shareCommodityPriceTxt.getText());
        // Ticking the second image in the list raises the count from 1/2 to 2/2.
        tap(a.shareCommodityRecyclerView.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.share_commodity_select_layout));
        assertEquals("保存图片(2/2)", a.shareCommoditySaveCountTxt.getText().toString());

        tap(a.shareCommodityOperatorView.getShareCommodityOperatorGridView().getChildAt(0)); // 微信好友
        // peekNextStartedActivity leaves the Intent queued, so getNextStartedActivity below still
        // takes it.
        assertTrue(TestTMApplication.waitFor(() -> shadowOf(a).peekNextStartedActivity() != null));
        Intent share = shadowOf(a).getNextStartedActivity();
        assertEquals("com.tencent.mm", share.getComponent().getPackageName());
        assertEquals(Intent.ACTION_SEND_MULTIPLE, share.getAction());
        // Both ticked images travel as EXTRA_STREAM Uris in one ACTION_SEND_MULTIPLE Intent to the
        // package registered by installed().
        assertEquals(2, share.getParcelableArrayListExtra(Intent.EXTRA_STREAM).size());
        ClipboardManager cm = (ClipboardManager) a.getSystemService(Context.CLIPBOARD_SERVICE);
        // The share copies its text, ending in the link, to the clipboard before handing off.
        assertTrue(cm.getPrimaryClip().getItemAt(0).getText().toString().endsWith(link));
    }

    @Test
    @Config(shadows = ShadowFileUriImageView.class)
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void job59_shareFromAGoodsCard_opensEachShopsShareScreenWithItsImagesAndText() throws Exception {
        loginNew();
        String uid = UserUtil.getTokenUid();
        ActivityParamBean ranking = new ActivityParamBean(); // as the goods page's ranking entry opens it
        ranking.setTitle("女装热销榜");
        ranking.setNum_iid("1");
        GoodsRankActivity list = Robolectric.buildActivity(GoodsRankActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), GoodsRankActivity.class).putExtra("activity_param", ranking)).setup().get();
        assertTrue(TestTMApplication.waitFor(() -> list.getAdapter().getData().size() > 0));
        List<CommodityInfo> rows = list.getAdapter().getData();
        // Each pair is a num_iid and the start of its title, one per shop, so each shop's share
        // screen is opened in turn.
        String[][] goods = {{"200009", "京东连衣裙 示例商品9"}, {"300017", "拼多多连衣裙 示例商品17"}, {"400025", "唯品会连衣裙 示例商品25"}, {"500033", "苏宁连衣裙 示例商品33"}};
        for (String[] g : goods) {
            int row = 0;
            // The row is searched by num_iid; if the list lacks it, rows.get throws
            // IndexOutOfBoundsException and the test fails.
            while (!g[0].equals(rows.get(row).getNum_iid())) {
                row++;
            }
            // Adapter positions count the header views first: data row 3 under one header is
            // position 4.
            int position = row + list.getAdapter().getHeaderLayoutCount();
            list.xListView.scrollToPosition(position);
            // Idling the main looper lets the scroll lay out the row, so
            // findViewHolderForAdapterPosition does not return null.
            shadowOf(Looper.getMainLooper()).idle();
            TestTMApplication.longPress(list.xListView.getRecyclerView().findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.goods_item_view)); // the goods card's menu
            // The cover menu is looked up again after the long press, in the row's own view
            // holder.
            CoverMenuView menu = list.xListView.getRecyclerView().findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.goods_rank_cover_menu_view);
            tap(menu.getShareMenu());
            Intent[] start = new Intent[1];
            assertTrue(TestTMApplication.waitFor(() -> (start[0] = shadowOf(list).getNextStartedActivity()) != null));
            // Each shop opens its own share activity class, so the class is read from the started
            // Intent and built by name.
            Activity a = Robolectric.buildActivity(Class.forName(start[0].getComponent().getClassName()).asSubclass(Activity.class), start[0]).setup().get();
            TextView text = a.findViewById(R.id.share_commodity_text_txt);
            TextView saveCount = a.findViewById(R.id.share_commodity_save_count_txt);
            assertTrue(g[1], TestTMApplication.waitFor(() -> "保存图片(1/2)".equals(saveCount.getText().toString()))); // the poster first of the two images
            assertPosterShown(a, g[0]);
            // The share text begins with the goods' title.
            assertTrue(text.getText().toString().startsWith(g[1]));
            tap(a.findViewById(R.id.share_commodity_copy_link_txt));
            shadowOf(Looper.getMainLooper()).idle(); // a tap blocks the next until the main looper has run
            ClipboardManager cm = (ClipboardManager) a.getSystemService(Context.CLIPBOARD_SERVICE);
            // The copied text is exactly the share link for this num_iid with the user's code,
            // with nothing before or after it.
            assertEquals(TestTMApplication.root() + "/html5/?m=goods&ac=share&id=" + g[0] + "&code=INV" + uid, cm.getPrimaryClip().getItemAt(0).getText().toString());
        }
    }

    @Test
    public void job59_aPddGoodsSharedFromAGoodsList_opensThePddShareScreen() throws Exception {
        loginNew();
        ReqHelper.getInstance().loadCombinedData(); // the start-up data as the splash loads it: a row's 分享 shows when rebates are shown
        // The row's share button depends on this preference, so the test waits for the combined
        // data to set it to 1 before opening the list.
        assertTrue(TestTMApplication.waitFor(() -> PreferenceStore.getInt("control_commission_rebate_show", 0) == 1));
        ActivityParamBean ranking = new ActivityParamBean(); // as the goods page's ranking entry opens it
        ranking.setTitle("男装热销榜");
        ranking.setNum_iid("2");
        GoodsRankActivity list = Robolectric.buildActivity(GoodsRankActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), GoodsRankActivity.class).putExtra("activity_param", ranking)).setup().get();
        assertTrue(TestTMApplication.waitFor(() -> list.getAdapter().getData().size() > 0));
        List<CommodityInfo> goods = list.getAdapter().getData();
        int pdd = 0;
        // The first goods whose title starts with the shop name is used; the loop assumes there is
        // one.
        while (!goods.get(pdd).getTitle().startsWith("拼多多")) {
            pdd++;
        }
        int position = pdd + list.getAdapter().getHeaderLayoutCount();
        list.xListView.scrollToPosition(position);
        shadowOf(Looper.getMainLooper()).idle();
        GoodsItemView row = list.xListView.getRecyclerView().findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.goods_item_view);
        tap(row.getGoodsItemShareView()); // 分享 on the PDD goods' row
        Intent[] start = new Intent[1];
        assertTrue(TestTMApplication.waitFor(() -> (start[0] = shadowOf(list).getNextStartedActivity()) != null));
        // A goods of this shop goes to PddShareCommodityActivity rather than the shared share
        // screen.
        assertEquals(PddShareCommodityActivity.class.getName(), start[0].getComponent().getClassName());
        // The chosen goods reaches the share screen as the serializable "activity_param" extra
        // carrying its num_iid.
        assertEquals(goods.get(pdd).getNum_iid(), ((ActivityParamBean) start[0].getSerializableExtra("activity_param")).getNum_iid());
    }

    @Test
    public void job59_detailCommand_copiesTheItemsPassword() throws Exception {
        loginNew();
        PreferenceStore.putInt("user_rid_bind", 1); // the Taobao account is bound
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        // The detail screen is opened by id from a bare host, as from any entry point.
        CalreRiaHelper.getInstance().openNativeById(host, "100002");
        GoodsDetailActivity detail = Robolectric.buildActivity(GoodsDetailActivity.class, shadowOf(host).getNextStartedActivity()).setup().get();
        // A non-empty rebate text shows the detail has loaded, so the command button has data to
        // copy.
        assertTrue(TestTMApplication.waitFor(() -> detail.goodsDetailBottomView.goodsDetailRebateTxt.getText().length() > 0));
        tap(detail.goodsDetailBottomView.goodsDetailCommandImg);
        assertTrue(TestTMApplication.waitFor(() -> "口令已复制，记得分享给好友~".equals(ShadowToast.getTextOfLatestToast())));
        ClipboardManager cm = (ClipboardManager) detail.getSystemService(Context.CLIPBOARD_SERVICE);
        // The copied password is one or more uppercase hex digits between two ￥ signs.
        assertTrue(cm.getPrimaryClip().getItemAt(0).getText().toString().matches("￥[0-9A-F]+￥"));
    }

    @Test
    public void job60_shareDomainFromTheServer_namesTheInviteLinks() throws Exception {
        loginNew();
        // With no stored share domain the invite link uses the built-in domain, which the next
        // line checks.
        PreferenceStore.putString("share_domain_info", "");
        assertTrue(UrlConfig.getInstance().getYqUrl(ShareUtil.getInviteDomain(1), "INV1").startsWith("https://www.invite-share.example/"));
        ReqHelper.getInstance().loadShareDomain(null); // as the 我的 tab does once
        // getInviteDomain holds a bare host, so the scheme is cut from the root before comparing.
        String host = TestTMApplication.root().replace("http://", "");
        assertTrue(TestTMApplication.waitFor(() -> host.equals(ShareUtil.getInviteDomain(1))));
        assertEquals("https://" + host + "/yq/INV1", UrlConfig.getInstance().getYqUrl(ShareUtil.getInviteDomain(1), "INV1"));

        // the 我的 tab asks for the invite status; the award's share then links to the user's own code
        ReqHelper.getInstance().loadInviteStatusQuiet(null);
        String uid = UserUtil.getTokenUid();
        // The invite code is stored as "INV" + uid once the status reply arrives.
        assertTrue(TestTMApplication.waitFor(() -> ("INV" + uid).equals(PreferenceStore.getString("invite_code", ""))));
        installed("com.tencent.mm");
        SignInNewActivity screen = Robolectric.buildActivity(SignInNewActivity.class).setup().get();
        tap(screen.signInHeadView.getSignInHeadActionLayout()); // 签到: the award pops up
        // The award dialog is read through a static accessor of the screen rather than through
        // ShadowDialog.
        AwardDialog award = SignInNewActivity.getAwardDialog(screen);
        assertTrue(TestTMApplication.waitFor(() -> award.shareBtn.isShown()));
        tap(award.shareBtn); // 分享给好友
        // The third cell of the share sheet is the one tested here; its webpage extra must link to
        // the user's own code.
        tap(award.shareDialog.mGridView.getChildAt(2)); // 微信
        assertTrue(TestTMApplication.waitFor(() -> shadowOf(screen).peekNextStartedActivity() != null));
        assertEquals("https://" + host + "/yq/INV" + uid, shadowOf(screen).getNextStartedActivity().getStringExtra("_wxwebpageobject_webpageUrl"));
    }

    @Test
    public void job61_inviteCode_isShownWithItsQr_andAnInviterCodeIsCheckedAndKept() throws Exception {
        loginNew(); // the friend whose code is filled in: a new account, so the seeded users' balances stay as other tests read them
        // The first account's code is kept before the second sign-in replaces the token.
        String friend = "INV" + UserUtil.getTokenUid();
        loginNew();
        String uid = UserUtil.getTokenUid();
        MineNavBarView nav = mineTab().mineNavBarView;
        assertTrue(TestTMApplication.waitFor(() -> nav.mineNavBarInviteLayout.isShown())); // 填邀请码, once the invite status is known
        // Each pair is a code to submit and the toast it must produce: an unknown code, the user's
        // own code, then the first account's code, which succeeds.
        String[][] tries = {{"NOSUCH", "邀请码不存在，请核对后再填写"}, {"INV" + uid, "不能填写自己的邀请码"}, {friend, "填写成功，你获得了10Z币"}};
        for (String[] t : tries) {
            Thread.sleep(800); // the entry ignores taps closer than 0.8 s
            tap(nav.mineNavBarInviteLayout);
            shadowOf(Looper.getMainLooper()).idle();
            // The fill-in dialog is the latest one shown after the tap.
            Dialog fill = ShadowDialog.getLatestDialog();
            ((EditText) fill.findViewById(R.id.invite_fillinvitecode_edit)).setText(t[0]);
            tap(fill.findViewById(R.id.invite_btn_cancel)); // the button that submits
            // The code is the failure message, so a failing try names itself.
            assertTrue(t[0], TestTMApplication.waitFor(() -> t[1].equals(ShadowToast.getTextOfLatestToast())));
        }
        assertFalse(nav.mineNavBarInviteLayout.isShown()); // an inviter is filled in once

        // after the first invite share, the texts are the server's (the 我的 tab loads them once), naming the user's code
        ReqHelper.getInstance().loadInviteShare();
        // The server's texts arrive asynchronously; the test waits until the random text ends with
        // the user's code.
        assertTrue(TestTMApplication.waitFor(() -> ShareUtil.getRandomWeixinContent().endsWith("INV" + uid)));
        // The flag is false only for the read below and is set back right after.
        PreferenceStore.putBoolean("first_share_invite", false);
        String text = ShareUtil.getShareInviteInfo(nav.getContext()).getContent();
        PreferenceStore.putBoolean("first_share_invite", true); // the prefs outlive this test
        assertTrue(text.endsWith("INV" + uid));
    }

    @Test
    public void job60_shareLinkInAWebPage_sendsTheWebpageToWeChat() throws Exception {
        installed("com.tencent.mm");
        Intent start = new Intent(RuntimeEnvironment.getApplication(), WebTActivity.class)
                .putExtra("title", "").putExtra("url", TestTMApplication.root() + "/html5/?m=invite");
        WebTActivity a = Robolectric.buildActivity(WebTActivity.class, start).setup().get();
        // The JSON is what a web page passes in a share link: type, title, content, logo and the
        // invite URL.
        String json = "{\"type\":0,\"title\":\"邀请好友\",\"content\":\"一起领券省钱\",\"logo\":\"" + TestTMApplication.root()
                + "/img/goods1.png\",\"url\":\"" + TestTMApplication.root() + "/html5/?m=invite&code=INV1\"}";
        WebViewClient client = shadowOf(a.mWebView).getWebViewClient();
        // The page's share request is a URL whose last segment is the URL-encoded JSON;
        // shouldOverrideUrlLoading returns true when the client handles it instead of loading it.
        assertTrue(client.shouldOverrideUrlLoading(a.mWebView, "http://protocol//share//weixinfriend//" + URLEncoder.encode(json, "utf-8")));
        assertTrue(TestTMApplication.waitFor(() -> shadowOf(a).peekNextStartedActivity() != null));
        Intent wx = shadowOf(a).getNextStartedActivity();
        assertEquals("com.tencent.mm", wx.getComponent().getPackageName());
        // The title and URL come from the JSON and reach the share Intent as extras.
        assertEquals("邀请好友", wx.getStringExtra("_wxobject_title"));
        assertEquals(TestTMApplication.root() + "/html5/?m=invite&code=INV1", wx.getStringExtra("_wxwebpageobject_webpageUrl"));
    }

    @Test
    @Config(shadows = ShadowFileUriImageView.class) // the poster shows the QR file it saved through a file:// Uri
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void job62_invitePoster_isSavedAsAnImageFile_withTheCodeAndQr() throws Exception {
        loginNew();
        installed("com.tencent.mm");
        ReqHelper.getInstance().loadInviteStatusQuiet(null); // as the 我的 tab does: the user's invite code
        // The poster draws the invite code, so the test waits until it is stored.
        assertTrue(TestTMApplication.waitFor(() -> PreferenceStore.getString("invite_code", "").length() > 0));
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        PosterActivity.start(host);
        PosterActivity a = Robolectric.buildActivity(PosterActivity.class, shadowOf(host).getNextStartedActivity()).setup().get();
        // Two posters must be listed before one can be chosen.
        assertTrue(TestTMApplication.waitFor(() -> a.posterImgRecyclerView.getAdapter().getItemCount() == 2));
        // Idling lays out the rows, so the second one has a height and the tap lands on it.
        shadowOf(Looper.getMainLooper()).idle();
        Thread.sleep(800); // the posters ignore taps closer than 0.8 s
        View second = a.posterImgRecyclerView.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.item_poster_select_layout);
        assertTrue(second.getHeight() > 0);
        tap(second); // the second poster is chosen
        tap(a.posterShareGridView.getChildAt(5)); // 保存到相册
        assertEquals("图片已保存到相册啦~", ShadowToast.getTextOfLatestToast());
        // reduce((x, y) -> y) keeps the last scan request broadcast, the one for this save; get()
        // fails the test if none was sent.
        Intent scan = shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents().stream()
                .filter(i -> Intent.ACTION_MEDIA_SCANNER_SCAN_FILE.equals(i.getAction())).reduce((x, y) -> y).get();
        File saved = new File(scan.getData().getPath());
        // The file name ends with the chosen poster's number, 2 for the second.
        assertTrue(saved.getName().endsWith("_2.png"));
        Bitmap image = BitmapFactory.decodeFile(saved.getPath()); // on a fresh install: the app makes its folder for the QR
        // The code text and QR image, located within posterImgView, must have been drawn into the
        // saved file.
        assertTrue(inked(image, a.posterImgView, a.posterImgView.itemPosterCodeTxt) && inked(image, a.posterImgView, a.posterImgView.qrCodeImg));
        // The ARGB pixels are read in rows of the image width, the layout RGBLuminanceSource
        // expects.
        int[] pixels = new int[image.getWidth() * image.getHeight()];
        image.getPixels(pixels, 0, image.getWidth(), 0, 0, image.getWidth(), image.getHeight());
        // ZXing binarises the image and decodes the QR; decode throws NotFoundException when no
        // code is found, which fails the test.
        Result qr = new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(image.getWidth(), image.getHeight(), pixels))));
        assertEquals(TestTMApplication.root() + "/html5/?m=invite&code=INV" + UserUtil.getTokenUid(), qr.getText()); // a phone scanning the poster gets the invite link

        tap(a.posterShareGridView.getChildAt(1)); // 微信
        assertTrue(TestTMApplication.waitFor(() -> shadowOf(a).peekNextStartedActivity() != null));
        Intent wx = shadowOf(a).getNextStartedActivity();
        assertEquals("com.tencent.mm", wx.getComponent().getPackageName());
        // The chosen poster is sent as image bytes in the Intent's extra.
        assertTrue(wx.getByteArrayExtra("_wximageobject_imageData").length > 0);
    }

    /** Whether the middle of what the view draws is near the colour. */
    static boolean shows(View v, int colour) {
        // The view is drawn at its own size into an ARGB bitmap; a view with zero width or height
        // makes createBitmap throw.
        Bitmap drawn = Bitmap.createBitmap(v.getWidth(), v.getHeight(), Bitmap.Config.ARGB_8888);
        v.draw(new android.graphics.Canvas(drawn));
        int c = drawn.getPixel(v.getWidth() / 2, v.getHeight() / 2);
        // The channel differences are summed and must stay under 60: for red (255,0,0) a pixel
        // (240,10,5) gives 15 + 10 + 5 = 30 and counts as red.
        return Math.abs(Color.red(c) - Color.red(colour)) + Math.abs(Color.green(c) - Color.green(colour)) + Math.abs(Color.blue(c) - Color.blue(colour)) < 60;
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // the profile's avatar is looked at
    public void job64_aPickedImageReachesTheCropScreen_andTheCropIsUploadedAsTheAvatar() throws Exception {
        loginNew();
        String uid = UserUtil.getTokenUid();
        MineInfoActivity mine = Robolectric.buildActivity(MineInfoActivity.class).setup().get();
        for (int colour : new int[] {Color.BLUE, Color.RED}) { // changed twice: the profile shows the second picture, not the first
            // The colour is in the file name, so each pass writes its own file.
            File picked = new File(RuntimeEnvironment.getApplication().getCacheDir(), "picked" + colour + ".png");
            Bitmap picture = Bitmap.createBitmap(300, 200, Bitmap.Config.ARGB_8888);
            // A solid 300 by 200 picture makes its colour readable in any part of the avatar.
            picture.eraseColor(colour);
            try (FileOutputStream out = new FileOutputStream(picked)) {
                picture.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            Thread.sleep(800); // a user changes it again after a moment: the profile ignores a tap within 0.8 s of the last (wall clock)
            tap(mine.findViewById(R.id.mine_info_avatar_view));
            shadowOf(Looper.getMainLooper()).idle(); // a tap blocks the next until the main looper has run
            // Only a dialog still showing that holds the gallery button is used, since an earlier
            // pass's dialog may also be in the list.
            tap(ShadowDialog.getShownDialogs().stream().filter(d -> d.isShowing() && d.findViewById(R.id.choose_pic_gallery_btn) != null).findFirst().get()
                    .findViewById(R.id.choose_pic_gallery_btn));
            // Taking the gallery request and answering it with the file's Uri stands for the user
            // picking that picture.
            Intent gallery = shadowOf(mine).getNextStartedActivityForResult().intent;
            shadowOf(mine).receiveResult(gallery, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));

            // The profile reacts to the picked picture by starting the crop screen for result,
            // with the picture's Uri as data.
            Intent crop = shadowOf(mine).getNextStartedActivityForResult().intent;
            assertEquals(CropImageActivity.class.getName(), crop.getComponent().getClassName());
            assertEquals(Uri.fromFile(picked), crop.getData());
            CropImageActivity c = Robolectric.buildActivity(CropImageActivity.class, crop).setup().get();
            tap(c.findViewById(R.id.crop_image_ok_btn));
            // The crop screen's result is read before it is handed back to the profile.
            Intent result = shadowOf(c).getResultIntent();
            assertEquals(Activity.RESULT_OK, shadowOf(c).getResultCode());
            // Clearing toasts keeps the first pass's success toast from satisfying the second
            // pass's wait.
            ShadowToast.reset();
            shadowOf(mine).receiveResult(crop, Activity.RESULT_OK, result);
            assertTrue(TestTMApplication.waitFor(() -> String.valueOf(ShadowToast.getTextOfLatestToast()).contains("上传成功")));
            // the upload reloads the account, which keeps the new avatar (and, landing in a later test, would reset its Taobao binding)
            assertTrue(TestTMApplication.waitFor(() -> UserUtil.getHeadSculpture().contains("/img/avatar_" + uid)));
            MineInfoActivity reopened = Robolectric.buildActivity(MineInfoActivity.class).setup().get(); // the user opens the profile again
            // The reopened profile must show this pass's colour, so the second pass proves the
            // avatar changed to red.
            assertTrue(TestTMApplication.waitFor(() -> shows(reopened.mAvatarImg, colour)));
            // The next pass works on the reopened profile.
            mine = reopened;
        }
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // decoded as on a phone: a file that is no picture decodes to nothing
    public void job64_aPickedFileThatIsNoPicture_leavesTheCropScreenWithTheErrorResult() throws Exception {
        // The file holds plain text, not image data.
        File picked = new File(RuntimeEnvironment.getApplication().getCacheDir(), "picked.txt");
        try (FileOutputStream out = new FileOutputStream(picked)) {
            out.write("no picture".getBytes("UTF-8"));
        }
        Intent crop = new Intent(RuntimeEnvironment.getApplication(), CropImageActivity.class).setData(Uri.fromFile(picked));
        CropImageActivity c = Robolectric.buildActivity(CropImageActivity.class, crop).setup().get();
        // The crop screen sets its error result during setup, before any tap.
        assertEquals(AvatarHelper.ERROR_RESULT_CODE, shadowOf(c).getResultCode());
    }

    /** The phone's pictures: path, name, date, type, size and id of each. */
    public static class Gallery extends AddressBook {
        /**
         * Set by a test before the provider is built; it stays set for later tests in the same
         * JVM.
         */
        static String[] paths = {};

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sort) {
            MatrixCursor c = new MatrixCursor(projection);
            for (String path : paths) {
                // Each row follows the projection's order: path, name, date 1, type, size 1, and
                // an id equal to the rows already added (0, 1, ...), so ids are unique. A
                // projection of another length makes addRow throw.
                c.addRow(new Object[]{path, new File(path).getName(), 1, "image/png", 1, c.getCount()});
            }
            return c;
        }
    }

    @Test
    public void job64_picturesPickedAreMarked_andInPreviewAreUntickedAndConfirmedByTapping() throws Exception {
        Gallery.paths = new String[]{new File(RuntimeEnvironment.getApplication().getCacheDir(), "a.png").getPath(),
                new File(RuntimeEnvironment.getApplication().getCacheDir(), "b.png").getPath()};
        for (String path : Gallery.paths) {
            try (FileOutputStream out = new FileOutputStream(path)) {
                // Each picture is an 800 by 600 PNG, so the files exist and decode when the picker
                // shows them.
                Bitmap.createBitmap(800, 600, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
            }
        }
        // Registered under the MediaStore authority, Gallery answers every media query, whatever
        // the Uri.
        Robolectric.buildContentProvider(Gallery.class).create(MediaStore.AUTHORITY);
        StringListManager.getInstance().clear(); // the picks outlive the screens
        PicSelectorActivity picker = Robolectric.buildActivity(PicSelectorActivity.class).setup().get();
        assertTrue(TestTMApplication.waitFor(() -> picker.mGridView.getChildCount() == 3)); // the camera, then the pictures
        // Cells 1 and 2 are the two pictures, after the camera cell at 0.
        tap(picker.mGridView.getChildAt(1));
        tap(picker.mGridView.getChildAt(2));
        View cell = picker.mGridView.getChildAt(1);
        assertTrue(TestTMApplication.waitFor(() -> cell.findViewById(R.id.image_gird_item_mask).getHeight() > 0));
        View photo = cell.findViewById(R.id.image_gird_item_image); // the mask of a picked one lies over its photo
        // Top and height are joined into one string so a single assertion checks both.
        assertEquals(photo.getTop() + "," + photo.getHeight(), cell.findViewById(R.id.image_gird_item_mask).getTop() + "," + cell.findViewById(R.id.image_gird_item_mask).getHeight());
        tap(picker.mCategoryText); // 所有图片: the folders fit the list, a small cover each, the one shown marked
        assertTrue(TestTMApplication.waitFor(() -> picker.mListView.getChildCount() == 2 && picker.mListView.getChildAt(1).getBottom() <= picker.mListView.getHeight()
                && picker.mListView.getChildAt(0).findViewById(R.id.indicator).getHeight() > 0));
        // Tapping the category again closes the folder list.
        tap(picker.mCategoryText);

        tap(picker.mPreviewBtn); // 预览
        PicPreviewActivity preview = Robolectric.buildActivity(PicPreviewActivity.class, shadowOf(picker).getNextStartedActivity()).setup().get();
        assertTrue(TestTMApplication.waitFor(() -> preview.mCheckImg.getWidth() > 0 && preview.mCheckImg.getDrawable() != null));
        tap(preview.mCheckImg); // the first one unticked
        // One picture is left picked after the first is unticked.
        assertEquals("1", preview.mCountText.getText().toString());
        TestTMApplication.tap(preview.getWindow().getDecorView(), "完成");
        assertTrue(preview.isFinishing());
        // Only the second picture stays picked after 完成.
        assertEquals(List.of(Gallery.paths[1]), StringListManager.getInstance().getItems());

        // A preview opened with type "post_type" and no picks must still close on 返回.
        PicPreviewActivity again = Robolectric.buildActivity(PicPreviewActivity.class, new Intent(picker, PicPreviewActivity.class)
                .putExtra("type", "post_type")).setup().get();
        TestTMApplication.tap(again.getWindow().getDecorView(), "返回");
        assertTrue(again.isFinishing());
        // Clearing again leaves no picks for later tests.
        StringListManager.getInstance().clear();
    }

    /** The phone's address book: name and number of each contact. */
    public static class AddressBook extends ContentProvider {
        /**
         * Each row is a name and a number, set by a test before the provider is built.
         */
        static String[][] rows = {};

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sort) {
            MatrixCursor c = new MatrixCursor(projection);
            for (String[] row : rows) {
                // When the first projection column is the number, each row is returned number
                // first; otherwise name first. With the projection [NUMBER, name], the row {name,
                // number} comes back as [number, name]. Two projection columns are assumed.
                c.addRow(new Object[]{ContactsContract.CommonDataKinds.Phone.NUMBER.equals(projection[0]) ? row[1] : row[0],
                        ContactsContract.CommonDataKinds.Phone.NUMBER.equals(projection[0]) ? row[0] : row[1]});
            }
            return c;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    @Test
    public void job61_contactInvite_listsTheContactsNotYetRegistered_andInvitesBySms() throws Exception {
        String mine = loginNew();
        String uid = UserUtil.getTokenUid();
        // The middle contact has the signed-in mobile, so the server knows it as registered; the
        // others are written with spaces and hyphens.
        AddressBook.rows = new String[][]{{"张三", "138 0000 1111"}, {"我自己", mine}, {"李四", "139-0000-2222"}};
        // Registered under the contacts authority, this provider answers the invite screen's
        // address book query.
        Robolectric.buildContentProvider(AddressBook.class).create(ContactsContract.AUTHORITY);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_CONTACTS);
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        ContactInviteActivity.start(host);
        ContactInviteActivity a = Robolectric.buildActivity(ContactInviteActivity.class, shadowOf(host).getNextStartedActivity()).setup().get();
        ListView list = a.findViewById(R.id.remind_who_list_view);
        assertTrue(TestTMApplication.waitFor(() -> list.getAdapter().getCount() == 2)); // the registered one is left out
        // The adapter count is reached before the rows are laid out, so the test waits for both.
        assertTrue(TestTMApplication.waitFor(() -> list.getChildCount() == 2));
        View first = list.getChildAt(0);
        // The first row shown is not the first address book row, so the list does not keep the
        // provider's order.
        assertEquals("李四", ((TextView) first.findViewById(R.id.name_txt)).getText().toString());
        tap(first.findViewById(R.id.invite_txt));
        Intent sms = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // The number is sent with its hyphens removed: "139-0000-2222" becomes "13900002222".
        assertEquals("smsto:13900002222", sms.getDataString());
        // The SMS text carries the user's invite code.
        assertTrue(sms.getStringExtra("sms_body").contains("INV" + uid));
    }

    @Test
    public void job66_debugTools_switchTheServerAndShowTheLocalLog() {
        DebugActivity a = Robolectric.buildActivity(DebugActivity.class).setup().get();
        String env = TestTMApplication.root().replace("127.0.0.1", "localhost") + "/android/?"; // the stand-in under another name
        a.defineEdit.setText(env.replace("http://", "").replace("/android/?", ""));
        tap(a.findViewById(R.id.define_sure));
        assertEquals("已切换到自定义模式", ShadowToast.getTextOfLatestToast());
        // The screen rebuilds the full address from host and port, so the stored mode and the base
        // URL both equal env.
        assertEquals(env, PreferenceStore.getString("ENVMODEL", ""));
        assertEquals(env, UrlConfig.getInstance().getBaseUrl());

        tap(a.findViewById(R.id.local_log));
        LogActivity log = Robolectric.buildActivity(LogActivity.class, shadowOf(a).getNextStartedActivity()).setup().get();
        TextView content = log.findViewById(R.id.log_content_text);
        // The local log shows entries written by the debug screen, so its name appears in the
        // text.
        assertTrue(TestTMApplication.waitFor(() -> content.getText().toString().contains("DebugActivity")));
    }
}
