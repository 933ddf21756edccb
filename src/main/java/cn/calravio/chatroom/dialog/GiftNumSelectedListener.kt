/*
 * Applies a gift quantity picked from the number popup: it stores the quantity on the fragment,
 * shows it in the bound text view, then collapses and hides the picker.
 */
package cn.calravio.chatroom.dialog

import android.view.View
import cn.calravio.chatroom.databinding.ModuleChartroomDialogGift3Binding
import unnamed.setTextToDinABold

internal class GiftNumSelectedListener(
    private val fragment: CheckstandGiftDialogFragment,
    private val binding: ModuleChartroomDialogGift3Binding
) : Function1<Int, Unit> {
    override fun invoke(num: Int) {
        fragment.num = num
        binding.fourthText.setTextToDinABold(fragment.num.toString())
        fragment.setExpandGiftNum(false)
        binding.numKeyPopup.visibility = View.GONE
    }
}
