/*
 * Function object that resolves RelationShipViewModel from Koin for the given ViewModelStoreOwner
 * whenever invoked, with the optional qualifier and parameters.
 */
package com.bralazo.chat.activity

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelStoreOwner

import com.bralazo.chat.viewmodel.RelationShipViewModel

import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.qualifier.Qualifier

private class RelationShipViewModelProvider(
    private val owner: ViewModelStoreOwner,
    private val qualifier: Qualifier?,
    private val parameters: (() -> DefinitionParameters)?,
) : () -> ViewModel {
    override fun invoke(): ViewModel {
        // The view model lives in the owner's ViewModelStore, so every invoke on one owner returns
        // that same instance.
        return owner.getViewModel<RelationShipViewModel>(qualifier, parameters)
    }
}
