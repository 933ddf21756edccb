// Stand-in for JPush (cn.jpush.android): push registration. There is no push service here, so
// registration yields no id and no push ever arrives.
package cn.jpush.android.api;

import android.content.Context;

import cn.jpush.android.data.JPushCollectControl;

public final class JPushInterface {
    private JPushInterface() {
    }

    public static void init(Context context) {
    }

    public static void setDebugMode(boolean debug) {
    }

    public static void setKeepLongConnInBackground(Context context, boolean keep) {
    }

    public static void setCollectControl(Context context, JPushCollectControl control) {
    }

    public static void setAlias(Context context, int sequence, String alias) {
    }

    public static void resumePush(Context context) {
    }

    public static void setBadgeNumber(Context context, int number) {
    }

    public static String getRegistrationID(Context context) {
        return "";
    }
}
