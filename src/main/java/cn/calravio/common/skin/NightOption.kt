/*
 * Supplies the night theme's skin packs: always Night.skin, followed by SpringFestival.skin when
 * the MMKV festival flag is on. LinkedHashSet keeps that order.
 */
package cn.calravio.common.skin

import cn.calravio.common.utils.MmkvHelper

import org.elvedor.component.skin.service.IThemeSkinOption

class NightOption : IThemeSkinOption {

    override fun getStandardSkinPackPath(): LinkedHashSet<String> {
        val set: LinkedHashSet<String> = LinkedHashSet()
        set.add(SKIN_PACK_PATH + "Night.skin")
        // 夜间模式叠加春节皮肤
        if (MmkvHelper.getBool("Spring Festival Mode", false)) {
            set.add(SKIN_PACK_PATH + "SpringFestival.skin")
        }
        return set
    }
}
