/*
 * Publishes whether the active network is connected. It listens for connectivity broadcasts only
 * while the LiveData has active observers.
 */
package com.solvimex.im.framework.imbase.autotime

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.ConnectivityManager
import android.net.NetworkInfo
import androidx.lifecycle.LiveData

internal class ConnectionLiveData(val context: Context): LiveData<Boolean>() {

    private var connectivityManager: ConnectivityManager =
        context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

    override fun onInactive() {
        super.onInactive()
        // Pairs with the registration in onActive, so the receiver is never left registered
        // without observers.
        context.unregisterReceiver(networkReceiver)
    }

    override fun onActive() {
        super.onActive()
        // Pushes the current state right away instead of waiting for the next broadcast.
        updateConnection()
        context.registerReceiver(networkReceiver, IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION))
    }
    private val networkReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            updateConnection()
        }
    }

    private fun updateConnection() {
        val activeNetwork: NetworkInfo? = connectivityManager.activeNetworkInfo
        // postValue lets this run from any thread, and a missing network counts as disconnected.
        postValue(activeNetwork?.isConnected == true)
    }

}
