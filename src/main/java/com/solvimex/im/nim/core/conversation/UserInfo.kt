/*
 * Holds a user's profile as a mutable, parcelable value that Gson can fill from JSON; uid is the
 * only field without a default.
 */
package com.solvimex.im.nim.core.conversation

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

@Parcelize
data class UserInfo(
        @SerializedName(value = "uid")
        var uid: String,
        @SerializedName(value = "recentAt")
        var recentAt: Long? = 0,
        var accid: String? = "",
        var name: String? = "",
        var avatar: String? = "",
        var sex: Int = 0,
        var birth: String? = "",
        var remark: String? = "",
        var sign: String? = "",
        var isDynamicAvatar: Boolean? = false
) : Parcelable
