package cn.calravio.usercenter.data

import java.io.Serializable

/**
 * Serializable, so new fields must be too; default type 0 matches neither documented kind.
 */
data class GameDuanBean(
    val duan: Int? = 0,
    //3-数字  1-文字
    val type: Int? = 0,
    //duan单位（type为3时）
    val unit:String? = "",
    //常规名称  type为1
    val name: String? = ""
):Serializable
