// Stand-in for the GDT action SDK (com.qq.gdt.action): conversion events, which are dropped.
package com.qq.gdt.action;

public final class ActionUtils {
    private ActionUtils() {
    }

    public static void onLogin(String method, boolean success) {
    }

    public static void onRegister(String method, boolean success) {
    }

    public static void onAddPaymentChannel(String channel, boolean success) {
    }

    public static void onCheckout(String type, String name, String id, int number, boolean isVirtualCurrency,
                                  String virtualCurrencyType, String currency, boolean success) {
    }
}
