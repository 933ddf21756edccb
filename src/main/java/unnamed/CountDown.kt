/*
 * Counts down once per second from max to 0 in the given scope. It calls onTick with each value
 * and calls onFinish only when the count ends without cancellation.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach

fun countDownByFlow(
    max: Int,
    scope: CoroutineScope,
    onTick: (Int) -> Unit,
    onFinish: (() -> Unit)? = null
): Job {
    return flow {
        for (i in max downTo 0) {
            emit(i)
            // There is no delay after 0, so max=3 ticks 3,2,1,0 over about 3 s; a negative max
            // emits nothing and finishes at once.
            if (i != 0) {
                delay(1000L)
            }
        }
    }
        .flowOn(Dispatchers.Main)
        .onEach { onTick(it) }
        .onCompletion { cause -> if (cause == null) onFinish?.invoke() }
        .launchIn(scope)
}
