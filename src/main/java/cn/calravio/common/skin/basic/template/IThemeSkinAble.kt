/*
 * Lets a theme-skin observer register a view with chosen skin elements by passing them to the
 * window proxy that the view's own context selects.
 */
package cn.calravio.common.skin.basic.template

import android.view.View
import org.elvedor.component.skin.executor.SkinElement
import org.elvedor.component.skin.page.WindowManager
import org.elvedor.component.skin.service.ISwitchThemeSkinObserver

/**
 * 皮肤变换观察者
 */
interface IThemeSkinAble: ISwitchThemeSkinObserver {

    /**
     * 添加皮肤指定属性
     */
    fun addEnabledThemeSkinView(view: View, vararg attributes: SkinElement) {
        WindowManager.getInstance().getWindowProxy(view.context).addEnabledThemeSkinView(view, *attributes)
    }

}
