/*
 * Holds a mutable, nullable Int charm value that defaults to zero.
 */
package cn.calravio.usercenter.data

data class CharmLevelBean (
    var charm: Int? = 0,
)
