package com.solvimex.im.framework.imbase.net

import android.app.Application
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.ConnectivityManager
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.solvimex.im.framework.imbase.app.AppContext

/**
 * App-wide changes of connectivity as LiveData (true = connected), fed by the connectivity broadcast.
 */
object NetworkStateManager {

    private val _networkState = MutableLiveData<Boolean>()
    @get:JvmName("networkStateLiveData")
    val networkState: LiveData<Boolean> get() = _networkState

    private var registered = false

    @Synchronized
    fun init(application: Application) {
        if (registered) return
        AppContext.init(application)
        registered = true
        application.registerReceiver(object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) {
                // The sticky broadcast a registration gets at once is the state at init, not a change.
                if (!isInitialStickyBroadcast) _networkState.postValue(NetworkManager.isConnected())
            }
        }, IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION))
    }

    fun getNetworkState(): LiveData<Boolean> = networkState

    fun isNetworkConnected(): Boolean = NetworkManager.isConnected()
}
