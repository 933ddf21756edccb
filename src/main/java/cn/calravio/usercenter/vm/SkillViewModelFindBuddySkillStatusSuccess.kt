/*
 * Hands the SkillFindBuudyStatus to onSuccess as is; there is no null check, so onSuccess may
 * receive null.
 */
package cn.calravio.usercenter.vm

import cn.calravio.common.core.data.SkillFindBuudyStatus

internal fun skillViewModelFindBuddySkillStatusSuccess(onSuccess: (SkillFindBuudyStatus?) -> Unit, findBuudyStatus: SkillFindBuudyStatus?) {
    onSuccess.invoke(findBuudyStatus)
}
