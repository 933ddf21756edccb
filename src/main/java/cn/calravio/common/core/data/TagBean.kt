package cn.calravio.common.core.data

import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * @ClassName : TagBean
 * @Description 标签
 */
data class TagBean(
    @SerializedName("tag")
    val tag: String?
) : Serializable
