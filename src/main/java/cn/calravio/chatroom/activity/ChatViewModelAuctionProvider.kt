/*
 * Wraps a Koin lookup of the auction chat view model as a no-argument function, so the owner,
 * qualifier and parameters are fixed now and resolution happens later.
 */
package cn.calravio.chatroom.activity

import androidx.lifecycle.ViewModelStoreOwner

import cn.calravio.chatroom.vm.ChatViewModelAuction

import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.qualifier.Qualifier

/**
 * Resolves [ChatViewModelAuction] through Koin for the given owner.
 */
class ChatViewModelAuctionProvider(
    private val owner: ViewModelStoreOwner,
    private val qualifier: Qualifier?,
    private val parameters: (() -> DefinitionParameters)?
) : () -> ChatViewModelAuction {
    /**
     * The parameters lambda is passed on unevaluated, so Koin calls it only if it needs to create
     * a new instance.
     */
    override fun invoke(): ChatViewModelAuction =
        owner.getViewModel(qualifier = qualifier, parameters = parameters)
}
