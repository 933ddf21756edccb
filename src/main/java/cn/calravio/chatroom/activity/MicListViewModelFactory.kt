/*
 * Invoking it asks Koin for the MicListViewModel scoped to the owner's ViewModelStore, so repeated
 * calls share one instance while that store lives; the qualifier and parameter supplier are passed
 * through unchanged.
 */
package cn.calravio.chatroom.activity

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelStoreOwner
import cn.calravio.chatroom.vm.MicListViewModel
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.qualifier.Qualifier

class MicListViewModelFactory(
    private val owner: ViewModelStoreOwner,
    private val qualifier: Qualifier?,
    private val parameters: (() -> DefinitionParameters)?
) : () -> ViewModel {
    override fun invoke(): ViewModel = owner.getViewModel(MicListViewModel::class, qualifier, parameters)
}
