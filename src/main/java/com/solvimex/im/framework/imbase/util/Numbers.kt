/*
 * Formats an Int as unsigned hexadecimal text, so 255 gives ff.
 */
package com.solvimex.im.framework.imbase.util

fun Int.hex(): String = let { Integer.toHexString(it) }
