/*
 * Lazily supplies a PublishOrderViewModel through Koin, scoped to the given owner's
 * ViewModelStore, with an optional qualifier and parameters.
 */
package cn.calravio.chatroom.activity

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelStoreOwner
import cn.calravio.chatroom.vm.PublishOrderViewModel
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

class PublishOrderViewModelProvider(
    val owner: ViewModelStoreOwner,
    val qualifier: Qualifier?,
    val parameters: ParametersDefinition?
):() -> ViewModel {
    /**
     * Nothing is resolved at construction; Koin is queried only when invoke runs.
     */
    override fun invoke(): ViewModel {
        return owner.getViewModel(PublishOrderViewModel::class, qualifier, parameters)
    }

}
