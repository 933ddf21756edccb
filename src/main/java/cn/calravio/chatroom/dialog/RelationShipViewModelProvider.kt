/*
 * Deferred ViewModel factory. On each invoke it asks Koin for a RelationShipViewModel scoped to
 * the given ViewModelStoreOwner, passing through the optional qualifier and parameters, so nothing
 * is resolved until the function is called.
 */
package cn.calravio.chatroom.dialog

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelStoreOwner
import com.bralazo.chat.viewmodel.RelationShipViewModel
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.qualifier.Qualifier

internal class RelationShipViewModelProvider(
    private val owner: ViewModelStoreOwner,
    private val qualifier: Qualifier?,
    private val parameters: (() -> DefinitionParameters)?
) : () -> ViewModel {
    override fun invoke(): ViewModel {
        return owner.getViewModel(RelationShipViewModel::class, qualifier, parameters)

    }

}
