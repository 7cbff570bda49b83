/*
 * Opens the shopping cart by one of three routes. When FeatureSwitches reports the feature off, it
 * starts CartActivity directly. Otherwise it opens the cart page through ShowUtil.openTaobaoCart,
 * first showing a reminder dialog unless the "cart_remind" preference says to skip it.
 */
package app.util;

import android.app.Activity;
import android.view.Gravity;

import androidx.appcompat.app.AppCompatActivity;

import com.login.R;
import com.lorvitix.dialog.ConfirmDialog;
import com.lorvitix.ui.activity.CartActivity;

public class CartHelper2 {

    public static void openCartOrRemind(final Activity activity) {
        if(FeatureSwitches.isFeatureOff()) {
            CartActivity.start(activity);
            return;
        }

        // The preference defaults to false, so the reminder shows on every call until the negative
        // button stores true.
        boolean notRemind = PreferenceStore.getBoolean("cart_remind", false);
        if (notRemind) {
            ShowUtil.openTaobaoCart(activity);
        } else {
            ConfirmDialog dialog = new ConfirmDialog();
            dialog.setTitle("好物优选温馨提示");
            dialog.setTitleColor(R.color.title_yellow);
            dialog.setGravity(Gravity.LEFT);
            dialog.setMessage("通过好物优选加入淘宝购物车的商品，购买后才可获得返利哦。");
            dialog.setPositiveButton("知道了", new ConfirmDialog.OnPositiveListener() {
                @Override
                public void onClicked() {
                    ShowUtil.openTaobaoCart(activity);
                }
            });
            dialog.setNegativeButton("不再提醒", new ConfirmDialog.OnNegativeListener() {
                @Override
                public void onClicked() {
                    // The flag is stored before the cart opens, so every later call skips the
                    // dialog and goes straight to ShowUtil.openTaobaoCart.
                    PreferenceStore.putBoolean("cart_remind", true);
                    ShowUtil.openTaobaoCart(activity);
                }
            });
            // The caller must pass an AppCompatActivity; any other Activity throws
            // ClassCastException at this cast.
            dialog.show((AppCompatActivity) activity);
        }
    }


}
