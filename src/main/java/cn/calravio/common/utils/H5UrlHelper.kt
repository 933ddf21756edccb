/*
 * Builds the URL of the wealth or charm level H5 page by appending query parameters to
 * H5UrlConfig.WEALTH_OR_CHARM_LEVEL. The two methods differ only in tab, which is 1 for wealth and
 * 2 for charm, and in which value they report. head is always added, while nickname and uid are
 * added only when non-empty.
 */
package cn.calravio.common.utils

import cn.calravio.common.H5UrlConfig
import cn.calravio.common.extension.value
import java.net.URLEncoder

object H5UrlHelper {

    /**
     * Encodes the text as UTF-8 form data, so a space becomes +, and null stays null.
     */
    private fun encode(s: String?): String? = s?.let { URLEncoder.encode(it, "UTF-8") }

    /**
     * 获取财富等级 H5 地址
     *
     * @param wealthValue 财富值
     * @param headUrl 用户头像
     * @param nickname 用户昵称（可为空）
     * @param uid 用户 ID（可为空）
     * @return 完整的 H5 URL
     */
    fun getWealthLevelUrl(
        wealthValue: Long?,
        headUrl: String?,
        nickname: String? = "",
        uid: String? = ""
    ): String {
        // tab= is appended straight after the base with no separator, so the base has to end where
        // a query parameter may start.
        return StringBuilder(H5UrlConfig.WEALTH_OR_CHARM_LEVEL).apply {
            // If the quotient's text is longer than two characters, only its first character is
            // kept: "45" stays "45", but "1234" becomes "1".
            val level = (value(wealthValue) / 100)
                .toString()
                .let { if (it.length > 2) it.substring(0, 1) else it }

            // levelVal carries the raw value without encoding, and a null value becomes the text
            // null.
            append("tab=").append(1).append("&")
                .append("VipLevel=").append(level).append("&")
                .append("levelVal=").append(wealthValue).append("&")
                .append("head=").append(encode(headUrl))

            if (!nickname.isNullOrEmpty()) {
                append("&").append("nickname=").append(encode(nickname))
            }

            if (!uid.isNullOrEmpty()) {
                append("&").append("uid=").append(encode(uid))
            }
        }.toString()
    }

    /**
     * 获取魅力等级 H5 地址
     *
     * @param charmValue 魅力值
     * @param headUrl 用户头像
     * @param nickname 用户昵称（可为空）
     * @param uid 用户 ID（可为空）
     * @return 完整的 H5 URL
     */
    fun getCharmLevelUrl(
        charmValue: Long?,
        headUrl: String?,
        nickname: String? = "",
        uid: String? = ""
    ): String {
        return StringBuilder(H5UrlConfig.WEALTH_OR_CHARM_LEVEL).apply {
            // Same level rule as the wealth URL.
            val level = (value(charmValue) / 100)
                .toString()
                .let { if (it.length > 2) it.substring(0, 1) else it }

            append("tab=").append(2).append("&")
                .append("VipLevel=").append(level).append("&")
                .append("levelVal=").append(charmValue).append("&")
                .append("head=").append(encode(headUrl))

            if (!nickname.isNullOrEmpty()) {
                append("&").append("nickname=").append(encode(nickname))
            }
            if (!uid.isNullOrEmpty()) {
                append("&").append("uid=").append(encode(uid))
            }
        }.toString()
    }
}
