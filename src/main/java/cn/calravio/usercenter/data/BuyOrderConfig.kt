/*
 * Holds two mutable Boolean flags, both false by default, and is Serializable through java.io.
 */
package cn.calravio.usercenter.data

import java.io.Serializable

data class BuyOrderConfig(
    var accept:Boolean=false,
    var grap:Boolean=false
): Serializable
