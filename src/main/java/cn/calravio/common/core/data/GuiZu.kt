/*
 * Serializable record that Gson fills from JSON. Each SerializedName fixes the JSON key, so
 * renaming a Kotlin property leaves the wire format unchanged. Fields are nullable and have no
 * defaults, so keys missing from the JSON stay null.
 */
package cn.calravio.common.core.data

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Java serialization of an instance fails unless its non-null Danmu, Decorate, Emote and RedName
 * values are Serializable too.
 */
data class GuiZu(
    @field:SerializedName("bannerNotification") val bannerNotification: String?,
    @field:SerializedName("danmu") val danmu: Danmu?,
    @field:SerializedName("decorateList") val decorateList: List<Decorate>?,
    @field:SerializedName("durationDays") val durationDays: Int?,
    @field:SerializedName("emoteList") val emoteList: List<Emote>?,
    @field:SerializedName("giftedDiamonds") val giftedDiamonds: Int?,
    @field:SerializedName("id") val id: String?,
    @field:SerializedName("logo") val logo: String?,
    @field:SerializedName("logo1") val logo1: String?,
    @field:SerializedName("level") val level: Int?,
    @field:SerializedName("price") val price: Int?,
    @field:SerializedName("profilePage") val profilePage: String?,
    @field:SerializedName("redName") val redName: RedName?,
    @field:SerializedName("renewGiftedDiamonds") val renewGiftedDiamonds: Int?,
    @field:SerializedName("renewPrice") val renewPrice: Int?,
    @field:SerializedName("title") val title: String?,
    @field:SerializedName("updateAt") val updateAt: Long?,
    @field:SerializedName("profileAnimation") val profileAnimation: String?
) : Serializable
