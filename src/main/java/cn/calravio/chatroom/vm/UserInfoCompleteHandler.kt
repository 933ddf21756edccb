package cn.calravio.chatroom.vm

class UserInfoCompleteHandler {
    // Nothing to do once the user info request has finished
    suspend operator fun invoke() {}
}
