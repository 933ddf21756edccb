/*
 * Holds one push message; payload and data have no defaults, so they must be passed.
 */
package com.galnoto.guoguo.entity

data class GeTuiMessageBean(
    val messageid: String? = "",
    val pkg: String? = "",
    var title: String? = "",
    val content: String? = "",
    val pushType: String? = "",
    var payload: String?,
    var data: GeTuiPayloadBean?,
)
