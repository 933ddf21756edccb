package cn.calravio.common.extension

/**
 * Four edge values (left, top, right, bottom), kept by the inset helpers in EdgeToEdgeExt.kt.
 */
internal data class FourInts(val l: Int, val t: Int, val r: Int, val b: Int)
