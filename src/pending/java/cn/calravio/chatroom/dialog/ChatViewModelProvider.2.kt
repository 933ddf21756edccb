package cn.calravio.chatroom.dialog

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelStoreOwner
import cn.calravio.chatroom.vm.ChatViewModel
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.qualifier.Qualifier

internal class ChatViewModelProvider(
    private val owner: ViewModelStoreOwner,
    private val qualifier: Qualifier?,
    private val parameters: (() -> DefinitionParameters)?
) : () -> ViewModel {
    /**
     * Resolved through Koin from owner's ViewModelStore, so repeated calls share one instance
     * while that owner lives.
     */
    override fun invoke(): ViewModel {
        return owner.getViewModel(ChatViewModel::class, qualifier, parameters)

    }

}
