package com.torsalix.quleban

import android.webkit.WebView
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The game page's bridge: the config it hands to the page's getConfig callback. */
@RunWith(RobolectricTestRunner::class)
class QulebanNativeBridgeTest {

    @Test
    fun getConfigCallsOnlyAPlainFunctionName() {
        val bridge = QulebanNativeBridge(
            configProvider = { QulebanConfig(appChannel = "c", appId = 1L, userId = "u1", roomId = "r1") },
            identityProvider = { QulebanBridgeIdentity("1", "secret", "https://hall", 7) },
            safeAreaProvider = { null },
            listenerProvider = { null },
            isActive = { true },
            onDestroyFromJs = {},
            onConfigDelivered = {},
            onGameReady = {},
            onAudio = {},
        )
        val view = WebView(RuntimeEnvironment.getApplication())
        bridge.attach(view)

        bridge.getConfig("""{"jsCallback":"onConfig()"}""")
        assertNull(shadowOf(view).lastEvaluatedJavascript)

        bridge.getConfig("""{"jsCallback":"onConfig"}""")
        val js = shadowOf(view).lastEvaluatedJavascript
        assertTrue(js, js.contains("onConfig(c);"))
    }
}
