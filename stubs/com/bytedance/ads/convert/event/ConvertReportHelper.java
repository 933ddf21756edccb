// Stand-in for BDConvert (com.bytedance.ads.convert): conversion events, which are dropped.
package com.bytedance.ads.convert.event;

public final class ConvertReportHelper {
    private ConvertReportHelper() {
    }

    public static void onLoginEvent(String method, boolean success) {
    }

    public static void onEventRegister(String method, boolean success) {
    }

    public static void onEventPurchase(String type, String name, String id, int number, String channel,
                                       String currency, boolean success, int amount) {
    }
}
