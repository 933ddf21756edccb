/*
 * One page of PkRoom entries, returned together with a pageToken string.
 */
package cn.calravio.chatroom.entity

import com.google.gson.annotations.SerializedName

data class PkRoomData (

  @SerializedName("list"      ) val list      : List<PkRoom>?,
  @SerializedName("pageToken" ) val pageToken : String?

)
