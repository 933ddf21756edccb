package cn.calravio.common.skin.basic.activity

import android.os.Bundle
import cn.calravio.common.base.DataActivity
import org.elvedor.component.skin.page.WindowManager

/**
 * An activity whose window takes part in skin switching: its layout factory is installed before
 * the first inflation, so the views it creates are registered with this window's proxy.
 */
abstract class ScopedActivity : DataActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        if (WindowManager.getInstance().isInitialized) {
            WindowManager.getInstance().getWindowProxy(this).installLayoutFactory()
        }
        super.onCreate(savedInstanceState)
    }
}
