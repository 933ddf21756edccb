/*
 * Reacts to whether the user has agreed to a game's activity agreement. If they have, it moves the
 * gift tabs back to the first one. If they have not, it requests the agreement for the stored game
 * name and then opens the lucky dialog.
 */
package cn.calravio.chatroom.dialog

import cn.calravio.chatroom.databinding.ModuleChartroomDialogGift3Binding

internal class GameAgreementHandler : Function1<Boolean, Unit> {
    private val fragment: CheckstandGiftDialogFragment
    private val binding: ModuleChartroomDialogGift3Binding
    private val game: String

    constructor(
        fragment: CheckstandGiftDialogFragment,
        binding: ModuleChartroomDialogGift3Binding,
        game: String
    ) {
        this.fragment = fragment
        this.binding = binding
        this.game = game
    }

    override fun invoke(hasAgreed: Boolean) {
        if (hasAgreed) {
            // The tab stays as it is while the "bag" category is open; the tabCount check keeps
            // index 0 from being set on an empty layout.
            if ("bag" != fragment.currentCategory && binding.tabLayout.tabCount > 0) {
                binding.tabLayout.currentTab = 0
            }
        } else {
            // The request body is a single entry keyed "game", and it is sent before the dialog is
            // shown.
            fragment.chatViewModel.getActivityGameAgreementApply(mutableMapOf("game" to game))
            fragment.showLuckyDialog()
        }
    }
}
