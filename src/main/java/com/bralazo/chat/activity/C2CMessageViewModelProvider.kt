/*
 * Function object that, when invoked, resolves C2CMessageViewModel through Koin for the given
 * ViewModelStoreOwner, forwarding the optional qualifier and parameters.
 */
package com.bralazo.chat.activity

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelStoreOwner

import com.bralazo.chat.view.viewholder.C2CMessageViewModel

import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.qualifier.Qualifier

private class C2CMessageViewModelProvider(
    private val owner: ViewModelStoreOwner,
    private val qualifier: Qualifier?,
    private val parameters: (() -> DefinitionParameters)?,
) : () -> ViewModel {
    override fun invoke(): ViewModel {
        // Koin goes through the owner's ViewModelStore, so repeated invokes on the same owner
        // return the stored instance instead of building a new one.
        return owner.getViewModel<C2CMessageViewModel>(qualifier, parameters)
    }
}
