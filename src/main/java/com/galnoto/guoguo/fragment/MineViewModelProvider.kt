/*
 * Resolves a MineViewModel through Koin, scoped to the given ViewModelStoreOwner, and passes the
 * optional qualifier and parameters through unchanged.
 */
package com.galnoto.guoguo.fragment

import androidx.lifecycle.ViewModelStoreOwner
import com.galnoto.guoguo.viewmodel.MineViewModel
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

class MineViewModelProvider(
    private val owner: ViewModelStoreOwner,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?
) : () -> MineViewModel {
    /**
     * Each call goes through the owner's ViewModelStore, so repeated calls on the same owner
     * return the same instance.
     */
    override fun invoke(): MineViewModel =
        owner.getViewModel(
            clazz = MineViewModel::class,
            qualifier = qualifier,
            parameters = parameters
        )
}
