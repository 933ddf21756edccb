package cn.calravio.chatroom

import cn.calravio.common.core.config.ServerEnvManager
import cn.calravio.common.core.data.UserInfo
import cn.calravio.common.net.service.networkModule
import cn.calravio.common.utils.ClickUtils
import cn.calravio.common.utils.UserUtils
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.core.module.Module
import org.robolectric.RuntimeEnvironment
import com.google.gson.Gson
import java.net.HttpURLConnection
import java.net.URL
import stub.backend.BackendServer
import stub.backend.Room
import stub.backend.User

/** The stand-in backend the app's v1/v2 hosts point at, Koin with the app's network module and [modules]. */
class RoomFeatureBackend(vararg modules: Module) {
    val server = BackendServer()
    private val tokens = HashMap<String, String>()

    init {
        // A new process knows no earlier tap; the test clock starts over with each test.
        ClickUtils::class.java.getDeclaredField("lastClickTime").apply { isAccessible = true }.setLong(null, 0L)
        val url = server.start()
        ServerEnvManager.getCurrentServerEnv().mobPlusUrl = url
        ServerEnvManager.getCurrentServerEnv().mobPlusUrlV2 = url
        stopKoin()
        startKoin {
            androidContext(RuntimeEnvironment.getApplication())
            modules(listOf(networkModule) + modules)
        }
    }

    /** A registered user; with [signIn] the app holds their login as after signing in. */
    fun user(name: String, signIn: Boolean = false): User = synchronized(server.store) {
        val u = server.store.newUser("1380000" + (1000 + server.store.users.size))
        u.name = name
        val token = server.store.login(u)["token"].toString()
        tokens[u.uid] = token
        if (signIn) UserUtils.updateLoginUserInfo(UserInfo(uid = u.uid, token = token, name = name))
        u
    }

    /** A room of [type] owned by [owner], as made when its owner first opened it. */
    fun room(owner: User, name: String, type: String = "normal"): Room = synchronized(server.store) {
        Room(server.store.id(), owner.uid, type).also { it.name = name; server.store.rooms[it.roomId] = it }
    }

    /** What [user] does on their own phone: a POST to the backend with their token; returns the answer's data. */
    fun call(user: User, path: String, body: Map<String, Any?>): Map<*, *>? {
        val c = URL(server.baseUrl + path).openConnection() as HttpURLConnection
        c.requestMethod = "POST"
        c.doOutput = true
        c.setRequestProperty("token", tokens[user.uid])
        c.setRequestProperty("Content-Type", "application/json")
        c.outputStream.use { it.write(Gson().toJson(body).toByteArray()) }
        val answer = c.inputStream.use { Gson().fromJson(it.reader(), Map::class.java) }
        return answer["data"] as? Map<*, *>
    }

    fun stop() {
        stopKoin()
        server.stop()
    }
}
