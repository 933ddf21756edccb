/*
 * Callback that selects the first gift tab, whatever Boolean it receives.
 */
package cn.calravio.chatroom.dialog

import cn.calravio.chatroom.databinding.ModuleChartroomDialogGift3Binding

internal class TabResetHandler : Function1<Boolean, Unit> {
    private val binding: ModuleChartroomDialogGift3Binding

    constructor(binding: ModuleChartroomDialogGift3Binding) {
        this.binding = binding
    }

    override fun invoke(value: Boolean) {
        // Skipped when the layout has no tabs, so index 0 is only set when that tab exists.
        if (binding.tabLayout.tabCount > 0) {
            binding.tabLayout.currentTab = 0
        }
    }
}
