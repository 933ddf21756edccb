package cn.calravio.chatroom.entity

import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import kotlinx.parcelize.Parcelize

/**
 * 合成接口返回实体
 * 
 * @property info 合成相关信息
 * @property result 合成结果
 */
@Parcelize
data class SynthesisV2(
    @SerializedName("info")
    val info: SynthesisV2Info?,
    @SerializedName("result")
    val result: SynthesisResult?
) : Parcelable
