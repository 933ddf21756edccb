/*
 * Supplies an OrderViewModel from the given ViewModelStoreOwner through Koin each time it is
 * invoked, typed as the base ViewModel for callers.
 */
package cn.calravio.usercenter.fragment

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelStoreOwner

import cn.calravio.usercenter.vm.OrderViewModel

import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.qualifier.Qualifier

internal class OrderViewModelProvider(
    private val owner: ViewModelStoreOwner,
    private val qualifier: Qualifier?,
    private val parameters: (() -> DefinitionParameters)?,
) : () -> ViewModel {
    override fun invoke(): ViewModel {
        // The owner's ViewModelStore scopes the instance, so repeated calls on the same owner
        // return the existing one.
        return owner.getViewModel<OrderViewModel>(
            qualifier = qualifier,
            parameters = parameters,
        )
    }
}
