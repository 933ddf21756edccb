/*
 * Each definition runs when a screen first asks for that ViewModel, so a Retrofit must already be
 * declared in a loaded Koin module, or resolution fails at that moment rather than at startup.
 */
package unnamed

import cn.calravio.chatroom.api.ChatRoomService
import cn.calravio.chatroom.api.FukubukuroService
import cn.calravio.chatroom.api.MicListService
import cn.calravio.chatroom.api.PublishOrderService
import cn.calravio.chatroom.repository.ChatResitory
import cn.calravio.chatroom.repository.FindBuddyResitory
import cn.calravio.chatroom.repository.FukubukuroRecordResitory
import cn.calravio.chatroom.repository.MicListResitory
import cn.calravio.chatroom.repository.PublishOrderResitory
import cn.calravio.chatroom.service.FindBuddyService
import cn.calravio.chatroom.vm.ChatViewModel
import cn.calravio.chatroom.vm.ChatViewModel2
import cn.calravio.chatroom.vm.ChatViewModelAuction
import cn.calravio.chatroom.vm.FindBuddyModel
import cn.calravio.chatroom.vm.FukubukuroRecordViewModel
import cn.calravio.chatroom.vm.MicListViewModel
import cn.calravio.chatroom.vm.PublishOrderViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module
import retrofit2.Retrofit

/**
 * The chat room ViewModels that screens inject; each gets its repository over the v1 Retrofit.
 */
val chatRoomViewModelModule = module {

    // The three chat ViewModels each get their own repository and service proxy, even though all
    // three wrap the same service interface.
    viewModel { ChatViewModel(ChatResitory(get<Retrofit>().create(ChatRoomService::class.java))) }

    viewModel { ChatViewModel2(ChatResitory(get<Retrofit>().create(ChatRoomService::class.java))) }

    viewModel { ChatViewModelAuction(ChatResitory(get<Retrofit>().create(ChatRoomService::class.java))) }

    // The type argument on get is needed because the call has no other way to tell Koin which
    // definition to resolve before create is called on it.
    viewModel { MicListViewModel(MicListResitory(get<Retrofit>().create(MicListService::class.java))) }

    viewModel { PublishOrderViewModel(PublishOrderResitory(get<Retrofit>().create(PublishOrderService::class.java))) }

    viewModel { FindBuddyModel(FindBuddyResitory(get<Retrofit>().create(FindBuddyService::class.java))) }

    viewModel { FukubukuroRecordViewModel(FukubukuroRecordResitory(get<Retrofit>().create(FukubukuroService::class.java))) }
}
