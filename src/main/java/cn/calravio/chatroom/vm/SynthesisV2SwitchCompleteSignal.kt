/*
 * Signals switch completion with a fresh Any(), so each call stores a value distinct from earlier
 * ones.
 */
package cn.calravio.chatroom.vm

internal suspend fun ChatGameViewModel.synthesisV2SwitchCompleteSignal(){
    synthesisV2SwitchComplete.value = Any()
}
