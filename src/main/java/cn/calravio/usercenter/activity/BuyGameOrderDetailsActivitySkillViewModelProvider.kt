/*
 * Deferred factory that resolves a SkillViewModel through Koin against the given owner when
 * invoked, passing the optional qualifier and parameter supplier unchanged.
 */
package cn.calravio.usercenter.activity

import androidx.lifecycle.ViewModelStoreOwner
import cn.calravio.usercenter.vm.SkillViewModel
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.qualifier.Qualifier

internal class BuyGameOrderDetailsActivitySkillViewModelProvider(
    private val owner: ViewModelStoreOwner,
    private val qualifier: Qualifier?,
    private val parameters: (() -> DefinitionParameters)?,
) : () -> SkillViewModel {
    override fun invoke(): SkillViewModel =
        owner.getViewModel(qualifier, parameters)
}
