package cn.calravio.chatroom.activity

/** 完成试音 成功 */
val CompleteAuditionSuccess = { result: Any ->

}
