// Stand-in for JCore (cn.jiguang): the privacy consent switch of the JPush core.
package cn.jiguang.api.utils;

import android.content.Context;

public final class JCollectionAuth {
    private JCollectionAuth() {
    }

    public static void setAuth(Context context, boolean auth) {
    }
}
