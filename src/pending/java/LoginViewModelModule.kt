package unnamed

import cn.calravio.login.api.LoginService
import cn.calravio.login.repository.PhoneVericatioCodeRepository
import cn.calravio.login.repository.UserLoginRepository
import cn.calravio.login.vm.PhoneVericationCodeViewModel
import cn.calravio.login.vm.UserLoginViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module
import retrofit2.Retrofit

/**
 * Like chatViewModel, this only takes effect when applied in a Koin module that can resolve
 * Retrofit.
 */
val loginViewModelModule: Module.() -> Unit = {

    viewModel<PhoneVericationCodeViewModel> {

        PhoneVericationCodeViewModel(
            repository = PhoneVericatioCodeRepository(get<Retrofit>().create(LoginService::class.java))
        )

    }

    viewModel<UserLoginViewModel> {

        // Builds its own LoginService proxy, separate from the one made for
        // PhoneVericationCodeViewModel.
        UserLoginViewModel(
            repository = UserLoginRepository(get<Retrofit>().create(LoginService::class.java))
        )

    }

}
