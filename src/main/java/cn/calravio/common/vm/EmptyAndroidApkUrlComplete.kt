/*
 * Returns a suspend lambda with an empty body, so invoking it has no effect.
 */
package cn.calravio.common.vm

internal fun emptyAndroidApkUrlComplete() = suspend {
}
