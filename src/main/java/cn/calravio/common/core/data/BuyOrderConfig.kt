/*
 * Holds two mutable flags, accept and grap, both false by default, and implements
 * java.io.Serializable.
 */
package cn.calravio.common.core.data

import java.io.Serializable

data class BuyOrderConfig(
    var accept: Boolean = false,
    var grap: Boolean = false
) : Serializable
