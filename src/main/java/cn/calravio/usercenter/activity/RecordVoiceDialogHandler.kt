/*
 * Opens a new voice-record dialog on the activity's fragment manager under the tag "recordVoice".
 * Its onConfirm is wired to RecordVoiceConfirmHandler, so a confirmed recording is uploaded.
 */
package cn.calravio.usercenter.activity

import cn.calravio.usercenter.dialog.VoiceRecordDialogFragment

internal class RecordVoiceDialogHandler(
    private val activity: UserInfoEditActivity
) : () -> Unit {
    override fun invoke() {
        val voiceRecordDialogFragment = VoiceRecordDialogFragment.newInstance()
        voiceRecordDialogFragment.onConfirm = RecordVoiceConfirmHandler(activity)
        voiceRecordDialogFragment.showDialog(activity.supportFragmentManager, "recordVoice")
    }
}
