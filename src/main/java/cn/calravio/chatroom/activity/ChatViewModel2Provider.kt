/*
 * Supplies a ChatViewModel2 through Koin as a no-argument function, so code expecting a ViewModel
 * factory lambda can resolve it lazily.
 */
package cn.calravio.chatroom.activity

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelStoreOwner
import cn.calravio.chatroom.vm.ChatViewModel2
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.qualifier.Qualifier

class ChatViewModel2Provider(
  private val owner: ViewModelStoreOwner,
  private val qualifier: Qualifier?,
  private val parameters: (() -> DefinitionParameters)?
) : Function0<ViewModel> {
  override fun invoke(): ViewModel {
    // Resolution waits until invoke and is scoped to the owner's ViewModelStore, so calls on one
    // owner share an instance.
    return owner.getViewModel(ChatViewModel2::class, qualifier, parameters)
  }
}
