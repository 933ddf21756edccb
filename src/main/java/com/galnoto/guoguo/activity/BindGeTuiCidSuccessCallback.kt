/*
 * Logs an info line under the MainActivity.class_ tag on each call; the argument is never read.
 */
package com.galnoto.guoguo.activity

import android.util.Log

internal object BindGeTuiCidSuccessCallback : Function1<Any, Unit> {
    override operator fun invoke(bindGeTuiCid: Any) {
        Log.i("MainActivity.class_", "bindGeTuiCid successful")
    }
}
