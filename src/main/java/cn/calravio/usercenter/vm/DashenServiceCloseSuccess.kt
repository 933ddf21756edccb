/*
 * Suspending wrapper that passes any result object to the success callback.
 */
package cn.calravio.usercenter.vm

internal class DashenServiceCloseSuccess(private val success: ((Any) -> Unit)) {
    suspend operator fun invoke(o: Any) = success(o)
}
