package cn.calravio.chatroom.vm

class CompleteAuditionSuccess(
    private val success: (Any) -> Unit
) {

    /**
     * Passes the result on untouched; the callback decides how to interpret the Any value.
     */
    suspend operator fun invoke(any: Any) {
        success.invoke(any)

    }

}
