package cn.calravio.common.core.config

import cn.calravio.common.utils.MmkvHelper
import com.google.gson.Gson
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * Host failover: five failed requests on different paths in a row move the current environment to
 * the next backend of the list the splash screen stored; a success starts over, a repeated path is
 * not counted again.
 */
@RunWith(RobolectricTestRunner::class)
class ServerEnvManagerTest {

    private val v1 = ServerEnv.Prd.mobPlusUrl
    private val v2 = ServerEnv.Prd.mobPlusUrlV2

    @Before
    fun backendList() {
        ServerEnvManager.setCurrentServer(ServerEnv.Prd)
        val backends = listOf(
            BackendBean(apiV1 = "https://backup-v1.backend.test/", apiV2 = "https://backup-v2.backend.test/"),
            BackendBean(apiV1 = "https://other-v1.backend.test/", apiV2 = "https://other-v2.backend.test/"),
        )
        MmkvHelper.put("PARAMS_BACKENDR_CONFIG", Gson().toJson(backends))
        // A success clears any count left by an earlier test.
        ServerEnvManager.checkRequestCode(200, "https://v1.voice.example/user/info")
    }

    @After
    fun restore() {
        ServerEnv.Prd.mobPlusUrl = v1
        ServerEnv.Prd.mobPlusUrlV2 = v2
        MmkvHelper.delete("PARAMS_BACKENDR_CONFIG")
    }

    @Test
    fun fifthFailureOnDistinctPathsSwitchesToTheNextBackend() {
        repeat(4) { ServerEnvManager.checkRequestCode(502, "https://v1.voice.example/path$it?page=1") }
        assertEquals(v1, ServerEnvManager.getCurrentServerEnv().mobPlusUrl)

        ServerEnvManager.checkRequestCode(502, "https://v1.voice.example/path4")

        assertEquals("https://backup-v1.backend.test/", ServerEnvManager.currentServerEnv.mobPlusUrl)
        assertEquals("https://backup-v2.backend.test/", ServerEnvManager.currentServerEnv.mobPlusUrlV2)
        assertEquals("backup-v1.backend.test", ServerEnv.Prd.urlHost)
    }

    @Test
    fun successStartsTheCountOver() {
        repeat(4) { ServerEnvManager.checkRequestCode(500, "https://v1.voice.example/a$it") }
        ServerEnvManager.checkRequestCode(200, "https://v1.voice.example/ok")
        ServerEnvManager.checkRequestCode(500, "https://v1.voice.example/b")

        assertEquals(v1, ServerEnvManager.getCurrentServerEnv().mobPlusUrl)
    }

    @Test
    fun sameFailingPathIsCountedOnceWithoutStartingOver() {
        repeat(4) { ServerEnvManager.checkRequestCode(500, "https://v1.voice.example/b$it") }
        // The same path failing again (query ignored) is not counted a second time.
        ServerEnvManager.checkRequestCode(500, "https://v1.voice.example/b3?retry=1")
        assertEquals(v1, ServerEnvManager.getCurrentServerEnv().mobPlusUrl)

        ServerEnvManager.checkRequestCode(500, "https://v1.voice.example/c")

        assertNotEquals(v1, ServerEnvManager.getCurrentServerEnv().mobPlusUrl)
    }
}
