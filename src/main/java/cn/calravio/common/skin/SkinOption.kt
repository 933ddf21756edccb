package cn.calravio.common.skin

import cn.calravio.common.utils.AppUtils
import java.io.File
import org.elvedor.component.skin.service.IThemeSkinOption
import org.elvedor.component.skin.service.IThemeSkinOptionFactory

/**
 * 皮肤包目录（应用私有文件目录下的 skin/）
 */
val SKIN_PACK_PATH: String by lazy {
    File(AppUtils.getContext().filesDir, "skin").absolutePath + File.separator
}

/**
 * 4098: 夜间主题, 其他: 白天主题
 */
class SkinOptionFactory : IThemeSkinOptionFactory {
    override fun requireOption(theme: Int): IThemeSkinOption {
        return if (theme == 4098) NightOption() else DayOption()
    }
}
