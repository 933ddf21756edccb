/*
 * Holds one room label whose icon, id, label, sort and tag fields Gson fills from JSON keys of the
 * same name, plus a local selection flag that starts false.
 */
package cn.calravio.usercenter.data

import com.google.gson.annotations.SerializedName

data class RoomLabelV2(
    @SerializedName("icon")
    val icon: String?,

    @SerializedName("id")
    val id: String?,

    @SerializedName("label")
    val label: String?,

    @SerializedName("sort")
    val sort: String?,

    @SerializedName("tag")
    val tag: String?,

    var isSelected: Boolean? = false
)
