package cn.calravio.common.extension

/**
 * Private to this file, so no other file can construct or read it.
 */
private data class FourInts(val l: Int, val t: Int, val r: Int, val b: Int)
