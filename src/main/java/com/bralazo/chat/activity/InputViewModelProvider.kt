/*
 * Function object that, on each invoke, resolves InputViewModel through Koin against the given
 * ViewModelStoreOwner, with the optional qualifier and parameters.
 */
package com.bralazo.chat.activity

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelStoreOwner

import com.bralazo.chat.input.viewmodel.InputViewModel

import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.qualifier.Qualifier

private class InputViewModelProvider(
    private val owner: ViewModelStoreOwner,
    private val qualifier: Qualifier?,
    private val parameters: (() -> DefinitionParameters)?,
) : () -> ViewModel {
    override fun invoke(): ViewModel {
        // Resolution uses the owner's ViewModelStore, so later calls for the same owner get back
        // the instance created first.
        return owner.getViewModel<InputViewModel>(qualifier, parameters)
    }
}
