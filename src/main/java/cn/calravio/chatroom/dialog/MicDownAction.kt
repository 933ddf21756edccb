/*
 * Posts a MicDownEvent with the dialog's mic position and the current uid, then calls the dialog
 * callback with true. It does nothing when there is no mic position.
 */
package cn.calravio.chatroom.dialog

import cn.calravio.chatroom.event.MicDownEvent
import cn.calravio.common.utils.UserUtils

import org.greenrobot.eventbus.EventBus

internal class MicDownAction(private val dialog: UserCardInfoDialog) : () -> Unit {
    override fun invoke() {
        dialog.mikePosDetail?.mikePos?.let {
            EventBus.getDefault().post(MicDownEvent(it, UserUtils.getUserInfo().uid))
            dialog.mCallBack?.invoke(true)
        }
    }
}
