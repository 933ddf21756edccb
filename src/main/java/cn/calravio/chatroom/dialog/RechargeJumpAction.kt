/*
 * Opens the recharge payment page, then dismisses the prompt dialog and after it the gift dialog
 * fragment.
 */
package cn.calravio.chatroom.dialog

import cn.calravio.common.dialog.CommDialog
import cn.calravio.common.utils.PageJumpUtils

internal class RechargeJumpAction : Function0<Unit> {
    private val commDialog: CommDialog
    private val fragment: CheckstandGiftDialogFragment

    constructor(commDialog: CommDialog, fragment: CheckstandGiftDialogFragment) {
        this.commDialog = commDialog
        this.fragment = fragment
    }

    override fun invoke() {
        PageJumpUtils.goRechargePay()
        // The prompt is dismissed before its host gift dialog.
        commDialog.dismiss()
        fragment.dismiss()
    }
}
