/*
 * Registers the main app's screen ViewModels together with the shared common and protocol ones in
 * a single Koin module. Each definition resolves the Retrofit from the graph, creates a service
 * from it, and passes a fresh repository to the ViewModel's constructor.
 */
package unnamed

import cn.calravio.common.net.service.BaseService
import cn.calravio.common.repository.GlobalRepository
import cn.calravio.common.repository.UserReportRepository
import cn.calravio.common.vm.GlobalViewModel
import cn.calravio.common.vm.UserReportViewModel
import cn.calravio.protocol.ProtocolModel
import cn.calravio.protocol.ProtocolResitory
import com.galnoto.guoguo.api.FriendService
import com.galnoto.guoguo.api.GameGangupService
import com.galnoto.guoguo.api.HappyV2Service
import com.galnoto.guoguo.api.HeadlinesService
import com.galnoto.guoguo.api.MineService
import com.galnoto.guoguo.api.SplashService
import com.galnoto.guoguo.api.SquareService
import com.galnoto.guoguo.api.YuLeService
import com.galnoto.guoguo.repository.FriendRepository
import com.galnoto.guoguo.repository.GameGangupRepository
import com.galnoto.guoguo.repository.HappyV2Repository
import com.galnoto.guoguo.repository.HeadlinesRepository
import com.galnoto.guoguo.repository.MainRepository
import com.galnoto.guoguo.repository.MineRepository
import com.galnoto.guoguo.repository.SplashRepository
import com.galnoto.guoguo.repository.SquareRepository
import com.galnoto.guoguo.repository.YuLeResitory
import com.galnoto.guoguo.viewmodel.FriendViewModel
import com.galnoto.guoguo.viewmodel.GameGangupViewModel
import com.galnoto.guoguo.viewmodel.HappyV2ViewModel
import com.galnoto.guoguo.viewmodel.HeadlinesViewModel
import com.galnoto.guoguo.viewmodel.MainViewModel
import com.galnoto.guoguo.viewmodel.MineViewModel
import com.galnoto.guoguo.viewmodel.RecommendViewModel
import com.galnoto.guoguo.viewmodel.SplashViewModel
import com.galnoto.guoguo.viewmodel.SquareViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module
import retrofit2.Retrofit

/**
 * The app's and common's ViewModels; the chat room, user centre, login and chat ones have modules of their own.
 */
val viewModelModule = module {

    viewModel { SplashViewModel(SplashRepository(get<Retrofit>().create(SplashService::class.java))) }

    // MainRepository, GlobalRepository, UserReportRepository and ProtocolResitory are all built
    // over BaseService, each with its own proxy, rather than over a service of their own.
    viewModel { MainViewModel(MainRepository(get<Retrofit>().create(BaseService::class.java))) }

    viewModel { MineViewModel(MineRepository(get<Retrofit>().create(MineService::class.java))) }

    viewModel { FriendViewModel(FriendRepository(get<Retrofit>().create(FriendService::class.java))) }

    viewModel { GameGangupViewModel(GameGangupRepository(get<Retrofit>().create(GameGangupService::class.java))) }

    viewModel { HappyV2ViewModel(HappyV2Repository(get<Retrofit>().create(HappyV2Service::class.java))) }

    viewModel { HeadlinesViewModel(HeadlinesRepository(get<Retrofit>().create(HeadlinesService::class.java))) }

    // RecommendViewModel is the one whose repository and service, YuLeResitory and YuLeService, do
    // not share its name, so changes to it go through those types.
    viewModel { RecommendViewModel(YuLeResitory(get<Retrofit>().create(YuLeService::class.java))) }

    // This SquareViewModel, SquareRepository and SquareService are this module's own types,
    // distinct from the user centre's classes with the same simple names.
    viewModel { SquareViewModel(SquareRepository(get<Retrofit>().create(SquareService::class.java))) }

    // GlobalViewModel is scoped like any other Koin ViewModel, per owner, so two screens asking
    // for it get separate instances unless they share an owner such as the activity.
    viewModel { GlobalViewModel(GlobalRepository(get<Retrofit>().create(BaseService::class.java))) }

    viewModel { UserReportViewModel(UserReportRepository(get<Retrofit>().create(BaseService::class.java))) }

    viewModel { ProtocolModel(ProtocolResitory(get<Retrofit>().create(BaseService::class.java))) }
}
