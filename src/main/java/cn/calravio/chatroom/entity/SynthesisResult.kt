package cn.calravio.chatroom.entity

import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import kotlinx.parcelize.Parcelize

/**
 * 合成结果实体
 * 
 * @property detail 具体信息列表
 * @property total 总结果
 */
@Parcelize
data class SynthesisResult(
    @SerializedName("detail")
    val detail: List<SynthesisDetail?>?,
    @SerializedName("total")
    val total: String?,
    @SerializedName("word")
    val word: String?
) : Parcelable
