/*
 * Forwards a phrase string to the activity's showPasswordPacketPhrase method.
 */
package cn.calravio.chatroom.activity

internal class ShowPasswordPacketPhraseAction(
    private val receiver: GameRoomActivity
) : (String) -> Unit {
    override fun invoke(phrase: String) {
        receiver.showPasswordPacketPhrase(phrase)
    }
}
