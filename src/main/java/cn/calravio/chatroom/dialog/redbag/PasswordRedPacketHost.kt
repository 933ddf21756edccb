/*
 * Handles joining a password packet: it checks the phrase first. If the packet's join mode
 * requires collecting the room and the user hasn't, it calls requestCollect and shows the phrase
 * only on success, otherwise toasting the failure message.
 */
package cn.calravio.chatroom.dialog.redbag

import cn.calravio.chatroom.dialog.redbag.model.PasswordRedPacketActive
import cn.calravio.common.utils.ToastUtils

interface PasswordRedPacketHost {
    fun onPasswordRedPacketJoin(active: PasswordRedPacketActive)

    fun onPasswordRedPacketCreated() {}
}

fun participateInPasswordRedPacket(
    active: PasswordRedPacketActive,
    currentCollected: Boolean?,
    requestCollect: (onSuccess: () -> Unit, onFailure: (String?) -> Unit) -> Unit,
    showPhrase: (String) -> Unit
) {
    val packet = active.packet ?: return
    val phrase = packet.chatContent?.trim().orEmpty()
    if (phrase.isBlank()) {
        ToastUtils.show("口令内容异常，请稍后重试")
        return
    }
    // A non-null currentCollected overrides mine.collected, and a missing mine counts as not
    // collected.
    val localCollected = currentCollected ?: active.mine?.collected == true
    // 需要收藏房间的口令包：未收藏时先收藏，成功后再展示口令
    if (packet.joinMode == "followAndChat" && !localCollected) {
        requestCollect(
            { showPhrase(phrase) },
            { msg ->
                ToastUtils.show(
                    if (msg.isNullOrBlank()) "收藏房间失败，请重试" else msg
                )
            }
        )
    } else {
        showPhrase(phrase)
    }
}
