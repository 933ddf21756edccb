/*
 * Hands out the ChatViewModel tied to a given ViewModelStoreOwner, fetched through Koin's
 * getViewModel, so callers can hold it as a plain zero-argument function.
 */
package cn.calravio.chatroom.dialog.redbag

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
        override fun invoke(): ChatViewModel {
            // The qualifier and the parameters factory are passed through unchanged, so a null for
            // either defers to Koin's own defaults.
            return owner.getViewModel(
                ChatViewModel::class,
                qualifier,
                parameters
            )
        }
    }
