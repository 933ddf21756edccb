/*
 * Declares the user centre's ViewModels in one Koin module. Five definitions come in as named
 * values, and the rest are written inline, each building its repository around a service created
 * from the Retrofit resolved from the graph. Each definition runs again for every ViewModel
 * instance Koin creates, so repositories and service proxies are not shared between ViewModels.
 */
package unnamed

import cn.calravio.common.net.service.BaseService
import cn.calravio.usercenter.api.AccountManageService
import cn.calravio.usercenter.api.BindPhoneService
import cn.calravio.usercenter.api.CouponService
import cn.calravio.usercenter.api.DiamondsAccountStatementService
import cn.calravio.usercenter.api.FileService
import cn.calravio.usercenter.api.FriendPermissionService
import cn.calravio.usercenter.api.GiftMangerService
import cn.calravio.usercenter.api.GiftSendService
import cn.calravio.usercenter.api.GuildService
import cn.calravio.usercenter.api.OfficialAnnouncementService
import cn.calravio.usercenter.api.SayHelloTextService
import cn.calravio.usercenter.api.SkillService
import cn.calravio.usercenter.api.SquareService
import cn.calravio.usercenter.api.UserDecorationService
import cn.calravio.usercenter.api.UserInfoEditService
import cn.calravio.usercenter.api.UserPageService
import cn.calravio.usercenter.api.UserService
import cn.calravio.usercenter.repository.AccountManageRepository
import cn.calravio.usercenter.repository.BindPhoneRepository
import cn.calravio.usercenter.repository.CouponRepository
import cn.calravio.usercenter.repository.DiamondsAccountStatementRepository
import cn.calravio.usercenter.repository.EditCommonInfoRepository
import cn.calravio.usercenter.repository.FileRepository
import cn.calravio.usercenter.repository.FriendPermissionRepository
import cn.calravio.usercenter.repository.GiftManageRepository
import cn.calravio.usercenter.repository.GiftSendRepository
import cn.calravio.usercenter.repository.GuildRepository
import cn.calravio.usercenter.repository.OfficialAnnouncementRepository
import cn.calravio.usercenter.repository.SayHelloTextRepository
import cn.calravio.usercenter.repository.SkillRepository
import cn.calravio.usercenter.repository.SquareRepository
import cn.calravio.usercenter.repository.UserDecorationRepository
import cn.calravio.usercenter.repository.UserInfoEditRepsitory
import cn.calravio.usercenter.repository.UserPageRepository
import cn.calravio.usercenter.repository.UserRepository
import cn.calravio.usercenter.vm.AccountManageViewModel
import cn.calravio.usercenter.vm.BindPhoneViewModel
import cn.calravio.usercenter.vm.CouponViewModel
import cn.calravio.usercenter.vm.DiamondsAccountStatementViewModel
import cn.calravio.usercenter.vm.EditCommonInfoViewModel
import cn.calravio.usercenter.vm.FileViewModel
import cn.calravio.usercenter.vm.FriendPermissionViewModel
import cn.calravio.usercenter.vm.GiftManageViewModel
import cn.calravio.usercenter.vm.GiftSendViewModel
import cn.calravio.usercenter.vm.GuildViewModel
import cn.calravio.usercenter.vm.OfficialAnnouncementViewModel
import cn.calravio.usercenter.vm.SayHelloTextViewModel
import cn.calravio.usercenter.vm.SkillViewModel
import cn.calravio.usercenter.vm.SquareViewModel
import cn.calravio.usercenter.vm.UserDecorationViewModel
import cn.calravio.usercenter.vm.UserInfoEditViewModel
import cn.calravio.usercenter.vm.UserPageViewModel
import cn.calravio.usercenter.vm.UserViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module
import retrofit2.Retrofit

/**
 * The user centre's ViewModels; each gets a fresh repository over a service from the v1 Retrofit.
 */
