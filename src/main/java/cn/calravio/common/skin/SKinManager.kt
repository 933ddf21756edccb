/*
 * Sets up and switches app themes through ThemeSkinService. initSkin copies the bundled skin packs
 * out of assets, registers the observer, initialises the window manager with SkinOptionFactory and
 * constructs the view compatibility classes. Last, it applies the theme stored in MMKV under
 * "Theme", the same value that isNightMode reads.
 */
package cn.calravio.common.skin

import cn.calravio.common.skin.thirdpart.view.RadiusConstraintLayoutCompatible
import cn.calravio.common.skin.thirdpart.view.RadiusFrameLayoutCompatible
import cn.calravio.common.skin.thirdpart.view.RadiusLinearLayoutCompatible
import cn.calravio.common.skin.thirdpart.view.RadiusTextViewCompatible
import cn.calravio.common.skin.thirdpart.view.SlidingTabLayoutCompatible
import cn.calravio.common.skin.thirdpart.view.SwichCompatCompatible
import cn.calravio.common.skin.thirdpart.view.WheelViewCompatible
import cn.calravio.common.utils.AppUtils
import cn.calravio.common.utils.MmkvHelper

import com.blankj.utilcode.util.ResourceUtils

import org.elvedor.component.skin.page.WindowManager
import org.elvedor.component.skin.service.ISwitchThemeSkinObserver
import org.elvedor.component.skin.service.ThemeSkinService

object SKinManager {

    // 将assets中的皮肤包复制到皮肤目录
    private fun copySkinPack() {
        // A failed copy is only printed. Initialisation goes on, and the skin options still return
        // these paths.
        try {
            ResourceUtils.copyFileFromAssets("night/Night.skin", SKIN_PACK_PATH + "Night.skin")
            ResourceUtils.copyFileFromAssets("spring/SpringFestival.skin", SKIN_PACK_PATH + "SpringFestival.skin")
        } catch (ioException: Exception) {
            ioException.printStackTrace()
        }
    }

    fun initSkin(observer: ISwitchThemeSkinObserver) {
        copySkinPack()
        ThemeSkinService.getInstance().subscribeSwitchThemeSkin(observer)
        WindowManager.getInstance().init(AppUtils.getApplication(), SkinOptionFactory())
        // Each compatibility class is constructed and the instance dropped, so any effect comes
        // from its constructor.
        RadiusLinearLayoutCompatible()
        SlidingTabLayoutCompatible()
        SwichCompatCompatible()
        RadiusFrameLayoutCompatible()
        RadiusConstraintLayoutCompatible()
        RadiusTextViewCompatible()
        WheelViewCompatible()
        // 4098: 夜间主题, 4097: 白天主题
        switchSkin(if (isNightMode()) 4098 else 4097)
    }

    fun isNightMode(): Boolean {
        // An unset "Theme" reads as 4098, so night is the default. Any stored value other than
        // 4098 counts as day.
        return MmkvHelper.getInt("Theme", 4098) == 4098
    }

    /**
     * The property's default getter would also be named isNightMode on the JVM and clash with the
     * function, so it is exposed to Java as nightMode.
     */
    @get:JvmName("nightMode")
    val isNightMode: Boolean
        get() = isNightMode()

    fun switchSkin(theme: Int) {
        ThemeSkinService.getInstance().switchThemeSkin(theme)
    }
}
