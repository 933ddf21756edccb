/*
 * Runs repository calls through the asyncRequest pipeline and publishes UI events on a shared flow
 * for the screen to collect. Each request builds a RequestHandler from a DSL block and passes its
 * callbacks into that pipeline. Loading and dismiss events are emitted around onStart and
 * onComplete only when the handler's loadingConfig asks for them.
 */
package cn.calravio.common.net

import android.util.Log
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.lifecycle.ViewModel
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.*

open class BaseViewModel(open val repository: BaseRepository) : ViewModel() {

    // With no replay or buffer, emit suspends until every current collector takes the event, and
    // an event emitted while nothing collects is lost.
    private val _uiEventFlow = MutableSharedFlow<UiEvent>()
    val uiEventFlow: SharedFlow<UiEvent> = _uiEventFlow.asSharedFlow()

    val TAG = "_BaseViewModel"

    fun <T> request(init: RequestHandler<T>.() -> Unit) {
        viewModelScope.launch {
            // Each call gets its own handler, so callbacks from concurrent requests never mix.
            val requestHandler = RequestHandler<T>().apply(init)
            // Session check, retry and token handling happen inside the repository pipeline
            repository.asyncRequest(
                {
                    Log.d(TAG, "suspendBlock")
                    requestHandler.onBlock()
                },
                { requestHandler.onSuccess(it) },
                { requestHandler.onEmpty() },
                {
                    // The loading event goes out before onStart runs, and the dismiss event goes
                    // out before onComplete.
                    if (requestHandler.loadingConfig.isShowLoading) {
                        _uiEventFlow.emit(UiEvent.ShowLoading(requestHandler.loadingConfig.loadingMessage))
                    }
                    requestHandler.onStart()
                },
                {
                    if (requestHandler.loadingConfig.isShowLoading) {
                        _uiEventFlow.emit(UiEvent.DismissLoading)
                    }
                    requestHandler.onComplete()
                },
                { requestHandler.onError(it) }
            ).collect()
        }
    }

    // This is the same pipeline as request, but it runs in the process lifecycle scope, so it
    // keeps going after this ViewModel is cleared.
    fun <T> requestGlobalScopeScope(init: RequestHandler<T>.() -> Unit) {
        val owner = ProcessLifecycleOwner.get()
        owner.lifecycleScope.launch {
            val requestHandler = RequestHandler<T>().apply(init)
            repository.asyncRequest(
                { requestHandler.onBlock() },
                { requestHandler.onSuccess(it) },
                { requestHandler.onEmpty() },
                {
                    if (requestHandler.loadingConfig.isShowLoading) {
                        _uiEventFlow.emit(UiEvent.ShowLoading(requestHandler.loadingConfig.loadingMessage))
                    }
                    requestHandler.onStart()
                },
                {
                    if (requestHandler.loadingConfig.isShowLoading) {
                        _uiEventFlow.emit(UiEvent.DismissLoading)
                    }
                    requestHandler.onComplete()
                },
                { requestHandler.onError(it) }
            ).collect()
        }
    }

    // This returns the flow without collecting it, so nothing from the pipeline's handling appears
    // until the caller collects.
    suspend inline fun <T> requestFlow(crossinline suspendBlock: suspend () -> ApiResponse<T>): Flow<ApiResponse<T>> {
        return repository.asyncFlow {
            suspendBlock()
        }
    }

    // ================= [UI 事件实现] =================

    sealed class UiEvent {
        data class ShowLoading(val message: String? = null) : UiEvent()
        object DismissLoading : UiEvent()
        data class ShowToast(val message: String) : UiEvent()
        data class ShowRechargePopup(
            val source: String,
            val memberId: String? = ""  // 默认空字符串
        ) : UiEvent()
    }

    suspend fun showLoading(message: String? = null) {
        _uiEventFlow.emit(UiEvent.ShowLoading(message))
    }

    suspend fun dismissLoading() {
        _uiEventFlow.emit(UiEvent.DismissLoading)
    }

    suspend fun toast(message: String) {
        _uiEventFlow.emit(UiEvent.ShowToast(message))
    }

    // A memberId passed as null stays null in the event, and the event's empty-string default is
    // not used.
    open suspend fun showRechargePopup(source: String, memberId: String? = null) {
        _uiEventFlow.emit(UiEvent.ShowRechargePopup(source, memberId))
    }
}
