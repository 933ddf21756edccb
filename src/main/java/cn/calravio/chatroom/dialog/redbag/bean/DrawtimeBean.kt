/*
 * Pairs a time value with its display text and a selected flag.
 */
package cn.calravio.chatroom.dialog.redbag.bean

data class DrawtimeBean(
    var time: String ?= null,
    var timeStr: String ?= null,
    var selected: Boolean= false
)
