/*
 * Sends a gift straight to the backend over HTTP, as the sender's client would, then opens
 * HeadLinesActivity and checks that its text names the gift and the sender. The sender is given
 * 1000 diamonds so it can pay for the gift.
 */
package com.galnoto.guoguo.activity

import com.galnoto.guoguo.testing.StandInApplication
import com.galnoto.guoguo.testing.StandIns
import com.galnoto.guoguo.testing.screenText
import com.galnoto.guoguo.testing.settle
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** A gift of 520 diamonds or more, sent by anyone, shows on the headlines screen with its sender. */
@RunWith(RobolectricTestRunner::class)
@Config(application = StandInApplication::class)
class HeadLinesTest {

    /** Other tests start Koin themselves. */
    @After
    fun stopApp() = stopKoin()

    @Test
    fun aBigGiftShowsInTheHeadlines() {
        val receiver = StandIns.signIn("13900000162", "收礼的人")
        val sender = StandIns.signIn("13900000161", "送跑车的人")
        StandIns.backend.addDiamonds(sender, 1000)
        // The sender's client sends a 520-diamond gift.
        val token = synchronized(StandIns.backend.store) { StandIns.backend.store.tokens.entries.first { it.value == sender }.key }
        val body = """{"giftId":"4","num":1,"tos":["$receiver"]}""".toRequestBody("application/json".toMediaType())
        // The sender's token is found by reverse lookup in the store's token map and sent in a
        // token header. A non-success response fails the test with the response body as the
        // message.
        OkHttpClient().newCall(Request.Builder().url(StandIns.backend.baseUrl + "gift/brush").header("token", token).post(body).build())
            .execute().use { assertTrue(it.body!!.string(), it.isSuccessful) }

        val screen = Robolectric.buildActivity(HeadLinesActivity::class.java).setup().get()
        // The headlines load after the screen opens, so the test waits for 跑车 to appear before
        // reading the text once for both checks.
        settle(400) { "跑车" in screenText(screen) }
        val text = screenText(screen)
        assertTrue(text.toString(), "送跑车的人" in text && "跑车" in text)
    }
}
