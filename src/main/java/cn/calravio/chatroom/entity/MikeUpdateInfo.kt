/*
 * Pairs the fromMike and toMike MikePosDetail values read by Gson; either may be null.
 */
package cn.calravio.chatroom.entity

import com.google.gson.annotations.SerializedName

data class MikeUpdateInfo(
    @SerializedName("fromMike")
    val fromMike: MikePosDetail?,
    @SerializedName("toMike")
    val toMike: MikePosDetail?
)
