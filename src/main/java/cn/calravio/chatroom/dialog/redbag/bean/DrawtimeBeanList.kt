/*
 * Wraps an optional ArrayList of DrawtimeBean entries in a single drawtime property.
 */
package cn.calravio.chatroom.dialog.redbag.bean

import java.util.ArrayList

data class DrawtimeBeanList(
    var drawtime: ArrayList<DrawtimeBean>? = null
)
