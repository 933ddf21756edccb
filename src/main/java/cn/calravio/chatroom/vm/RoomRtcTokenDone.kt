package cn.calravio.chatroom.vm

// The RTC token request has no start or complete action; this handler does nothing.
suspend fun roomRtcTokenDone(){
}
