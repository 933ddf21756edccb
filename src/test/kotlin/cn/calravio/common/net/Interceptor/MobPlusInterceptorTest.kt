package cn.calravio.common.net.Interceptor

import android.util.Base64
import cn.calravio.common.BaseApplication
import cn.calravio.common.core.config.ServerEnv
import cn.calravio.common.core.config.ServerEnvManager
import cn.calravio.common.core.data.UserInfo
import cn.calravio.common.utils.AppInfoUtils
import cn.calravio.common.utils.MmkvHelper
import cn.calravio.common.utils.UserUtils
import com.solvimex.im.nim.ShadowMMKV
import com.sun.net.httpserver.HttpServer
import java.net.InetAddress
import java.net.InetSocketAddress
import java.security.MessageDigest
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The headers MobPlusInterceptor puts on every API request: the signature over query, body and
 * timestamp, the app's identity, the token, the device headers once the user agreed to the privacy
 * terms, sm_token only on the login/SMS paths; and the v1 host rewrite to the configured backend.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = BaseApplication::class, shadows = [ShadowMMKV::class], instrumentedPackages = ["com.tencent.mmkv"])
class MobPlusInterceptorTest {

    private class Received(val path: String, val headers: Map<String, String>)

    private lateinit var server: HttpServer
    private val received = LinkedBlockingQueue<Received>()
    private val client = OkHttpClient.Builder().addInterceptor(MobPlusInterceptor()).build()
    private val prdV1 = ServerEnv.Prd.mobPlusUrl

    @Before
    fun startServer() {
        // A fresh install: the privacy terms not yet accepted, though the app keeps that answer for the process.
        MmkvHelper.put("params_sp_is_show_user_agreement", false)
        AppInfoUtils::class.java.getDeclaredField("isAlreadyShow").apply { isAccessible = true }.setBoolean(null, false)
        server = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0)
        server.createContext("/") { exchange ->
            val headers = exchange.requestHeaders.entries.associate { it.key.lowercase() to it.value.first() }
            received.add(Received(exchange.requestURI.path, headers))
            val body = """{"code":1,"data":null,"message":""}""".toByteArray()
            exchange.sendResponseHeaders(200, body.size.toLong())
            exchange.responseBody.use { it.write(body) }
        }
        server.start()
        ServerEnvManager.setCurrentServer(ServerEnv.Prd)
    }

    @After
    fun stopServer() {
        server.stop(0)
        ServerEnv.Prd.mobPlusUrl = prdV1
    }

    private val base get() = "http://${server.address.hostString}:${server.address.port}"

    private fun send(url: String, body: String? = null): Received {
        val builder = Request.Builder().url(url)
        if (body != null) builder.post(body.toRequestBody("application/json".toMediaType()))
        client.newCall(builder.build()).execute().close()
        return received.poll(5, TimeUnit.SECONDS)!!
    }

    private fun md5(text: String) =
        MessageDigest.getInstance("MD5").digest(text.toByteArray()).joinToString("") { "%02x".format(it) }

    @Test
    fun signsRequestsAndAddsIdentityThenDeviceHeadersAfterAgreement() {
        val body = """{"phone":"13800000000","code":"1234"}"""
        val request = send("$base/user/loginByUid?b=2&a=1", body)

        val ts = request.headers.getValue("timestamp")
        // Sorted characters of query + body + timestamp + the production secret, Base64, then MD5.
        val merged = ("b=2&a=1" + body + ts + "SIGN_SECRET_PLACEHOLDER").toCharArray().sorted().joinToString("")
        val base64 = Base64.encodeToString(merged.toByteArray(), Base64.NO_WRAP)
        assertEquals(md5(base64), request.headers["sign"])
        assertEquals(md5(base64.uppercase()), request.headers["sign1"])

        // OkHttp's bridge adds the body's charset to the interceptor's Content-Type.
        assertEquals("application/json", request.headers["content-type"]?.substringBefore(';'))
        assertEquals("android", request.headers["platform"])
        assertEquals("4.3.5", request.headers["version"])
        assertNotNull(request.headers["channel"])
        assertEquals("1", request.headers["reg_from"])
        // Before the privacy terms are accepted no device header is sent.
        assertNull(request.headers["androidid"])
        assertNull(request.headers["sm_token"])

        // After agreement (the app keeps that answer for the process), the token, the device
        // headers and, on login and SMS paths only, sm_token are added.
        MmkvHelper.put("params_sp_is_show_user_agreement", true)
        UserUtils.updateLoginUserInfo(UserInfo(uid = "1001", token = "token-1001"))

        val login = send("$base/sms/sendVerificationCode?phone=13800000000")
        assertEquals("token-1001", login.headers["token"])
        assertNotNull(login.headers["device"])
        assertNotNull(login.headers["os_version"])
        assertNotNull(login.headers["androidid"])
        assertNotNull(login.headers["sm_token"])

        val other = send("$base/room/list")
        assertEquals("token-1001", other.headers["token"])
        assertFalse(other.headers.containsKey("sm_token"))
    }

    @Test
    fun v1HostIsRewrittenToTheConfiguredBackend() {
        ServerEnv.Prd.mobPlusUrl = "$base/"
        val request = send("http://v1.voice.example:${server.address.port}/user/getSwitchAndVersion")
        assertEquals("/user/getSwitchAndVersion", request.path)
    }
}
