// Stand-in for JPush (cn.jpush.android): which device data the push SDK may collect.
package cn.jpush.android.data;

public class JPushCollectControl {
    public static class Builder {
        public Builder mac(boolean enable) {
            return this;
        }

        public Builder imei(boolean enable) {
            return this;
        }

        public Builder imsi(boolean enable) {
            return this;
        }

        public JPushCollectControl build() {
            return new JPushCollectControl();
        }
    }
}
