/*
 * Holds one review record with ids, content, update time, reviewer avatar and name.
 */
package cn.calravio.usercenter.data

import com.google.gson.annotations.SerializedName

data class SkillAppraiseBean(
    val id:String?="",
    val orderId:String?="",
    val buddyId:String?="",
    val content:String?="",
    val updateTime:Long?=0,
    val avatar:String?="",
    val name:String?="",
    val type:Int=0,
    @SerializedName("isDynamicAvatar") var isDynamicAvatar: Boolean? = false
)
