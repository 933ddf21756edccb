/*
 * Supplies a ConversationViewModel on demand by resolving it through Koin for the given store
 * owner, qualifier and parameters. Repeated calls with the same owner return the instance that
 * owner's ViewModelStore already holds.
 */
package com.bralazo.chat.dialog

import androidx.lifecycle.ViewModelStoreOwner
import com.bralazo.chat.viewmodel.ConversationViewModel
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.qualifier.Qualifier

class ConversationViewModelFactory(
    private val viewModelStoreOwner: ViewModelStoreOwner,
    private val qualifier: Qualifier?,
    private val parametersProducer: (() -> DefinitionParameters)?
) : () -> ConversationViewModel {

    override fun invoke(): ConversationViewModel {
        return viewModelStoreOwner.getViewModel(ConversationViewModel::class, qualifier, parametersProducer)
    }

}
