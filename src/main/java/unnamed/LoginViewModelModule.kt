/*
 * Registers two ViewModels with Koin, each taking a repository over a LoginService proxy created
 * from an injected Retrofit instance, which another loaded module must declare.
 */
package unnamed

import cn.calravio.login.api.LoginService
import cn.calravio.login.repository.PhoneVericatioCodeRepository
import cn.calravio.login.repository.UserLoginRepository
import cn.calravio.login.vm.PhoneVericationCodeViewModel
import cn.calravio.login.vm.UserLoginViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module
import org.koin.dsl.module
import retrofit2.Retrofit

val loginViewModelModule: Module = module {

    viewModel<PhoneVericationCodeViewModel> {

        // Retrofit is resolved each time this ViewModel is created, not when the module loads.
        PhoneVericationCodeViewModel(
            codeRepository = PhoneVericatioCodeRepository(get<Retrofit>().create(LoginService::class.java))
        )

    }

    viewModel<UserLoginViewModel> {

        // Builds its own LoginService proxy, separate from the one made for
        // PhoneVericationCodeViewModel.
        UserLoginViewModel(
            userLoginRepository = UserLoginRepository(get<Retrofit>().create(LoginService::class.java))
        )

    }

}
