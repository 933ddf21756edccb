/*
 * Supplies the day theme's skin pack list: a set holding only the spring festival pack when that
 * MMKV flag is on, otherwise null.
 */
package cn.calravio.common.skin

import cn.calravio.common.utils.MmkvHelper

import org.elvedor.component.skin.service.IThemeSkinOption

class DayOption : IThemeSkinOption {

    override fun getStandardSkinPackPath(): LinkedHashSet<String>? {
        // 白天主题使用默认资源，仅在开启春节模式时加载春节皮肤
        if (MmkvHelper.getBool("Spring Festival Mode", false)) {
            val set: LinkedHashSet<String> = LinkedHashSet()
            set.add(SKIN_PACK_PATH + "SpringFestival.skin")
            return set
        }
        return null
    }
}
