// Stand-in for the FuYou pay SDK (com.talvatia.pay.sdk): the way of paying, with its code.
package com.talvatia.pay.sdk;

public enum FUPayType {
    ALIPAYJL("ALIPAYJL"),
    UNPAY("UNPAY");

    public final String code;

    FUPayType(String code) {
        this.code = code;
    }
}
