/* Stand-in for JIGUANG JVerification (not served): which device data the SDK may collect. */
package cn.jiguang.verifysdk.api;

public class JVerifyCollectControl {
    final boolean appList;

    JVerifyCollectControl(boolean appList) {
        this.appList = appList;
    }

    public static class Builder {
        private boolean appList = true;

        public Builder appList(boolean enable) {
            this.appList = enable;
            return this;
        }

        public JVerifyCollectControl build() {
            return new JVerifyCollectControl(appList);
        }
    }
}
