package cn.calravio.common.bean

import java.io.Serializable

/**
 * 雇主基础数据
 */
data class Boss(
    var uid: String? = "",
    var name: String? = "",
    var avatar: String? = "",
    var sex: Int? = 0
) : Serializable
