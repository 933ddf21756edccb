/*
 * Deferred action that opens the fragment's skill list dialog for one captured SkillInfoBeanDTO.
 */
package com.galnoto.guoguo.fragment

import cn.calravio.common.core.data.SkillInfoBeanDTO

internal class ShowSkillListAction(
    private val fragment: MineFragment,
    private val dto: SkillInfoBeanDTO
) : () -> Unit {
    override fun invoke() {
        fragment.showSkillListDialog(dto)
    }
}
