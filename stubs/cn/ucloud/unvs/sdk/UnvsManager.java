// Stand-in for UCloud number verification (cn.ucloud.unvs). No cellular network or carrier check is
// available here, so there is no network info and no auth page is shown.
package cn.ucloud.unvs.sdk;

import cn.ucloud.unvs.sdk.bean.NetworkInfo;

public class UnvsManager {
    public NetworkInfo getNetworkInfo() {
        return null;
    }

    public void setAuthThemeConfigure(UnvsThemeConfig config) {
    }
}
