package cn.calravio.chatroom.interactgift

import cn.calravio.chatroom.entity.GiftsMessageV2
import com.google.gson.Gson
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

/** A magic gift broadcast in the room becomes one seat effect per receiver, for as long as the gift lasts. */
class SeatMagicGiftMapperTest {
    private fun broadcast(sendAt: Long, duration: Long, vararg tos: String?): GiftsMessageV2 = Gson().fromJson(
        """{"from":{"uid":"9"},"gift":{"giftId":"31","mikeAnimationUrl":"https://cdn.example/seat.mp4","duration":$duration},
            "tos":[${tos.joinToString(",") { if (it == null) "{}" else """{"uid":"$it"}""" }}]}""",
        GiftsMessageV2::class.java
    ).apply { this.sendAt = sendAt }

    @Test
    fun eachReceiverGetsASeatEffectUntilTheGiftRunsOut() {
        val now = System.currentTimeMillis()
        val items = SeatMagicGiftMapper.map(broadcast(now - 10_000, 60, "1", null, "2", "1"))!!

        // A receiver without uid is skipped; the same receiver twice keeps two effects.
        assertEquals(listOf("1", "2", "1"), items.map { it.targetUid })
        assertEquals(3, items.map { it.giftMsgId }.toSet().size)
        assertEquals(now + 50_000, items[0].expireAtMs)
        assertEquals(60_000L, items[0].durationMs)

        // A gift whose time has run out, or one sent "in the future" by a fast clock, plays no longer than its duration.
        assertNull(SeatMagicGiftMapper.map(broadcast(now - 61_000, 60, "1")))
        assertEquals((now + 60_000).toDouble(), SeatMagicGiftMapper.map(broadcast(now + 30_000, 60, "1"))!![0].expireAtMs.toDouble(), 1_000.0)
    }
}
