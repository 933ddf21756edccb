/*
 * Supplies a ChatViewModel on demand: each invoke asks Koin for it through the given
 * ViewModelStoreOwner, passing on the optional qualifier and parameter factory unchanged.
 */
package cn.calravio.usercenter.activity

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelStoreOwner

import cn.calravio.chatroom.vm.ChatViewModel

import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.qualifier.Qualifier

internal class ChatViewModelProvider(
    private val owner: ViewModelStoreOwner,
    private val qualifier: Qualifier?,
    private val parameters: Function0<DefinitionParameters>?,
) : Function0<ViewModel> {
    override fun invoke(): ViewModel {
        // The owner's ViewModelStore scopes the instance, so repeated calls on one owner return
        // the same view model.
        return owner.getViewModel<ChatViewModel>(qualifier, parameters)
    }
}
