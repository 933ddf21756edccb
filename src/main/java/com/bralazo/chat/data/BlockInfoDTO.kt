/*
 * Wraps a nullable BlockInfoBean under relationship, which has no default value.
 */
package com.bralazo.chat.data

data class BlockInfoDTO(
    val relationship: BlockInfoBean?
)
