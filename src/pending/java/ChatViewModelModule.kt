package unnamed

import com.bralazo.chat.api.MasterRatingService
import com.bralazo.chat.api.MessageService
import com.bralazo.chat.input.viewmodel.InputRepository
import com.bralazo.chat.input.viewmodel.InputService
import com.bralazo.chat.input.viewmodel.InputViewModel
import com.bralazo.chat.repository.C2CMessageRepository
import com.bralazo.chat.repository.MasterRatingRepository
import com.bralazo.chat.view.viewholder.C2CMessageViewModel
import com.bralazo.chat.viewmodel.MasterRatingViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module
import retrofit2.Retrofit

/**
 * Registers nothing on its own; apply it inside a Koin module block where a Retrofit definition
 * can be resolved.
 */
val chatViewModel: Module.() -> Unit = {

    viewModel<C2CMessageViewModel> {
        // Each ViewModel instance gets a fresh repository and service proxy.
        C2CMessageViewModel(repository = C2CMessageRepository(get<Retrofit>().create(MessageService::class.java)))
    }

    viewModel<InputViewModel> {
        InputViewModel(InputRepository(get<Retrofit>().create(InputService::class.java)))
    }

    viewModel<MasterRatingViewModel>{
        MasterRatingViewModel(MasterRatingRepository(get<Retrofit>().create(MasterRatingService::class.java)))
    }


}
