/*
 * Holds a Gson-read, Parcelable list of MikePosDetail entries; the list and each entry may be
 * null.
 */
package cn.calravio.chatroom.entity

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class MikePosDetailMessage(

    @SerializedName("list")
    var list: List<MikePosDetail?>?

) : Parcelable
