/*
 * Receives HttpManager's network events: onConnectionChanged follows ethernet coming and going,
 * and onEthernetChanged fires after the wifi clients are rebuilt.
 */
package com.talvatia.pay.lib.httplibrary.okhttp;

public interface OnNetworkChangeListener {

    void onNetworkChanged(boolean wifiEnabled, boolean ethernetConnected);

    void onEthernetChanged(boolean ethernetConnected);

    void onConnectionChanged(boolean ethernetConnected);
}
