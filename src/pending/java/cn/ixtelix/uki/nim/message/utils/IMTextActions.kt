/*
 * A single text-action identifier kept as a compile-time constant.
 */
package cn.ixtelix.uki.nim.message.utils

interface IMTextActions {
    companion object {
        const val MAGIC_TEXT = "magicText"
    }
}
