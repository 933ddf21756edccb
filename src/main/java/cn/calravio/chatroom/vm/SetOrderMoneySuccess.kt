/*
 * Passes each result straight to the success callback supplied at construction.
 */
package cn.calravio.chatroom.vm

internal class SetOrderMoneySuccess(private val success: (Any) -> Unit) {
    suspend operator fun invoke(result: Any) {
        success(result)
    }
}
