// Stand-in for the app's HTTP backend (see BackendServer): start-up, login, account and profile endpoints.
package stub.backend

import java.util.Base64
import kotlin.random.Random

/**
 * The app config the operators set (a JSON text): the hosts of the app's own animations and pictures (SvgaPath, the
 * gift wall's banner, the rockets) are the CDN's origins, so the app sends those addresses to its CDN host
 * (`guoguo.cdn.host`: this server's HTTPS side).
 */
const val APP_CONFIG = """{"common":{"originHostL":["cdn.voiceroom.example","cdn.app.example","cdn.rocket-assets.example"]}}"""

/** The host the request came in on, as the base URL the app reaches this server at. */
private fun Req.base() = "http://${header("Host")}/"

/** A phone or ID card number, sent plain or as Base64 of its characters. */
private fun Req.number(key: String = "phone"): String {
    val v = str(key)
    if (v.matches(Regex("\\+?\\d+[Xx]?"))) return v
    return runCatching { String(Base64.getDecoder().decode(v)) }.getOrDefault(v)
}

/** An account by its uid, or by the phone of its first account. */
private fun Store.account(key: String): User =
    users[key] ?: users.values.firstOrNull { key.isNotEmpty() && it.phone == key } ?: throw ApiError(0, "账号不存在")

/** The phone a one-key login token was issued for (the number-auth SDK stand-in's token is Base64 of the SIM's number). */
private fun carrierPhone(token: String): String =
    runCatching { String(Base64.getDecoder().decode(token)) }.getOrDefault("").takeIf { it.matches(Regex("\\+?\\d+")) }
        ?: throw ApiError(0, "一键登录失败")

/** A name and an 18-character ID number whose last character is its check digit (GB 11643: ISO 7064 MOD 11-2). */
private fun validIdentity(name: String, card: String): Boolean {
    if (name.isBlank() || !card.matches(Regex("\\d{17}[\\dXx]"))) return false
    val weights = intArrayOf(7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2)
    return "10X98765432"[(0 until 17).sumOf { (card[it] - '0') * weights[it] } % 11] == card[17].uppercaseChar()
}

private fun Store.checkCode(phone: String, code: String) {
    if (code.isEmpty() || smsCodes[phone] != code) throw ApiError(10001, "验证码错误")
}

