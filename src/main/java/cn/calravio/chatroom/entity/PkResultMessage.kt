package cn.calravio.chatroom.entity

import com.google.gson.annotations.SerializedName

/**
 * PK结束消息
 */

data class PkResultMessage (

  @SerializedName("name"   ) val name   : String?,
  @SerializedName("pkVal"  ) val pkVal  : Int?,
  @SerializedName("rank"   ) val rank   : List<PkRank>?,
  @SerializedName("result" ) val result : String?,
  @SerializedName("roomId" ) val roomId : String?

)
