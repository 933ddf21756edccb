/*
 * Checks the merge of the shown packet list with a freshly fetched one, in one small case that
 * hits each rule at once.
 */
package cn.calravio.chatroom.dialog.redbag

import cn.calravio.chatroom.dialog.redbag.model.PasswordRedPacket
import cn.calravio.chatroom.dialog.redbag.model.PasswordRedPacketActive
import org.junit.Assert.assertEquals
import org.junit.Test

/** The password red packet list keeps the order the user sees while it is refreshed. */
class PasswordRedPacketOrderTest {
    private fun packet(id: String, status: String = "waiting") =
        PasswordRedPacketActive(status = status, packet = PasswordRedPacket(packetId = id, status = status))

    @Test
    fun refreshKeepsShownOrderReplacesDataDropsGoneAndAppendsNew() {
        val shown = listOf(packet("A"), packet("B"), packet("C"))
        // In the fresh list B is absent, C has a new status, D is new and A sits last, so only the
        // shown order can keep A first.
        val latest = listOf(packet("C", "drawn"), packet("D"), packet("A"))

        val merged = mergePasswordPacketsKeepingOrder(shown, latest)

        assertEquals(listOf("A", "C", "D"), merged.map { it.packet?.packetId })
        assertEquals("drawn", merged[1].status)
    }
}
