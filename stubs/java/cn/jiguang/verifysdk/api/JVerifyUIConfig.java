/*
 * Stand-in for JIGUANG JVerification (not served; one-click sign-in is not rebuilt): the look of the
 * sign-in page. The page is never shown here, so the builder only keeps the custom views it is given.
 */
package cn.jiguang.verifysdk.api;

import android.view.View;

import java.util.ArrayList;
import java.util.List;

public class JVerifyUIConfig {
    final List<View> customViews;

    JVerifyUIConfig(List<View> customViews) {
        this.customViews = customViews;
    }

    public static class Builder {
        private final List<View> customViews = new ArrayList<>();

        /**
         * Each setter down to setPrivacyState ignores its argument and only returns the builder.
         * In JVerification these settings style the one-click sign-in page; here they have no
         * effect.
         */
        public Builder setStatusBarTransparent(boolean a) {
            return this;
        }

        public Builder setAuthBGImgPath(String a) {
            return this;
        }

        public Builder setNavText(String a) {
            return this;
        }

        public Builder setNavTextColor(int a) {
            return this;
        }

        public Builder setNavTransparent(boolean a) {
            return this;
        }

        public Builder setNavReturnImgPath(String a) {
            return this;
        }

        public Builder setNavReturnBtnWidth(int a) {
            return this;
        }

        public Builder setNavReturnBtnHeight(int a) {
            return this;
        }

        public Builder setNavReturnBtnOffsetX(int a) {
            return this;
        }

        public Builder setLogoWidth(int a) {
            return this;
        }

        public Builder setLogoHeight(int a) {
            return this;
        }

        public Builder setLogoOffsetY(int a) {
            return this;
        }

        public Builder setLogoImgPath(String a) {
            return this;
        }

        public Builder setLogoHidden(boolean a) {
            return this;
        }

        public Builder setNumberColor(int a) {
            return this;
        }

        public Builder setNumFieldOffsetY(int a) {
            return this;
        }

        public Builder setNumberSize(int a) {
            return this;
        }

        public Builder setSloganTextColor(int a) {
            return this;
        }

        public Builder setSloganTextSize(int a) {
            return this;
        }

        public Builder setSloganOffsetY(int a) {
            return this;
        }

        public Builder setLogBtnText(String a) {
            return this;
        }

        public Builder setLogBtnOffsetY(int a) {
            return this;
        }

        public Builder setLogBtnTextColor(int a) {
            return this;
        }

        public Builder setLogBtnTextSize(int a) {
            return this;
        }

        public Builder setLogBtnImgPath(String a) {
            return this;
        }

        public Builder setLogBtnWidth(int a) {
            return this;
        }

        public Builder setLogBtnHeight(int a) {
            return this;
        }

        public Builder setPrivacyTextWidth(int a) {
            return this;
        }

        public Builder setAppPrivacyOne(String a, String b) {
            return this;
        }

        public Builder setAppPrivacyTwo(String a, String b) {
            return this;
        }

        public Builder setAppPrivacyColor(int a, int b) {
            return this;
        }

        public Builder setPrivacyTextSize(int a) {
            return this;
        }

        public Builder setPrivacyTopOffsetY(int a) {
            return this;
        }

        public Builder setPrivacyOffsetX(int a) {
            return this;
        }

        public Builder setPrivacyWithBookTitleMark(boolean a) {
            return this;
        }

        public Builder setPrivacyCheckboxInCenter(boolean a) {
            return this;
        }

        public Builder setPrivacyText(String a, String b) {
            return this;
        }

        public Builder setPrivacyNameAndUrlBeanList(java.util.List<PrivacyBean> a) {
            return this;
        }

        public Builder enableHintToast(boolean a, android.widget.Toast b) {
            return this;
        }

        public Builder setPrivacyCheckboxSize(int a) {
            return this;
        }

        public Builder setPrivacyState(boolean a) {
            return this;
        }

        /**
         * The view is kept, but finishFlag and callback are dropped. JVerification would call the
         * callback when the view is tapped and close the page if finishFlag is set.
         */
        public Builder addCustomView(View view, boolean finishFlag, JVerifyUIClickCallback callback) {
            customViews.add(view);
            return this;
        }

        public JVerifyUIConfig build() {
            return new JVerifyUIConfig(customViews);
        }
    }
}
