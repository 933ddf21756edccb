/*
 * Pairs a coin count with a nullable list of bag items, and is Serializable, unlike the banner
 * types.
 */
package cn.calravio.chatroom.entity

import androidx.annotation.Keep

import java.io.Serializable

@Keep
data class TipsBagEntity(
    val coins: Int? = 0,
    val list: List<TipsBagItem>?
) : Serializable
