/*
 * Counts a user's unread system notices and announcements against a fresh local backend for each
 * test. A user is created and signed in, and one notice for that user plus one announcement are
 * posted. Both unread counts must then be 1. Fetching the system message list must then bring the
 * notice count to 0.
 */
package com.bralazo.chat.viewmodel

import android.os.Looper
import cn.calravio.common.BaseApplication
import cn.calravio.common.core.config.ServerEnv
import cn.calravio.common.core.config.ServerEnvManager
import cn.calravio.common.core.data.UserInfo
import cn.calravio.common.net.RetrofitServiceProvider
import cn.calravio.common.net.service.networkModule
import cn.calravio.common.utils.UserUtils
import com.bralazo.chat.api.MessageService
import com.bralazo.chat.data.OfficialAnnouncementBean
import com.bralazo.chat.repository.ConversationRepository
import com.solvimex.im.nim.ShadowMMKV
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import retrofit2.Retrofit
import stub.backend.BackendServer

/** System messages and announcements as the message page counts them: unread until the list is read. */
@RunWith(RobolectricTestRunner::class)
@Config(application = BaseApplication::class, shadows = [ShadowMMKV::class], instrumentedPackages = ["com.tencent.mmkv"])
class SystemNoticeCountTest {

    private lateinit var backend: BackendServer

    @Before
    fun start() {
        backend = BackendServer()
        val url = backend.start()
        ServerEnv.Prd.mobPlusUrl = url
        ServerEnv.Prd.mobPlusUrlV2 = url
        ServerEnvManager.setCurrentServer(ServerEnv.Prd)
        startKoin { androidContext(RuntimeEnvironment.getApplication()); modules(networkModule) }
    }

    @After
    fun stop() {
        UserUtils.logout()
        stopKoin()
        backend.stop()
    }

    @Test
    fun noticesAndAnnouncementsCountUntilRead() {
        // Creating the user, logging in and posting the notice all happen under the store's lock,
        // which the server's threads also take.
        synchronized(backend.store) {
            val user = backend.store.newUser("13800000021")
            UserUtils.updateLoginUserInfo(UserInfo(uid = user.uid, token = backend.store.login(user)["token"].toString()))
            backend.store.notify(user.uid, "审核通过", "你的头像已通过审核")
        }
        // Posted through the server rather than the store, so it is taken outside the lock.
        backend.announce("版本更新", "新版本已上线")
        val repository = ConversationRepository(RetrofitServiceProvider.getKoin().get<Retrofit>().create(MessageService::class.java))
        val viewModel = ConversationViewModel(repository)

        // The suspend call is run blocking. A null response fails the check because its count is
        // then null, not 1.
        assertEquals(1, runBlocking { viewModel.getSystemMessageUnReadSuspend() }?.countUnReadNotice)
        var announcements: OfficialAnnouncementBean? = null
        viewModel.getOfficeAnnouncement({ announcements = it }, {})
        // Polls the main looper every 25 ms for up to 10 s until the callback has set
        // announcements.
        val end = System.currentTimeMillis() + 10_000
        while (announcements == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(25)
        }
        assertEquals(1, announcements?.countUnReadAnnouncement)
        // The latest announcement is the one just posted.
        assertEquals("版本更新", announcements?.latestAnnouncement?.title)

        // The system message page fetches the list, which marks it read.
        Thread.sleep(5)
        // The first page (null cursor) is fetched and the result ignored; only its side effect of
        // marking notices read matters.
        runBlocking { repository.getSystemMessage(null) }
        // Same query as before the fetch, now expecting no unread notices.
        assertEquals(0, runBlocking { viewModel.getSystemMessageUnReadSuspend() }?.countUnReadNotice)
    }
}
