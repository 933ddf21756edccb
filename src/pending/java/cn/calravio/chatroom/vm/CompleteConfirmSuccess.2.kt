package cn.calravio.chatroom.vm

class CompleteConfirmSuccess(
    private val success: (Any) -> Unit
) {

    /**
     * Hands the untyped result to the caller's callback; no state is stored here.
     */
    suspend operator fun invoke(any: Any) {
        success.invoke(any)

    }

}
