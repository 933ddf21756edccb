/*
 * Holds one nullable text value that defaults to an empty string.
 */
package cn.calravio.usercenter.event

data class RecommonChangeEvent(
    var text : String? = ""
)
