/*
 * Holds the magic text action name as an inlined string constant.
 */
package com.solvimex.im.nim.message.utils

interface IMTextActions {
    companion object {

        const val MAGIC_TEXT = "magicText" // 魔术文本
    }
}
