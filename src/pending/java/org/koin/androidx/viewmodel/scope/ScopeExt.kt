package org.koin.androidx.viewmodel.scope

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelStoreOwner
import kotlin.reflect.KClass
import org.koin.androidx.viewmodel.ViewModelParameter
import org.koin.androidx.viewmodel.createViewModelProvider
import org.koin.androidx.viewmodel.resolveInstance
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope

/**
 * Retrieve or create an instance for [T] (by its class)
 * [Scope] instance holder.
 *
 * @param owner holder of the ViewModelStore
 * @param clazz ViewModel class
 * @param qualifier
 * @param parameters injected parameters
 */
fun <T : ViewModel> Scope.getViewModel(
    owner: ViewModelStoreOwner,
    clazz: KClass<T>,
    qualifier: Qualifier? = null,
    parameters: ParametersDefinition? = null
) = getViewModel(
    ViewModelParameter(
        clazz,
        qualifier,
        parameters,
        null,
        owner.viewModelStore
    )
)

/**
 * Retrieve or create an instance for [T] (by its class)
 * [Scope] instance holder.
 *
 * @param viewModelParameters resolution parameters of the ViewModel
 */
fun <T : ViewModel> Scope.getViewModel(viewModelParameters: ViewModelParameter<T>): T {
    // Both owner-based overloads end here. The provider is built from this scope and the store
    // carried in the parameters, so dependencies come from this scope.
    return resolveInstance(
        createViewModelProvider(this, viewModelParameters),
        viewModelParameters
    )
}

/**
 * Retrieve or create an instance for [T] (by its class)
 * [Scope] instance holder.
 *
 * @param qualifier
 *
 * Returns instance of type <T>
 */
inline fun <reified T : ViewModel> Scope.getViewModel(
    owner: ViewModelStoreOwner,
    qualifier: Qualifier? = null,
    noinline parameters: ParametersDefinition? = null
): T = getViewModel(owner, T::class, qualifier, parameters)


/**
 * Lazily retrieve or create an instance for [T] (by its class)
 * [Scope] instance holder.
 *
 * @param qualifier
 *
 * Returns lazy instance of type <T>
 */
inline fun <reified T : ViewModel> Scope.viewModel(
    owner: ViewModelStoreOwner,
    qualifier: Qualifier? = null,
    noinline parameters: ParametersDefinition? = null
) = lazy(LazyThreadSafetyMode.NONE) { this.getViewModel<T>(owner, qualifier, parameters) }
