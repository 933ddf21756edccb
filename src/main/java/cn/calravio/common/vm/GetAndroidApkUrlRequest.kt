/*
 * Returns a suspend lambda that calls getAndroidApkUrl on the model's globalRepository when
 * invoked.
 */
package cn.calravio.common.vm

internal fun getAndroidApkUrlRequest(
    model: GlobalViewModel
) = suspend {
    model.globalRepository.getAndroidApkUrl()
}
