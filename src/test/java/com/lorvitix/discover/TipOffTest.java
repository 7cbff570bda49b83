package com.lorvitix.discover;

import com.lorvitix.TestTMApplication;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.util.CommonUtil;

import com.lorvitix.goods.tipOff.common.TipOffView;
import com.lorvitix.goods.tipOff.index.TipOffIndexActivity;
import com.lorvitix.goods.tipOff.search.TipOffSearchActivity;
import com.lorvitix.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Job 16: the tip-off deals opened by key 35 show the server's deals; a logged-in user copies a deal's text with its buy link; a tag tab lists its deals. */
@RunWith(RobolectricTestRunner.class)
public class TipOffTest {

    @Test
    public void tipOffKeyOpensTheDealsAndADealIsCopied() throws Exception {
        Screens.logIn();
        Activity host = Screens.host();
        CommonUtil.skipLocal(host, "35", 0, "", "");
        TipOffIndexActivity deals = Screens.next(host, TipOffIndexActivity.class);
        assertTrue(TestTMApplication.waitFor(() -> Screens.shows(deals, "爆料：坚果礼盒 史低")));
        deals.xListView.getRecyclerView().scrollToPosition(1);
        assertTrue(TestTMApplication.waitFor(() -> deal(deals.xListView, "爆料：保温杯 秒杀") != null));
        TestTMApplication.tap(deal(deals.xListView, "爆料：保温杯 秒杀"), "复制文案");
        ClipboardManager clipboard = (ClipboardManager) deals.getSystemService(Context.CLIPBOARD_SERVICE);
        assertTrue(TestTMApplication.waitFor(() -> clipboard.hasPrimaryClip()
                && clipboard.getPrimaryClip().getItemAt(0).getText().toString().startsWith("爆料：保温杯 秒杀\n整点秒杀29元\n去京东购买：京东保温杯")));
        assertTrue(clipboard.getPrimaryClip().getItemAt(0).getText().toString().contains("id=200012&code=INV10001"));
        RecyclerView.Adapter<?> rows = deals.xListView.getRecyclerView().getAdapter();
        int all = rows.getItemCount();
        TestTMApplication.tap(deals.tipOffCateView, "食品"); // a tag tab lists its deals only: the nuts, not the cup
        assertTrue(TestTMApplication.waitFor(() -> rows.getItemCount() == all - 1 && deal(deals.xListView, "爆料：坚果礼盒 史低") != null));
        TestTMApplication.tap(deals.findViewById(R.id.navbar_tip_off_search_img)); // a search without hit says so below the tags
        TipOffSearchActivity search = Screens.next(deals, TipOffSearchActivity.class);
        search.clearEdit.setText("无此线报");
        TestTMApplication.tap(search.searchTxt);
        assertTrue(TestTMApplication.waitFor(() -> TestTMApplication.shownText(search.getWindow().getDecorView(), "咦~搜索不到相关的线报啦~"::equals) != null));
        int[] words = new int[2], tags = new int[2];
        ((View) TestTMApplication.shownText(search.getWindow().getDecorView(), "咦~搜索不到相关的线报啦~"::equals).getParent()).findViewById(R.id.empty_img).getLocationInWindow(words);
        search.tipOffCateView.getLocationInWindow(tags);
        assertTrue(words[1] >= tags[1] + search.tipOffCateView.getHeight()); // its picture and words stand clear of 全部 and 食品
    }

    /** The shown deal card with the text. */
    private static View deal(View view, String text) {
        return TestTMApplication.find(view, v -> v instanceof TipOffView && v.isShown() && Screens.shows(v, text));
    }
}
