/*
 * Callback that refreshes the gift dialog's two balances from an asset record that may be null:
 * diamonds go to the bound text view, bound diamonds to the fragment.
 */
package cn.calravio.chatroom.dialog

import cn.calravio.chatroom.databinding.ModuleChartroomDialogGift3Binding
import cn.calravio.chatroom.entity.AssetInfo
import unnamed.setTextToDinABold

internal class AssetInfoHandler : Function1<AssetInfo?, Unit> {
    private val binding: ModuleChartroomDialogGift3Binding
    private val fragment: CheckstandGiftDialogFragment

    constructor(
        binding: ModuleChartroomDialogGift3Binding,
        fragment: CheckstandGiftDialogFragment
    ) {
        this.binding = binding
        this.fragment = fragment
    }

    override fun invoke(data: AssetInfo?) {
        binding.seventhText.setTextToDinABold(data?.diamonds)
        // A null record or a null bindingDiamonds both fall back to 0L.
        fragment.showGuizuDiamonds(data?.bindingDiamonds ?: 0L)
    }
}
