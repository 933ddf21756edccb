/*
 * Deferred factory that resolves a UserPageViewModel through Koin against the given owner when
 * invoked, passing the optional qualifier and parameter supplier unchanged.
 */
package cn.calravio.usercenter.activity

import androidx.lifecycle.ViewModelStoreOwner
import cn.calravio.usercenter.vm.UserPageViewModel
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.qualifier.Qualifier

internal class BuyGameOrderDetailsActivityUserPageViewModelProvider(
    private val owner: ViewModelStoreOwner,
    private val qualifier: Qualifier?,
    private val parameters: (() -> DefinitionParameters)?,
) : () -> UserPageViewModel {
    override fun invoke(): UserPageViewModel =
        owner.getViewModel(qualifier, parameters)
}
