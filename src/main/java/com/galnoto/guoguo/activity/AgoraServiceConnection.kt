/*
 * Stores the binder handed over when the bound service connects on the application context's
 * agoraIBinder, where other code reads it.
 */
package com.galnoto.guoguo.activity

import android.content.ComponentName
import android.content.ServiceConnection
import android.os.IBinder

import cn.calravio.common.BaseApplication

class AgoraServiceConnection : ServiceConnection {
    override fun onServiceConnected(name: ComponentName?, service: IBinder?) {
        BaseApplication.applicationContext.agoraIBinder = service
    }

    /**
     * A disconnect leaves agoraIBinder unchanged.
     */
    override fun onServiceDisconnected(name: ComponentName?) {
    }
}
