package cn.calravio.chatroom.activity

import cn.calravio.common.utils.ToastUtils

/** 设置接单数成功回调：弹出「设置成功」。 */
internal object SetOrderCountSuccessToast : (Any) -> Unit {
    /**
     * The payload is ignored, so any successful response shows the same fixed text.
     */
    override fun invoke(p1: Any) {
        ToastUtils.show("设置成功")
    }
}
