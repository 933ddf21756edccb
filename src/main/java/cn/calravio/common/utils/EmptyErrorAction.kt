/*
 * A no-argument action that does nothing, usable as a default.
 */
package cn.calravio.common.utils

internal object EmptyErrorAction : () -> Unit {
    override fun invoke() = Unit
}
