/*
 * No-argument callback that does nothing when invoked.
 */
package cn.calravio.usercenter.activity

internal object EmptyAction : Function0<Unit> {
    override fun invoke() {
    }
}
