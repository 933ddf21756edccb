/*
 * Serializable profile for a hidden identity, whose three accessors each return the stored image
 * URL or, when that field is null, a fixed default image URL.
 */
package cn.calravio.common.core.data

import java.io.Serializable

data class MysteriousPerson(
    var uid:String?="",
    var name:String?="",
    var avatar:String?,
    var slogan:String?,
    var logo:String?,
    var logo1:String?,
):Serializable {
    /**
     * Only null triggers the default, so an empty avatar string is returned unchanged.
     */
    fun mysteriousHeadUrl(): String {
        return avatar ?: "https://cdn.voiceapp.example/customAvatar/1720495346367_61e0f8b7.png"
    }

    fun mysteriousLogo(): String? {
        return logo ?: "https://cdn.voiceapp.example/customAvatar/1720688137118_3f1b1da2.png"
    }

    fun mysteriousLogo1(): String {
        return logo1 ?: "https://cdn.voiceapp.example/customAvatar/7558696c679a9e0790cbfd31d4af6bd.png"
    }
}
