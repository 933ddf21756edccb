/*
 * Suspending wrapper that passes any result object straight to the success callback.
 */
package cn.calravio.usercenter.vm

internal class CancelFindBuddyRightNowSuccess(private val success: ((Any) -> Unit)) {
    suspend operator fun invoke(o: Any) = success(o)
}
