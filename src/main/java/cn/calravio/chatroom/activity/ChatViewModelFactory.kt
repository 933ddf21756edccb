/*
 * Wraps Koin's getViewModel as a no-argument function that yields the ChatViewModel held by the
 * given owner, forwarding the optional qualifier and parameter supplier.
 */
package cn.calravio.chatroom.activity

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelStoreOwner
import cn.calravio.chatroom.vm.ChatViewModel
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.qualifier.Qualifier

class ChatViewModelFactory(
    private val owner: ViewModelStoreOwner,
    private val qualifier: Qualifier?,
    private val parameters: (() -> DefinitionParameters)?
) : () -> ViewModel {
    /**
     * Koin resolves through the owner's ViewModelStore, so repeated calls return the same instance
     * while that store lives.
     */
    override fun invoke(): ViewModel = owner.getViewModel(ChatViewModel::class, qualifier, parameters)
}
