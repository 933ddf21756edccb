/*
 * Resolves host names for OkHttp through one chosen Android Network, or through the system
 * resolver when none is set. HttpManager puts the wifi network into the shared instance, so the
 * wifi clients look names up over wifi.
 */
package com.talvatia.pay.lib.httplibrary.okhttp;

import android.net.Network;

import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.Arrays;
import java.util.List;

import okhttp3.Dns;

/**
 * 通过指定网络解析域名的DNS
 */

public class NetworkDns implements Dns{


    public static NetworkDns instance;
    public Network network;

    public static NetworkDns getInstance(){
        if(instance == null){
            instance = new NetworkDns();
        }
        return instance;
    }

    public Network getNetwork() {
        return network;
    }

    public void setNetwork(Network network) {
        this.network = network;
    }

    @Override
    public List<InetAddress> lookup(String hostname) throws UnknownHostException {
        // Network.getAllByName runs the lookup over that network, so the addresses fit the
        // interface the sockets are bound to.
        if(network!=null){
            InetAddress[] inetAddresses = network.getAllByName(hostname);
            List<InetAddress> addresses = Arrays.asList(inetAddresses);
            return addresses;
        }
        return Dns.SYSTEM.lookup(hostname);
    }
}
