/*
 * Dialog action that opens the recharge payment page, then dismisses the dialog it was built with.
 */
package cn.calravio.chatroom.activity

import cn.calravio.common.dialog.CommDialog
import cn.calravio.common.utils.PageJumpUtils

internal class ShowRechargeGoPay(
    private val commDialog: CommDialog
) : () -> Unit {
    override fun invoke() {
        PageJumpUtils.goRechargePay()
        this.commDialog.dismiss()
    }
}
