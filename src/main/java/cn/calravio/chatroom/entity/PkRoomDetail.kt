/*
 * Describes a PK between two rooms, fromRoom and toRoom, with its pkId, pkStatus, subject, an
 * isStart flag and endTime as a Long. Every field is nullable, so Gson leaves any key missing from
 * the JSON as null.
 */
package cn.calravio.chatroom.entity

import com.google.gson.annotations.SerializedName

data class PkRoomDetail (

  @SerializedName("endTime"    ) val endTime    : Long?,
  @SerializedName("fromRoom"   ) val fromRoom   : InPkRoom?,
  @SerializedName("isStart"    ) val isStart    : Boolean?,
  @SerializedName("pkId"       ) val pkId       : String?,
  @SerializedName("pkStatus"   ) val pkStatus   : String?,
  @SerializedName("subject"    ) val subject    : String?,
  @SerializedName("toRoom"     ) val toRoom     : InPkRoom?

)
