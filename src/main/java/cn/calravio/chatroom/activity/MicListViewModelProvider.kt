/*
 * Defers resolving MicListViewModel through Koin until invoked, binding it to the given owner's
 * view-model store so its lifetime follows that owner.
 */
package cn.calravio.chatroom.activity

import androidx.lifecycle.ViewModelStoreOwner

import cn.calravio.chatroom.vm.MicListViewModel

import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.qualifier.Qualifier

class MicListViewModelProvider(
    private val owner: ViewModelStoreOwner,
    private val qualifier: Qualifier?,
    private val parameters: (() -> DefinitionParameters)?
) : () -> MicListViewModel {
    /**
     * Each call asks the owner's store again.
     */
    override fun invoke(): MicListViewModel =
        owner.getViewModel(qualifier = qualifier, parameters = parameters)
}
