/*
 * Success callback that takes any result and ignores it.
 */
package cn.calravio.usercenter.activity

internal object VisitUserSuccessHandler : Function1<Any, Unit> {
    override fun invoke(result: Any) {
    }
}
