/*
 * Gives a no-argument factory for RealNameAuthViewModel. Invoke asks Koin for the owner-scoped
 * instance with the stored qualifier and parameters, and creates it only if the owner's
 * ViewModelStore lacks one.
 */
package com.galnoto.guoguo.activity

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelStoreOwner
import cn.calravio.usercenter.vm.RealNameAuthViewModel
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

class RealNameAuthViewModelProvider(
    private val owner: ViewModelStoreOwner,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?,
) : () -> ViewModel {
    override fun invoke(): ViewModel = owner.getViewModel(RealNameAuthViewModel::class, qualifier, parameters)
}
