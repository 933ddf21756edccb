/*
 * Packages a Koin lookup of ChatViewModel, scoped to one ViewModelStoreOwner, as a no-argument
 * function for code expecting a plain provider.
 */
package cn.calravio.chatroom.activity

import androidx.lifecycle.ViewModelStoreOwner

import cn.calravio.chatroom.vm.ChatViewModel

import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.qualifier.Qualifier

class ChatViewModelProvider(
    private val owner: ViewModelStoreOwner,
    private val qualifier: Qualifier?,
    private val parameters: (() -> DefinitionParameters)?
) : () -> ChatViewModel {
    /**
     * A null qualifier or null parameters go to Koin unchanged.
     */
    override fun invoke(): ChatViewModel =
        owner.getViewModel(qualifier = qualifier, parameters = parameters)
}
