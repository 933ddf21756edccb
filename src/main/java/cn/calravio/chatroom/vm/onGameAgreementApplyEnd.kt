/*
 * Marks the agreement application request as finished.
 */
package cn.calravio.chatroom.vm

/** 活动游戏协议申请完成 */
suspend fun ChatViewModel.onGameAgreementApplyEnd() {
    // A fresh Any gives each completion a distinct value.
    getActivityGameAgreementApplyComplete.value = Any()
}
