/*
 * Holds the app's remote content configuration in a process-wide singleton and answers feature,
 * room, skin, ad and privacy questions from it. init parses the cached content JSON into
 * appContent once. Until then, or when a section is missing, the derived getters fall back to
 * false or null. URL rewriting follows one path: a configured origin host, or else the legacy
 * host, is swapped for the CDN host, and then duplicate slashes are collapsed.
 */
package cn.calravio.common.core.config

import android.net.Uri
import android.text.TextUtils
import cn.calravio.common.core.data.AppContentConfig
import cn.calravio.common.core.data.AppSkinConfigBean
import cn.calravio.common.core.data.HomeAd
import cn.calravio.common.core.data.HomePageIndexBean
import cn.calravio.common.extension.toSafeInt
import cn.calravio.common.skin.SKinManager
import cn.calravio.common.utils.AppInfoUtils
import cn.calravio.common.utils.AppStringUtils
import cn.calravio.common.utils.GsonUtils
import cn.calravio.common.utils.MmkvHelper
import cn.calravio.entity.ContentEntity

object AppSwitchConfig {
    private val DEFAULT_CDN_HOST get() = System.getProperty("guoguo.cdn.host", "cdn.voice-app.example/")
    private const val LEGACY_HOST = "media.oss-storage.example"

    private fun normalizeUrl(url: String): String {
        return url.replace(Regex("(?<=[^:])/+"), "/")
    }

    /**
     * Replaces the host only where it directly follows "://" and is followed by a port, a path or
     * the end of the string; a blank fromHost leaves the URL as is.
     */
    private fun replaceHost(url: String, fromHost: String, toHost: String): String {
        if (fromHost.isBlank()) return url
        val hostRegex = Regex("(?<=://)" + Regex.escape(fromHost) + "(?=[:/]|$)")
        return url.replace(hostRegex, toHost)
    }

    val cDNConfigHot: String
        get() {
            // A blank or missing configured host falls back to the default, and the result always
            // ends with "/".
            val cdnHost = appContent?.common?.cdnHost?.trim().takeUnless { it.isNullOrBlank() } ?: DEFAULT_CDN_HOST
            return if (cdnHost.endsWith("/")) cdnHost else "$cdnHost/"
        }

    val configAppUrl: String?
        get() = appContent?.common?.apkUrl

    val homeAd: HomeAd?
        get() {
            val ad = appContent?.skin?.homeAd ?: return null
            if (ad.homeAdStatus != "on") return null
            // An ad whose id equals the value stored under this key is not returned.
            if (MmkvHelper.getString(" homeAdld") == ad.homeAdId) return null
            return ad
        }

    var switch = false
    var appContent: AppContentConfig? = null
    var verifySignature = false
    val skinContent: AppSkinConfigBean?
        get() = if (hasMainSkin()) appContent?.skin else null

    fun getUrlPrefixReplace(url: String): String {
        val cdnHost = cDNConfigHot
        val originHostL = appContent?.common?.originHostL
        val matchedHost = originHostL?.firstOrNull { it.isNotBlank() && url.contains(it) }
        if (matchedHost != null) {
            return normalizeUrl(replaceHost(url, matchedHost, cdnHost))
        }

        var finalUrl = url
        if (finalUrl.contains(LEGACY_HOST)) {
            finalUrl = replaceHost(finalUrl, LEGACY_HOST, cdnHost)
        }
        return normalizeUrl(finalUrl)
    }

    val isOldPage: Boolean
        get() = appContent?.switch?.isOldPage() ?: false

    fun hasMainSkin(): Boolean {
        val skin = appContent?.skin ?: return false
        return skin.hasSkin()
    }

    /**
     * Parses only while appContent is null and the cache is non-empty, and returns true only then,
     * so later calls never reload the config.
     */
    fun init(): Boolean {
        val content = ContentEntity.contentCache
        if (appContent == null && !TextUtils.isEmpty(content)) {
            appContent = GsonUtils.jsonToObj(content, AppContentConfig::class.java)
            return true
        }
        return false
    }

    var homePageList: List<HomePageIndexBean> = ArrayList()
    var homePage = "page2"
    var version: String? = ""
    var forceUpdate: Boolean? = false
    var updateContent: String? = ""
    var openFastLogin: Boolean? = false
    var shieldingEffect: String? = ""
    var zbzxWeb: Boolean? = false

    val isDestroyMode: Boolean
        get() = appContent?.room?.isDestroyMode ?: false

    val isReEnterMode: Boolean
        get() = appContent?.room?.isUpperMicMode ?: false

    val isMuteModel: Boolean
        get() = appContent?.room?.isMuterMode ?: false

    val isMuterLog: Boolean
        get() = appContent?.room?.isMuterLog ?: false

    fun isOpen(): Boolean {
        AppInfoUtils.getChannel()
        return false
    }

    fun speakOnMic(): Boolean {
        return appContent?.room?.speakOnMic() ?: false
    }

    fun speakOnMic2(): Boolean {
        return appContent?.room?.speakOnMic2() ?: false
    }

    fun speakOnMic3(): Boolean {
        return appContent?.room?.speakOnMic3() ?: false
    }

    /**
     * Uses the same matching as getUrlPrefixReplace, but when no host matches, the original Uri is
     * returned without slash normalization.
     */
    fun replaceOssUrl(url: Uri): Uri {
        var finalUrl = url
        val urlString = url.toString()
        val cdnHost = cDNConfigHot
        val originHostL = appContent?.common?.originHostL
        val matchedHost = originHostL?.firstOrNull { it.isNotBlank() && urlString.contains(it) }
        if (matchedHost != null) {
            return Uri.parse(normalizeUrl(replaceHost(urlString, matchedHost, cdnHost)))
        }

        if (urlString.contains(LEGACY_HOST)) {
            finalUrl = Uri.parse(normalizeUrl(replaceHost(urlString, LEGACY_HOST, cdnHost)))
        }
        return finalUrl
    }

    fun showPrivacy(): Boolean {
        val ver = appContent?.common?.privacyVersion
        val saveVer = MmkvHelper.getString("privacy_version")
        // Versions are compared as integers with the dots removed: config "1.2.3" gives 123
        // against local "1.2.0" giving 120, so this returns true.
        if (!TextUtils.isEmpty(ver) && ver != saveVer) {
            val localVersion = AppInfoUtils.getVersionName().replace(".", "").toSafeInt()
            val nextVer = ver?.replace(".", "").toSafeInt()
            return nextVer > localVersion
        }
        return false
    }

    fun showVote(): Boolean {
        return appContent?.switch?.showVote() ?: false
    }

    fun topBarIsLight(): Boolean {
        // Night mode picks the dark skin, otherwise the white one; without a main skin this
        // returns false.
        val skin = if (SKinManager.isNightMode()) {
            skinContent?.dark
        } else {
            skinContent?.white
        }

        return skin != null && skin.isLight()
    }

    val isOpenMark: Boolean
        get() = AppStringUtils.equals(appContent?.home?.openMark, "on")

}
