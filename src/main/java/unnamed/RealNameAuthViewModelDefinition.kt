/*
 * Koin definition that gives RealNameAuthViewModel a repository backed by a Retrofit proxy of
 * RealNameAuthService.
 */
package unnamed

import cn.calravio.usercenter.api.RealNameAuthService
import cn.calravio.usercenter.repository.RealNameAuthRepository
import cn.calravio.usercenter.vm.RealNameAuthViewModel
import org.koin.core.definition.Definition
import retrofit2.Retrofit

/**
 * The Retrofit instance must already be registered in the resolving scope.
 */
val realNameAuthViewModelDefinition:Definition<RealNameAuthViewModel> = {

    RealNameAuthViewModel(
        repos = RealNameAuthRepository(
            request = get<Retrofit>().create(RealNameAuthService::class.java)
        )
    )
}
