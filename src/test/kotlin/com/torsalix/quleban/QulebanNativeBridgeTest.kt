/*
 * Robolectric tests of the Quleban game page's bridge and its web container. bridge() builds a
 * bridge with a fixed config and identity, a null safe area and listener, and no-op callbacks. The
 * first test checks that getConfig evaluates JavaScript only when jsCallback is a plain function
 * name. The second test invokes the WebView client's callbacks directly, in the order HTTP error,
 * page started, page finished. It then expects the container to report only the error.
 */
package com.torsalix.quleban

import android.net.Uri
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.widget.FrameLayout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * The game page's bridge: the config it hands to the page's getConfig callback; and the game page's web container:
 * what it reports for the entry page's load.
 */
@RunWith(RobolectricTestRunner::class)
class QulebanNativeBridgeTest {

    /**
     * isActive returns true and the other callbacks do nothing, so the tests observe only the
     * evaluated script and the container's own callbacks.
     */
    private fun bridge() = QulebanNativeBridge(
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

    @Test
    fun getConfigCallsOnlyAPlainFunctionName() {
        val bridge = bridge()
        val view = WebView(RuntimeEnvironment.getApplication())
        bridge.attach(view)

        // The name carries parentheses, so no script is evaluated and lastEvaluatedJavascript
        // stays null.
        bridge.getConfig("""{"jsCallback":"onConfig()"}""")
        assertNull(shadowOf(view).lastEvaluatedJavascript)

        bridge.getConfig("""{"jsCallback":"onConfig"}""")
        val js = shadowOf(view).lastEvaluatedJavascript
        // Passing js as the message shows the whole script on failure. Only the call text
        // onConfig(c); is checked, not the rest of the script.
        assertTrue(js, js.contains("onConfig(c);"))
    }

    @Test
    fun anEntryPageAnsweringWithAnHttpErrorIsReportedOnlyAsAnError() {
        val host = FrameLayout(RuntimeEnvironment.getApplication())
        val container = QulebanWebContainer(bridge())
        container.attachTo(host)
        val view = host.getChildAt(0) as WebView
        val entry = "https://hall/game/index.html"
        val seen = mutableListOf<String>()
        // Records "ready" when the load finishes and the error text when it fails, so the order
        // and count of reports can be compared.
        container.loadRemoteUrl(entry, onFinished = { seen += "ready" }, onError = { seen += it })

        // The WebView reports the error status with the response headers, before the page starts.
        val request = object : WebResourceRequest {
            override fun getUrl() = Uri.parse(entry)
            override fun isForMainFrame() = true
            override fun isRedirect() = false
            override fun hasGesture() = false
            override fun getMethod() = "GET"
            override fun getRequestHeaders() = emptyMap<String, String>()
        }
        // The client is the one the container set in attachTo. Calling it directly simulates the
        // WebView's events without any network load.
        val client = shadowOf(view).webViewClient
        // A 404 for the main frame at the entry URL, sent before the page starts.
        client.onReceivedHttpError(view, request, WebResourceResponse("text/html", "utf-8", 404, "Not Found", emptyMap(), null))
        client.onPageStarted(view, entry, null)
        client.onPageFinished(view, entry)
        // Exactly one entry and no "ready" means the later onPageFinished did not count as a
        // successful load. The error is reported once, as "game page HTTP 404".
        assertEquals(listOf("game page HTTP 404"), seen)
    }
}
