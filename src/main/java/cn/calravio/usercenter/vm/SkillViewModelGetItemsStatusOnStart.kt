package cn.calravio.usercenter.vm

/**
 * Start step of getItemsStatus: runs the caller's start hook.
 */
class SkillViewModelGetItemsStatusOnStart(private val onStart: () -> Unit) : suspend () -> Unit {
    override suspend fun invoke() {
        onStart.invoke()
    }
}
