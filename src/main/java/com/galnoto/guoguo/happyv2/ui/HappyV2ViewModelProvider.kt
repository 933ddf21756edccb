/*
 * Supplies a HappyV2ViewModel on demand, and can be passed wherever a no-argument function is
 * expected. Each call asks Koin for it in the stored owner, with the optional qualifier and
 * parameters.
 */
package com.galnoto.guoguo.happyv2.ui

import androidx.lifecycle.ViewModelStoreOwner
import com.galnoto.guoguo.viewmodel.HappyV2ViewModel
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.qualifier.Qualifier

class HappyV2ViewModelProvider(
    private val owner: ViewModelStoreOwner,
    private val qualifier: Qualifier?,
    private val parameters: (() -> DefinitionParameters)?
) : () -> HappyV2ViewModel {
    /**
     * Repeated calls on the same owner return the instance already held in its ViewModelStore.
     */
    override fun invoke(): HappyV2ViewModel = owner.getViewModel(HappyV2ViewModel::class, qualifier, parameters)
}