val userCenterViewModelModule = module {

    // These definition values carry their own ViewModel types, so viewModel takes the registered
    // type from each one's return type.
    viewModel(definition = newFriendCommendViewModelDefinition)
    viewModel(definition = orderViewModelDefinition)
    viewModel(definition = realNameAuthViewModelDefinition)
    viewModel(definition = rechargeViewModelDefinition)
    viewModel(definition = userCircleRecordViewModelDefinition)

    // The explicit type argument fixes the type Koin registers this definition under, which is the
    // type the lambda returns.
    viewModel<AccountManageViewModel> {
        AccountManageViewModel(AccountManageRepository(get<Retrofit>().create(AccountManageService::class.java)))
    }

    // None of these lambdas reads definition parameters, so every instance of a given ViewModel is
    // built the same way.
    viewModel<BindPhoneViewModel> {
        BindPhoneViewModel(BindPhoneRepository(get<Retrofit>().create(BindPhoneService::class.java)))
    }

    viewModel<CouponViewModel> {
        CouponViewModel(CouponRepository(get<Retrofit>().create(CouponService::class.java)))
    }

    viewModel<DiamondsAccountStatementViewModel> {
        DiamondsAccountStatementViewModel(
            DiamondsAccountStatementRepository(get<Retrofit>().create(DiamondsAccountStatementService::class.java))
        )
    }

    // This ViewModel's repository is built over BaseService rather than over a service of its own.
    viewModel<EditCommonInfoViewModel> {
        EditCommonInfoViewModel(EditCommonInfoRepository(get<Retrofit>().create(BaseService::class.java)))
    }

    // create is called when the ViewModel is built, so each ViewModel gets its own service proxy,
    // not one per module.
    viewModel<FileViewModel> {
        FileViewModel(FileRepository(get<Retrofit>().create(FileService::class.java)))
    }

    viewModel<FriendPermissionViewModel> {
        FriendPermissionViewModel(FriendPermissionRepository(get<Retrofit>().create(FriendPermissionService::class.java)))
    }

    viewModel<GiftManageViewModel> {
        GiftManageViewModel(GiftManageRepository(get<Retrofit>().create(GiftMangerService::class.java)))
    }

    viewModel<GiftSendViewModel> {
        GiftSendViewModel(GiftSendRepository(get<Retrofit>().create(GiftSendService::class.java)))
    }

    viewModel<GuildViewModel> {
        GuildViewModel(GuildRepository(get<Retrofit>().create(GuildService::class.java)))
    }

    viewModel<OfficialAnnouncementViewModel> {
        OfficialAnnouncementViewModel(
            OfficialAnnouncementRepository(get<Retrofit>().create(OfficialAnnouncementService::class.java))
        )
    }

    // Koin hands these to the screen's ViewModel owner, so a recreated screen keeps its ViewModel
    // and does not rebuild this repository.
    viewModel<SayHelloTextViewModel> {
        SayHelloTextViewModel(SayHelloTextRepository(get<Retrofit>().create(SayHelloTextService::class.java)))
    }

    viewModel<SkillViewModel> {
        SkillViewModel(SkillRepository(get<Retrofit>().create(SkillService::class.java)))
    }

    // This SquareViewModel is the user centre's class; another module registers a different
    // SquareViewModel from another package, and Koin tells them apart by their full class.
    viewModel<SquareViewModel> {
        SquareViewModel(SquareRepository(get<Retrofit>().create(SquareService::class.java)))
    }

    viewModel<UserDecorationViewModel> {
        UserDecorationViewModel(UserDecorationRepository(get<Retrofit>().create(UserDecorationService::class.java)))
    }

    // Not the same repository as EditCommonInfoViewModel's: this one wraps UserInfoEditService,
    // that one wraps BaseService.
    viewModel<UserInfoEditViewModel> {
        UserInfoEditViewModel(UserInfoEditRepsitory(get<Retrofit>().create(UserInfoEditService::class.java)))
    }

    viewModel<UserPageViewModel> {
        UserPageViewModel(UserPageRepository(get<Retrofit>().create(UserPageService::class.java)))
    }

    // Resolved like the rest: if no Retrofit is declared in a loaded module, asking for this
    // ViewModel fails when Koin runs the lambda.
    viewModel<UserViewModel> {
        UserViewModel(UserRepository(get<Retrofit>().create(UserService::class.java)))
    }
}
