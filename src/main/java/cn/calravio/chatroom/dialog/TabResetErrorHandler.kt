/*
 * Error callback that toasts the API failure's message and then returns the gift tabs to the first
 * one.
 */
package cn.calravio.chatroom.dialog

import cn.calravio.chatroom.databinding.ModuleChartroomDialogGift3Binding
import cn.calravio.common.net.exception.ApiException
import cn.calravio.common.utils.ToastUtils

internal class TabResetErrorHandler : Function1<ApiException, Unit> {
    private val binding: ModuleChartroomDialogGift3Binding

    constructor(binding: ModuleChartroomDialogGift3Binding) {
        this.binding = binding
    }

    override fun invoke(error: ApiException) {
        ToastUtils.showCenter(error.errorMessage)
        // This guard keeps index 0 from being set when the tab layout has no tabs.
        if (binding.tabLayout.tabCount > 0) {
            binding.tabLayout.currentTab = 0
        }
    }
}
