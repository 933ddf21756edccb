/*
 * Holds diamond and coin balances, and @Keep stops code shrinking from removing or renaming it.
 */
package cn.calravio.chatroom.entity

import androidx.annotation.Keep

@Keep
data class BagWalletEntity(
    val diamonds: Long? = 0,
    val coins: Long? = 0
)
