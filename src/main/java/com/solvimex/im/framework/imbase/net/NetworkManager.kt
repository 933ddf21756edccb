/*
 * Classifies the active network as wifi, a mobile generation, unknown or none, and passes
 * connectivity broadcasts on to registered NetWorkObserver instances. As a singleton
 * BroadcastReceiver, it registers itself with the app context when the first observer arrives and
 * unregisters when the last one leaves, so the observer list also tracks whether it is registered.
 * Each broadcast re-reads the active network and hands the classified type to the observers.
 */
package com.solvimex.im.framework.imbase.net

import android.Manifest.permission
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.telephony.TelephonyManager.NETWORK_TYPE_1xRTT
import android.telephony.TelephonyManager.NETWORK_TYPE_CDMA
import android.telephony.TelephonyManager.NETWORK_TYPE_EDGE
import android.telephony.TelephonyManager.NETWORK_TYPE_EHRPD
import android.telephony.TelephonyManager.NETWORK_TYPE_EVDO_0
import android.telephony.TelephonyManager.NETWORK_TYPE_EVDO_A
import android.telephony.TelephonyManager.NETWORK_TYPE_EVDO_B
import android.telephony.TelephonyManager.NETWORK_TYPE_GPRS
import android.telephony.TelephonyManager.NETWORK_TYPE_GSM
import android.telephony.TelephonyManager.NETWORK_TYPE_HSDPA
import android.telephony.TelephonyManager.NETWORK_TYPE_HSPA
import android.telephony.TelephonyManager.NETWORK_TYPE_HSPAP
import android.telephony.TelephonyManager.NETWORK_TYPE_HSUPA
import android.telephony.TelephonyManager.NETWORK_TYPE_IDEN
import android.telephony.TelephonyManager.NETWORK_TYPE_IWLAN
import android.telephony.TelephonyManager.NETWORK_TYPE_LTE
import android.telephony.TelephonyManager.NETWORK_TYPE_NR
import android.telephony.TelephonyManager.NETWORK_TYPE_TD_SCDMA
import android.telephony.TelephonyManager.NETWORK_TYPE_UMTS
import android.util.Log

import androidx.annotation.RequiresPermission

import com.solvimex.im.framework.imbase.app.AppContext

import java.util.concurrent.CopyOnWriteArrayList

/**
 *
 * @note: 网络监听观察者，观察者模式
 *
 **/
object NetworkManager : BroadcastReceiver() {

    private const val TAG = "NetworkManager"

    /**
     * Each constant carries a lowercase label in typeName; NETWORK_NO means there is no active
     * network, while NETWORK_UNKNOWN means a network whose kind isn't recognised.
     */
    enum class NetworkType(val typeName: String) {
        NETWORK_WIFI("wifi"),
        NETWORK_5G("5g"),
        NETWORK_4G("4g"),
        NETWORK_3G("3g"),
        NETWORK_2G("2g"),
        NETWORK_UNKNOWN("unknown"),
        NETWORK_NO("none")
    }

    @RequiresPermission(permission.ACCESS_NETWORK_STATE)
    private fun getActiveNetworkInfo(): NetworkInfo? {
        // A missing connectivity service and the absence of an active network both yield null,
        // which callers treat as not connected.
        val connectivity =
            AppContext.getContext().getSystemService(Context.CONNECTIVITY_SERVICE)
        return if (connectivity != null) {
            (connectivity as ConnectivityManager).activeNetworkInfo
        } else null
    }

    /**
     * Examples: no active network gives NETWORK_NO, wifi gives NETWORK_WIFI, a mobile network with
     * subtype LTE gives NETWORK_4G, and any other connection type, such as ethernet, gives
     * NETWORK_UNKNOWN.
     */
    @RequiresPermission(permission.ACCESS_NETWORK_STATE)
    fun getNetworkType(): NetworkType {
        run {
            var netType = NetworkType.NETWORK_NO
            Log.i(TAG, "getActiveNetworkInfo")
            val info =
                getActiveNetworkInfo()
            if (info != null) {
                Log.i(TAG, "network type : " + info.type)
                when (info.type) {
                    ConnectivityManager.TYPE_WIFI -> netType =
                        NetworkType.NETWORK_WIFI
                    ConnectivityManager.TYPE_MOBILE -> when (info.subtype) {
                        NETWORK_TYPE_GSM, NETWORK_TYPE_GPRS, NETWORK_TYPE_CDMA, NETWORK_TYPE_EDGE, NETWORK_TYPE_1xRTT, NETWORK_TYPE_IDEN -> netType =
                            NetworkType.NETWORK_2G
                        NETWORK_TYPE_UMTS, NETWORK_TYPE_EVDO_0, NETWORK_TYPE_EVDO_A, NETWORK_TYPE_HSDPA, NETWORK_TYPE_HSUPA, NETWORK_TYPE_HSPA, NETWORK_TYPE_EVDO_B, NETWORK_TYPE_EHRPD, NETWORK_TYPE_HSPAP, NETWORK_TYPE_TD_SCDMA -> netType =
                            NetworkType.NETWORK_3G
                        NETWORK_TYPE_LTE, NETWORK_TYPE_IWLAN, 19 -> netType =
                            NetworkType.NETWORK_4G
                        NETWORK_TYPE_NR -> {
                            netType = NetworkType.NETWORK_5G
                        }
                        else -> netType = if (info.subtypeName.equals(
                                "TD-SCDMA",
                                ignoreCase = true
                            ) || info.subtypeName.equals(
                                "WCDMA",
                                ignoreCase = true
                            ) || info.subtypeName.equals("CDMA2000", ignoreCase = true)
                        ) {
                            // An unlisted subtype code still counts as 3G when its name is
                            // TD-SCDMA, WCDMA or CDMA2000, compared without case; any other name
                            // gives NETWORK_UNKNOWN.
                            NetworkType.NETWORK_3G
                        } else {
                            NetworkType.NETWORK_UNKNOWN
                        }
                    }
                    else -> netType = NetworkType.NETWORK_UNKNOWN
                }
            }
            return netType
        }
    }

    /**
     * True only when an active network exists and is connected; a network that is still connecting
     * counts as false.
     */
    fun isConnected(): Boolean {
        run {
            val info = getActiveNetworkInfo()
            return info != null && info.isConnected
        }
    }

    private val networkStateObservers = CopyOnWriteArrayList<NetWorkObserver>() //可能被多线程访问，使用线程安全的CopyOnWriteArrayList
    override fun onReceive(context: Context?, intent: Intent?) {
        // Iteration runs over a snapshot, so observers added or removed during the loop don't
        // disturb it; the network type is re-read for each observer.
        for (observer in networkStateObservers) {
            observer.netStateChange(getNetworkType())
        }
    }

    /**
     *  注册监听
     */
    fun registerNetworkStateObserver(observer: NetWorkObserver) {
        // Registers only on the change from zero observers to one; the connectivity action's
        // sticky broadcast isn't filtered in onReceive, so that delivery reaches observers like a
        // change.
        if (networkStateObservers.isEmpty()) {
            AppContext.getContext().registerReceiver(
                this,
                IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION)
            )
        }
        // Duplicates are kept, so an observer added twice is notified twice and needs two
        // unregister calls.
        networkStateObservers.add(observer)
    }

    fun unRegisterNetworkStateObserver(observer: NetWorkObserver) {
        networkStateObservers.remove(observer)
        if (networkStateObservers.isEmpty()) {
            AppContext.getContext().unregisterReceiver(this)
        }
    }
}
