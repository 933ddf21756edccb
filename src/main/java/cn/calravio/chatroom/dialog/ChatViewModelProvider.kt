/*
 * Factory that, on each invoke, resolves a ChatViewModel for the stored ViewModelStoreOwner
 * through Koin, passing the optional qualifier and parameter supplier through unchanged.
 */
package cn.calravio.chatroom.dialog

import androidx.lifecycle.ViewModelStoreOwner
import cn.calravio.chatroom.vm.ChatViewModel
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.qualifier.Qualifier

class ChatViewModelProvider : Function0<ChatViewModel> {
    private val owner: ViewModelStoreOwner
    private val qualifier: Qualifier?
    private val parameters: (() -> DefinitionParameters)?

    constructor(
        owner: ViewModelStoreOwner,
        qualifier: Qualifier?,
        parameters: (() -> DefinitionParameters)?
    ) {
        this.owner = owner
        this.qualifier = qualifier
        this.parameters = parameters
    }

    override fun invoke(): ChatViewModel {
        // Koin's getViewModel goes through the owner's ViewModelStore, so repeated calls on one
        // owner yield the same instance while that store lives.
        return owner.getViewModel(ChatViewModel::class, qualifier, parameters)
    }
}
