/*
 * Feeds the same detail and request map to both ViewModel classes, whose roomDetailSuccess takes
 * them in opposite argument order, and records what each callback receives.
 */
package cn.calravio.chatroom.vm

import cn.calravio.chatroom.api.ChatRoomService
import cn.calravio.chatroom.entity.RoomDetailData
import cn.calravio.chatroom.repository.ChatResitory
import java.lang.reflect.Proxy
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** A room detail answer in the room ViewModels: what the caller's success callback reads of it. */
@RunWith(RobolectricTestRunner::class)
class RoomDetailSuccessTest {

    private fun repository(): ChatResitory = ChatResitory(Proxy.newProxyInstance(
        ChatRoomService::class.java.classLoader, arrayOf(ChatRoomService::class.java)
    ) { _, method, _ -> throw UnsupportedOperationException(method.name) } as ChatRoomService)

    /**
     * Every field except one is null, so the type and tab that the callbacks see can come only
     * from the request map.
     */
    private fun detail() = RoomDetailData(null, null, null, null, null, null, null, null, null, "r1", null, null, null)

    @Test
    fun theSuccessCallbackReadsTheRequestedTypeAndTab() {
        val seen = ArrayList<Pair<Int?, Int?>>()
        val request = mapOf<String, Any>("roomId" to "r1", "type" to 2, "tabIndex" to 1)
        ChatViewModel2(repository()).roomDetailSuccess(detail(), { seen.add(it.roomClassify to it.tabIndex) }, request)
        ChatViewModelAuction(repository()).roomDetailSuccess(request, { seen.add(it.roomClassify to it.tabIndex) }, detail())
        // Each ViewModel's callback sees roomClassify 2 and tabIndex 1, once each.
        assertEquals(listOf(2 to 1, 2 to 1), seen)
    }
}
