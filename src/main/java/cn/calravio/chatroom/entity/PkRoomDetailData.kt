/*
 * Wraps an optional PkRoomDetail with an isPk flag; both are null when absent from the JSON.
 */
package cn.calravio.chatroom.entity

import com.google.gson.annotations.SerializedName

data class PkRoomDetailData (
  @SerializedName("detail" ) val detail : PkRoomDetail?,
  @SerializedName("isPk"   ) val isPk   : Boolean?
)
