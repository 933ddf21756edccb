/*
 * A shared zero-argument callback that does nothing when invoked.
 */
package cn.calravio.usercenter.activity

internal object RecordVoiceNoopHandler : () -> Unit {
    override fun invoke() = Unit
}
