/*
 * Runs the optional start callback when one is given; a null callback is simply skipped.
 */
package cn.calravio.usercenter.vm

internal fun skillViewModelItemsStatusStart(start: (() -> Unit)?) {
    start?.invoke()
}
