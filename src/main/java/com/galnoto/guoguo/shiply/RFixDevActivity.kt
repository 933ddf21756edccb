/*
 * Activity subclassing AbsRFixDevActivity. Its onCreate only delegates to the base class and adds
 * no behavior.
 */
package com.galnoto.guoguo.shiply

import android.os.Bundle

import com.tencent.rfix.lib.dev.AbsRFixDevActivity

class RFixDevActivity : AbsRFixDevActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }
}
