/*
 * Returns an empty suspend lambda; invoking it does no work and just returns Unit.
 */
package cn.calravio.common.vm

internal fun emptyAndroidApkUrlFailed() = suspend {
}
