/*
 * Marks the activity game agreement complete by storing a new Any() in the model, so each call
 * sets a value distinct from the last.
 */
package cn.calravio.chatroom.vm

internal fun interface ActivityGameAgreementComplete {
    suspend operator fun invoke()
}

internal class ModelActivityGameAgreementComplete(
    private val model: ChatViewModel,
) : ActivityGameAgreementComplete {
    override suspend fun invoke() {
        model.getActivityGameAgreementComplete.value = Any()
    }
}
