/*
 * Lazily callable factory that asks Koin for MasterRatingViewModel bound to the supplied
 * ViewModelStoreOwner, passing the qualifier and parameter lambda through unchanged.
 */
package com.bralazo.chat.activity

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelStoreOwner

import com.bralazo.chat.viewmodel.MasterRatingViewModel

import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.qualifier.Qualifier

private class MasterRatingViewModelProvider(
    private val owner: ViewModelStoreOwner,
    private val qualifier: Qualifier?,
    private val parameters: (() -> DefinitionParameters)?,
) : () -> ViewModel {
    override fun invoke(): ViewModel {
        // Because the owner's ViewModelStore holds the result, invoking this again on the same
        // owner yields the existing view model.
        return owner.getViewModel<MasterRatingViewModel>(qualifier, parameters)
    }
}
