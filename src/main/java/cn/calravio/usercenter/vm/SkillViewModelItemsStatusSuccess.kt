/*
 * Passes the received SkillItemStatus to onSuccess with no change or check.
 */
package cn.calravio.usercenter.vm

import cn.calravio.usercenter.data.SkillItemStatus

internal fun skillViewModelItemsStatusSuccess(onSuccess: (SkillItemStatus) -> Unit, it: SkillItemStatus) {
    onSuccess.invoke(it)
}
