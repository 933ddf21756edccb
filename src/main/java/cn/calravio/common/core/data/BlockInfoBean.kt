/*
 * Pairs two nullable flags, block and beBlock, both false unless given.
 */
package cn.calravio.common.core.data

data class BlockInfoBean(
    val block: Boolean? = false,
    val beBlock: Boolean? = false,
)
