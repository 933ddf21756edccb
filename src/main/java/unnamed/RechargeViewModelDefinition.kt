/*
 * Koin definition building RechargeViewModel over a repository whose requests go through a
 * Retrofit-created RechargeService.
 */
package unnamed

import cn.calravio.usercenter.api.RechargeService
import cn.calravio.usercenter.repository.RechargeRepository
import cn.calravio.usercenter.vm.RechargeViewModel
import org.koin.core.definition.Definition
import retrofit2.Retrofit

/**
 * Nothing is cached here, so whether instances are reused depends on how a module registers this
 * definition.
 */
val rechargeViewModelDefinition:Definition<RechargeViewModel> = {

    RechargeViewModel(
        rechargeRepository = RechargeRepository(
            request = get<Retrofit>().create(RechargeService::class.java)
        )
    )
}
