/*
 * Initializes the SDK once: the first config is stored globally and later calls are ignored, then
 * the app context and AutoTime are set up.
 */
package com.solvimex.im.framework.imbase

import com.blankj.utilcode.util.LogUtils
import com.solvimex.im.framework.imbase.app.AppContext
import com.solvimex.im.framework.imbase.autotime.AutoTime

object UkiBaseSdk {

    @Synchronized
    fun init(config: UkiBaseConfig) {
        UkiBaseConfig.apply {
            if (this.config != null) return
            this.config = config
            // Runs after the config is stored, since context() reads it.
            AppContext.init(context())
            AutoTime.easyInitialize()
            LogUtils.i("UkiBaseSdk_", "UkiBaseSdk init config $config")
        }
    }
}
