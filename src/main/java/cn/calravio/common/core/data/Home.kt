package cn.calravio.common.core.data

import androidx.annotation.Keep

@Keep
data class Home(
    val imgFriendsLayer: String? = "",
    val imgRoomLayer: String,
    var openMark: String? = "",
)
