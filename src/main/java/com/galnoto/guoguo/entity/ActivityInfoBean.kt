package com.galnoto.guoguo.entity

/**
 * The "" defaults apply only to omitted arguments. An explicit null stays null.
 */
data class ActivityInfoBean(
    //主键id
    val id: String? = "",
    //名称
    val name: String? = "",
    //图标
    val imgUrl: String? = "",
    //跳转h5地址
    val jumpUrl: String? = "",
    //活动状态
    val status: String? = "",
)
