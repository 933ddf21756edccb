package com.galnoto.guoguo.activity

import com.bralazo.chat.input.viewmodel.InputViewModel
import com.galnoto.guoguo.testing.StandInApplication
import com.galnoto.guoguo.testing.StandIns
import com.galnoto.guoguo.testing.screenText
import com.galnoto.guoguo.testing.settle
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.KoinContextHandler
import org.koin.core.context.loadKoinModules
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import unnamed.chatViewModel

/** Job 16: a gift of 520 diamonds or more, sent by anyone, shows on the headlines screen with its sender. */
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
        loadKoinModules(chatViewModel)
        val input: InputViewModel = KoinContextHandler.get().get()
        var sent = false
        input.sendGift("4", 1, listOf(receiver), "", { sent = true }, { throw AssertionError("${it?.code} ${it?.errorMessage}") })
        settle(400) { sent }

        val screen = Robolectric.buildActivity(HeadLinesActivity::class.java).setup().get()
        settle(400) { "跑车" in screenText(screen) }
        val text = screenText(screen)
        assertTrue(text.toString(), "送跑车的人" in text && "跑车" in text)
    }
}