internal fun BackendServer.accountRoutes() {
    val s = store
    on("user/start", open = true) { emptyMap<String, Any>() }
    on("user/reportAction", open = true) { emptyMap<String, Any>() }
    on("user/getSwitchAndVersion", open = true) { r ->
        mapOf(
            "switch" to false, "verifySignature" to false, "homePageIndex" to emptyList<Any>(), "homePage" to "page2",
            "version" to s.appVersion.ifEmpty { r.header("version").orEmpty() }, "forceUpdate" to false, "updateContent" to s.updateContent,
            "openFastLogin" to true, "zbzxWeb" to false, "shieldingEffect" to "",
        )
    }
    on("basisAppConfigService.AppConfigService/GetAppConfig", open = true) { mapOf("deviceType" to "android", "content" to APP_CONFIG) }
    on("basisAppConfigService.AppConfigService/GetAndroidApkUrl", open = true) { r ->
        if (s.apk == null) emptyMap<String, Any>() else mapOf("apkInfo" to r.base() + "apk/guoguo-${s.appVersion}.apk")
    }
    // The backend list on the CDN: this server for both API versions.
    val backends = { r: Req -> mapOf("list" to listOf(mapOf("apiV1" to r.base(), "apiV2" to r.base(), "imApi" to ""))) }
    on("backend/conf_a.ini", open = true, backends)
    on("backend/conf_a_t.ini", open = true, backends)

    on("sms/sendVerificationCode", open = true) { r ->
        val phone = r.number()
        val code = (1..6).map { Random.nextInt(10) }.joinToString("")
        s.smsCodes[phone] = code
        println("SMS to $phone (${r.str("scene")}): $code")
        emptyMap<String, Any>()
    }
    // A phone with its SMS code lists the phone's accounts; a phone seen for the first time gets one.
    on("user/getAccountList", open = true) { r ->
        val phone = r.number()
        s.checkCode(phone, r.str("verificationCode"))
        val accounts = s.users.values.filter { it.phone == phone }.ifEmpty { listOf(s.newUser(phone)) }
        mapOf("usersInfo" to accounts.map { it.json() })
    }
    on("user/loginByUid", open = true) { r ->
        val user = s.account(r.str("uid"))
        when {
            r.str("verificationCode").isNotEmpty() -> s.checkCode(user.phone, r.str("verificationCode"))
            r.str("atoken").isNotEmpty() -> if (carrierPhone(r.str("atoken")) != user.phone) throw ApiError(0, "登录失败")
            user.password.isEmpty() || user.password != r.str("password") -> throw ApiError(0, "账号或密码错误")
        }
        s.login(user)
    }
    // One-key login: the carrier token stands for the phone it was issued to; it lists the phone's accounts, a phone seen
    // for the first time gets one.
    on("user/oneKeyLoginAliYun", open = true) { r ->
        val phone = carrierPhone(r.str("atoken"))
        val accounts = s.users.values.filter { it.phone == phone }.ifEmpty { listOf(s.newUser(phone)) }
        mapOf("usersInfo" to accounts.map { it.json() })
    }
    on("user/oneKeyLoginWx", open = true) { r ->
        val code = r.str("code")
        if (code.isEmpty()) throw ApiError(0, "微信登录失败")
        val user = s.devices["wx:$code"]?.let { s.users[it] } ?: s.newUser("").also { s.devices["wx:$code"] = it.uid }
        s.login(user)
    }
    on("user/resetPassword", open = true) { r ->
        val user = s.account(r.str("uid"))
        s.checkCode(user.phone, r.str("verificationCode"))
        user.password = r.str("password")
        emptyMap<String, Any>()
    }
    on("user/bindPhone") { r ->
        val phone = r.number()
        s.checkCode(phone, r.str("verificationCode"))
        r.me.phone = phone
        emptyMap<String, Any>()
    }
    // Changing the phone: the code sent to the account's present phone proves its owner.
    on("user/verifyVCode") { r -> s.checkCode(r.me.phone, r.str("verificationCode").ifEmpty { r.str("VCode") }); emptyMap<String, Any>() }
    on("user/delAccount") { r ->
        s.checkCode(r.me.phone, r.str("vCode"))
        s.users.remove(r.me.uid)
        s.tokens.values.removeAll { it == r.me.uid }
        s.rooms.values.forEach { it.leave(r.me.uid) }
        emptyMap<String, Any>()
    }
    on("user/getAccountInfo") { r ->
        val me = r.me
        mapOf("accountInfo" to mapOf(
            "uid" to me.uid, "phone" to me.json(self = true)["phone"], "qq" to "",
            "isRealNameAuth" to me.realName.isNotEmpty(), "password" to me.password.isNotEmpty(),
        ))
    }
    on("user/getInitialAvatars") { r -> mapOf("boy" to listOf(r.base() + "avatar/boy.png"), "girl" to listOf(r.base() + "avatar/girl.png")) }
    on("user/initUserInfo") { r ->
        r.me.name = r.str("name")
        r.me.avatar = r.str("avatar")
        r.me.sex = r.int("sex")
        emptyMap<String, Any>()
    }
    // Invite codes: a user's code is their uid; a new user binds the code of whoever invited them, and reads it back.
    on("basis.InviteCodeService/GetInviteCode") { r -> mapOf("inviteCode" to s.inviters[r.me.uid].orEmpty()) }
    on("basis.InviteCodeService/BindInviteCode") { r ->
        val code = r.str("inviteCode")
        if (code == r.me.uid || code !in s.users) throw ApiError(-31003, "邀请码无效")
        s.inviters[r.me.uid] = code
        emptyMap<String, Any>()
    }

    // Profile: what an edit writes shows on the next read.
    on("user/getUserInfo") { r ->
        val uid = r.str("uid").ifEmpty { r.me.uid }
        s.user(uid).json(self = uid == r.me.uid)
    }
    on("user/updateUserInfo") { r ->
        val me = r.me
        if (r.has("name")) me.name = r.str("name")
        if (r.has("avatar")) me.avatar = r.str("avatar")
        if (r.has("birth")) me.birth = r.str("birth").toDoubleOrNull()?.toLong() ?: 0L
        if (r.has("city")) me.city = r.str("city")
        if (r.has("slogan")) me.slogan = r.str("slogan")
        if (r.has("sex")) me.sex = r.int("sex")
        mapOf("userInfo" to me.json(self = true))
    }
    on("user/setSex") { r -> r.me.sex = r.int("sex"); emptyMap<String, Any>() }
    on("photo/upload") { r ->
        (r.params["photos"] as? List<*>).orEmpty().mapNotNull { (it as? Map<*, *>)?.get("photo")?.toString() }.forEach { r.me.photos.add(it) }
        emptyMap<String, Any>()
    }
    on("photo/del") { r ->
        val urls = (r.params["photos"] as? List<*>).orEmpty().mapNotNull { (it as? Map<*, *>)?.get("photo")?.toString() }.toSet()
        r.me.photos.removeAll { it in urls }
        emptyMap<String, Any>()
    }
    on("user/voice/upload") { r ->
        r.me.voices.clear()
        r.me.voices.add(r.str("voice") to r.int("duration"))
        emptyMap<String, Any>()
    }
    on("user/voice/del") { r -> r.me.voices.clear(); emptyMap<String, Any>() }

    // Real-name check: the face verification started for a name and ID card (the device's camera and liveness check done),
    // once described, marks the user verified when the name and ID number are well formed; otherwise it fails as the
    // app's own words say.
    on("gameBuddy/isRealNameAuth") { r -> mapOf("isAuth" to r.me.realName.isNotEmpty(), "IDCard" to r.me.idCard, "realName" to r.me.realName) }
    on("gameBuddy/initFaceVerify") { r ->
        val certifyId = s.id()
        s.faceVerifies[certifyId] = Triple(r.me.uid, r.str("certName"), r.number("certNo"))
        mapOf("certifyId" to certifyId)
    }
    on("gameBuddy/describeFaceVerify") { r ->
        val (uid, name, card) = s.faceVerifies[r.str("certifyId")]?.takeIf { it.first == r.me.uid } ?: throw ApiError(0, "认证失败")
        if (!validIdentity(name, card)) throw ApiError(0, "人脸认证失败")
        s.user(uid).apply { realName = name; idCard = card }
        emptyMap<String, Any>()
    }
    on("gameBuddy/idCardCheck") { r -> mapOf("pass" to validIdentity(r.str("name"), r.number("cardNo"))) }
}
