/*
 * Wraps a lookup of the user info edit view model as a no-argument function. Each call resolves it
 * through Koin from the given store owner, with the optional qualifier and parameters.
 */
package cn.calravio.usercenter.activity

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelStoreOwner

import cn.calravio.usercenter.vm.UserInfoEditViewModel

import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

class UserInfoEditViewModelResolver(
    private val owner: ViewModelStoreOwner,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?,
) : () -> ViewModel {
    override fun invoke(): ViewModel =
        owner.getViewModel(UserInfoEditViewModel::class, qualifier, parameters)
}
