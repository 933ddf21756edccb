package com.bralazo.chat.fragment

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelStoreOwner
import com.bralazo.chat.viewmodel.ConversationViewModel
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.qualifier.Qualifier

/**
 * Resolves ConversationViewModel through Koin from the owner's ViewModelStore, passing the
 * qualifier and the lazily built parameters.
 */
private class ConversationViewModelProvider(
    private val owner: ViewModelStoreOwner,
    private val qualifier: Qualifier?,
    private val parameters: (() -> DefinitionParameters)?
) : () -> ViewModel {
    override fun invoke(): ViewModel {
        return owner.getViewModel(
            clazz = ConversationViewModel::class,
            qualifier = qualifier,
            parameters = parameters
        )
    }
}
