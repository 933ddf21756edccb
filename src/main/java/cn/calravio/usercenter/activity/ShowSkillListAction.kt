/*
 * Deferred action that opens the skill list dialog on the activity for the skill given at
 * construction.
 */
package cn.calravio.usercenter.activity

import cn.calravio.common.core.data.SkillInfoBeanDTO

internal class ShowSkillListAction(
    private val activity: UserPageActivity,
    private val skill: SkillInfoBeanDTO,
) : Function0<Unit> {
    override fun invoke() {
        activity.showSkillListDialog(skill)
    }
}
