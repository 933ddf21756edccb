package cn.calravio.chatroom.entity

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * 主持人数据模型
 *
 * 它是一个 [Parcelable] 数据类，
 * 包含了角色身份、名称、性别以及头像相关的信息。
 */
@Parcelize
data class Master(
    @SerializedName("identity")
    val identity: String?,
    @SerializedName("name")
    val name: String?,
    @SerializedName("uid")
    val uid: String?,
    var sex: Int?,
    var avatar: String? = null,
    @SerializedName("isDynamicAvatar")
    var isDynamicAvatar: Boolean? = false
) : Parcelable
