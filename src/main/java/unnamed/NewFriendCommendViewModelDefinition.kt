/*
 * Koin definition that assembles NewFriendCommendViewModel from the Retrofit instance resolved in
 * the container.
 */
package unnamed

import cn.calravio.usercenter.api.NewFriendCommonService
import cn.calravio.usercenter.repository.NewFriendCommendRepository
import cn.calravio.usercenter.vm.NewFriendCommendViewModel
import org.koin.core.definition.Definition
import retrofit2.Retrofit

/**
 * Each invocation builds a new service proxy and repository, and Koin throws if no Retrofit is
 * registered.
 */
val newFriendCommendViewModelDefinition:Definition<NewFriendCommendViewModel> = {

    NewFriendCommendViewModel(
        repo = NewFriendCommendRepository(
            service = get<Retrofit>().create(NewFriendCommonService::class.java)
        )
    )
}
