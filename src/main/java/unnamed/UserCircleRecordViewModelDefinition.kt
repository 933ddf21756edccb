package unnamed

import cn.calravio.usercenter.api.UserCircleRecordService
import cn.calravio.usercenter.repository.UserCircleRecordRepository
import cn.calravio.usercenter.vm.UserCircleRecordViewModel
import org.koin.core.definition.Definition
import retrofit2.Retrofit

/**
 * UserCircleRecordViewModel在KoinModule中，依赖于Retrofit的注入
 *
 */
val userCircleRecordViewModelDefinition:Definition<UserCircleRecordViewModel> = {

    UserCircleRecordViewModel(
        resp = UserCircleRecordRepository(
            userCircleRecordService = get<Retrofit>().create(UserCircleRecordService::class.java)
        )
    )

}
