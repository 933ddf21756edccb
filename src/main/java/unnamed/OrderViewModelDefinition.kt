/*
 * Koin definition wiring OrderViewModel to a repository backed by a Retrofit-generated
 * OrderService.
 */
package unnamed

import cn.calravio.usercenter.api.OrderService
import cn.calravio.usercenter.repository.OrderRepository
import cn.calravio.usercenter.vm.OrderViewModel
import org.koin.core.definition.Definition
import retrofit2.Retrofit

/**
 * Retrofit.create returns a proxy that implements the endpoints declared on OrderService.
 */
val orderViewModelDefinition:Definition<OrderViewModel> = {

    OrderViewModel(
        orderRepository = OrderRepository(
            orderRequest = get<Retrofit>().create(OrderService::class.java)
        )
    )
}
