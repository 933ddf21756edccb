/*
 * Holds one banner's data. Each @SerializedName key matches its property name, and entity carries
 * no annotation. Only imgUrl, jumpUrl, showType and entity are var, so only they can be reassigned
 * after construction.
 */
package cn.calravio.chatroom.entity

import cn.calravio.common.core.data.FirstRechargeEntity
import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so the class gets a no-argument constructor. A reader that builds
 * instances through that constructor keeps these defaults for any key absent from the input.
 */
data class BannerMessage(
    @SerializedName(value = "createTime")
    val createTime: String? = "",
    @SerializedName(value = "id")
    val id: String? = "",
    @SerializedName(value = "imgUrl")
    var imgUrl: String? = "",
    @SerializedName(value = "jumpUrl")
    var jumpUrl: String? = "",
    @SerializedName(value = "showType")
    var showType: String? = "",
    @SerializedName(value = "name")
    val name: String? = "",
    @SerializedName(value = "scene")
    val scene: String? = "",
    @SerializedName(value = "sort")
    val sort: Int? = 0,
    @SerializedName(value = "status")
    val status: String? = "",
    @SerializedName(value = "updateTime")
    val updateTime: String? = "",
    @SerializedName(value = "game")
    val game: String? = "",
    var entity: FirstRechargeEntity? = null
)
