// Stand-in for the GDT action SDK (com.qq.gdt.action): ad attribution. There is no attribution
// service here, so it starts without sending anything.
package com.qq.gdt.action;

import android.content.Context;

public final class GDTAction {
    private GDTAction() {
    }

    public static void setAnidEnable(boolean enable) {
    }

    public static void init(Context context, String userActionSetId, String appSecretKey, ChannelType channelType,
                            String channelId) {
    }

    public static void start() {
    }

    public static void setUserUniqueId(String userId) {
    }
}
