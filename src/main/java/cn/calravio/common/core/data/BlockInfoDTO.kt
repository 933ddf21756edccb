/*
 * Wraps a nullable BlockInfoBean as relationship, with no default, so callers must pass it.
 */
package cn.calravio.common.core.data

data class BlockInfoDTO(
    val relationship: BlockInfoBean?
)
