package com.bralazo.chat.fragment

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelStoreOwner
import com.bralazo.chat.viewmodel.ConversationViewModel
import kotlin.jvm.functions.Function0
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.qualifier.Qualifier

/**
 * Adapts Koin lookup to a Function0, so a lazy supplier can fetch the ConversationViewModel scoped
 * to owner.
 */
class ConversationViewModelProvider(
    private val owner: ViewModelStoreOwner,
    private val qualifier: Qualifier?,
    private val parameters: (() -> DefinitionParameters)?
) : Function0<ViewModel> {
    override fun invoke(): ViewModel = owner.getViewModel<ConversationViewModel>(qualifier, parameters)
}
