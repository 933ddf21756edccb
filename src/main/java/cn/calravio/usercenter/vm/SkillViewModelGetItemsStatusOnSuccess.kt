package cn.calravio.usercenter.vm

import cn.calravio.usercenter.data.SkillItemStatus

/**
 * Success step of getItemsStatus: hands the status to the caller unchanged.
 */
class SkillViewModelGetItemsStatusOnSuccess(private val onSuccess: (SkillItemStatus) -> Unit) : suspend (SkillItemStatus) -> Unit {
    override suspend fun invoke(status: SkillItemStatus) {
        onSuccess.invoke(status)
    }
}
