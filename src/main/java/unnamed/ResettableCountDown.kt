package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Counts seconds down to 0 in [scope], one tick a second (time = 3 gives 3, 2, 1, 0). [reset]
 * restarts the count from a new time; [cancel] stops it without calling onFinish.
 */
class ResettableCountDown(
    private val scope: CoroutineScope,
    private val onTick: (Long) -> Unit,
    private val onFinish: () -> Unit
) {
    private var job: Job? = null

    fun start(time: Long) {
        job?.cancel()
        job = scope.launch {
            for (i in time downTo 0L) {
                onTick(i)
                if (i != 0L) {
                    delay(1000L)
                }
            }
            onFinish()
        }
    }

    fun reset(time: Long) {
        start(time)
    }

    fun cancel() {
        job?.cancel()
        job = null
    }
}
