/*
 * Carries a single mutable isOpen flag that defaults to true when omitted.
 */
package cn.calravio.common.core.data

data class ShowTeenagerModelBean(
    var isOpen:Boolean = true,
)
