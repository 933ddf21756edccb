/*
 * Wraps a non-null list of DecorationGiftInfo entries, which has no default, so construction
 * requires it.
 */
package cn.calravio.usercenter.data

data class BackPackGiftDTO(
    val list: List<DecorationGiftInfo>,
)
