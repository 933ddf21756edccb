/*
 * Holds the app's remote switches, home page settings and version update details as nullable
 * fields, each with a false, empty or null default.
 */
package com.galnoto.guoguo.entity

import cn.calravio.common.core.data.HomePageIndexBean

/**
 * The first five fields are val and fixed after construction; the fields from version onward are
 * var and can be reassigned.
 */
data class AppSwitchEntity(
    // app总开关
    val switch: Boolean? = false,

    // 签名校验
    val verifySignature: Boolean? = false,
    val homePageIndex: List<HomePageIndexBean>? = null,
    val homePage: String? = "",
    val decorateCenterUrl: String? = "",
    //版本号
    var version: String? = "",
    //是否强制更新
    var forceUpdate: Boolean? = false,
    //更新内容
    var updateContent: String? = "",
    var openFastLogin: Boolean? = false,
    var zbzxWeb: Boolean? = false,
    var shieldingEffect: String? = ""
)
