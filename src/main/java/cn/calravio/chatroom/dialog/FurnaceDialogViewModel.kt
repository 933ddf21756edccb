/*
 * Shorthand for getting ChatViewModel through Koin from any ViewModelStoreOwner.
 */
package cn.calravio.chatroom.dialog

import androidx.lifecycle.ViewModelStoreOwner
import cn.calravio.chatroom.vm.ChatViewModel
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

fun ViewModelStoreOwner.chatViewModel(
    qualifier: Qualifier? = null,
    parameters: ParametersDefinition? = null,
): ChatViewModel {
    // Koin scopes the instance to this owner's ViewModelStore and passes the qualifier and
    // parameters to the definition.
    return getViewModel(ChatViewModel::class, qualifier, parameters)
}
