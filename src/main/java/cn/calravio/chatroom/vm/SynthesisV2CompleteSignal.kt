/*
 * Signals completion by storing a fresh Any(), which never equals the previously stored value.
 */
package cn.calravio.chatroom.vm

internal suspend fun ChatGameViewModel.synthesisV2CompleteSignal(){
    synthesisV2Complete.value = Any()
}
