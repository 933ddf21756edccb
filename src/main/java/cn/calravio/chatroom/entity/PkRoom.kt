/*
 * Describes one room in a listing, with cover, name, roomId and an isPk flag, each nullable when
 * its JSON key is absent.
 */
package cn.calravio.chatroom.entity

import com.google.gson.annotations.SerializedName

data class PkRoom (
    @SerializedName("cover"  ) val cover  : String?,
    @SerializedName("isPk"   ) val isPk   : Boolean?,
    @SerializedName("name"   ) val name   : String?,
    @SerializedName("roomId" ) val roomId : String?
)
