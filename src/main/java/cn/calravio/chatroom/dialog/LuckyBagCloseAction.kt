/*
 * Runs when the lucky bag dialog closes: it closes the shot on the dialog's activity, then reloads
 * the backpack.
 */
package cn.calravio.chatroom.dialog

import cn.calravio.chatroom.fragment.GiftRow1Fragment
import cn.calravio.chatroom.utils.ShotUtils

internal class LuckyBagCloseAction : Function0<Unit> {
    private val dialog: LuckyBagDialog
    private val fragment: CheckstandGiftDialogFragment

    constructor(dialog: LuckyBagDialog, fragment: CheckstandGiftDialogFragment) {
        this.dialog = dialog
        this.fragment = fragment
    }

    override fun invoke() {
        dialog.activity?.let { ShotUtils.closeShot(it) }
        // Nothing is reloaded if there is no second page or if that page is not a
        // GiftRow1Fragment.
        val giftFragment = fragment.fragments.getOrNull(1) as? GiftRow1Fragment
        giftFragment?.loadBackpackData()
    }
}
