/*
 * Builds a ChatViewModel through Koin when invoked, so code that only holds a plain
 * Function0<ViewModel> can get the chat view model on demand for a given owner.
 */
package cn.calravio.chatroom.dialog

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelStoreOwner
import cn.calravio.chatroom.vm.ChatViewModel
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.qualifier.Qualifier

class RoomMoreMenuDialogChatViewModelProvider(
    private val owner: ViewModelStoreOwner,
    private val qualifier: Qualifier?,
    private val parameters: (() -> DefinitionParameters)?
) : Function0<ViewModel> {
    override fun invoke(): ViewModel {
        // The qualifier and parameters go straight to Koin, and the instance lives in the owner's
        // ViewModelStore.
        return owner.getViewModel(ChatViewModel::class,qualifier,parameters)
    }
}
