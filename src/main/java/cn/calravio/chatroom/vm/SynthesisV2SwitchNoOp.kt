package cn.calravio.chatroom.vm

// Intentionally empty.
internal suspend fun ChatGameViewModel.synthesisV2SwitchNoOp(){}
