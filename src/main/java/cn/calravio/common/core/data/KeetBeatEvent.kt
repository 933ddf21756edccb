/*
 * Carries an optional source string, which is empty by default.
 */
package cn.calravio.common.core.data

class KeetBeatEvent(
    var source:String? = ""
)
