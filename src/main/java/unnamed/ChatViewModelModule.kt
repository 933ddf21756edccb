/*
 * Registers five chat ViewModels with Koin, each built from a repository that wraps a Retrofit
 * service proxy. The Retrofit instance is resolved with get() only when a ViewModel is requested,
 * so another loaded module must declare it, or creation fails at that moment.
 */
package unnamed

import com.bralazo.chat.api.MasterRatingService
import com.bralazo.chat.api.MessageService
import com.bralazo.chat.api.RelationShipService
import com.bralazo.chat.input.viewmodel.InputRepository
import com.bralazo.chat.input.viewmodel.InputService
import com.bralazo.chat.input.viewmodel.InputViewModel
import com.bralazo.chat.repository.C2CMessageRepository
import com.bralazo.chat.repository.ConversationRepository
import com.bralazo.chat.repository.MasterRatingRepository
import com.bralazo.chat.repository.RelationShipRepositrory
import com.bralazo.chat.view.viewholder.C2CMessageViewModel
import com.bralazo.chat.viewmodel.ConversationViewModel
import com.bralazo.chat.viewmodel.MasterRatingViewModel
import com.bralazo.chat.viewmodel.RelationShipViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module
import org.koin.dsl.module
import retrofit2.Retrofit

/**
 * Lambdas declared with viewModel run when an owner has no retained instance, and the
 * ViewModelStore then keeps that instance for the owner's lifetime.
 */
val chatViewModel: Module = module {

    viewModel<C2CMessageViewModel> {
        // Each ViewModel instance gets a fresh repository and service proxy.
        C2CMessageViewModel(c2cMessageRepository = C2CMessageRepository(get<Retrofit>().create(MessageService::class.java)))
    }

    viewModel<InputViewModel> {
        InputViewModel(InputRepository(get<Retrofit>().create(InputService::class.java)))
    }

    viewModel<MasterRatingViewModel>{
        MasterRatingViewModel(MasterRatingRepository(get<Retrofit>().create(MasterRatingService::class.java)))
    }

    // Uses the same MessageService interface as C2CMessageViewModel, but through its own proxy and
    // a different repository type.
    viewModel<ConversationViewModel> {
        ConversationViewModel(ConversationRepository(get<Retrofit>().create(MessageService::class.java)))
    }

    viewModel<RelationShipViewModel> {
        RelationShipViewModel(RelationShipRepositrory(get<Retrofit>().create(RelationShipService::class.java)))
    }


}
