/*
 * Holds three executors behind one lazily created, process-wide instance: a single thread for disk
 * work, a three-thread pool for network work, and one that posts to the Android main looper. The
 * companion shortcuts route a Runnable through getInstance() to the matching executor.
 */
package cn.calravio.common.utils

import android.os.Handler
import android.os.Looper
import java.util.concurrent.Executor
import java.util.concurrent.Executors

class AppExecutors private constructor(
    private val mDiskIO: Executor,
    private val mNetworkIO: Executor,
    private val mMainThread: Executor
) {

    constructor() : this(
        Executors.newSingleThreadExecutor(),
        Executors.newFixedThreadPool(3),
        MainThreadExecutor()
    )

    fun diskIO(): Executor {
        return mDiskIO
    }

    fun mainThread(): Executor {
        return mMainThread
    }

    fun networkIO(): Executor {
        return mNetworkIO
    }

    class MainThreadExecutor : Executor {
        private val mainThreadHandler = Handler(Looper.getMainLooper())
        override fun execute(command: Runnable) {
            // post always queues the command, even when the caller is already on the main thread,
            // so it runs later rather than inline.
            mainThreadHandler.post(command)
        }
    }

    companion object {
        @Volatile
        private var instance: AppExecutors? = null

        fun diskIO(command: Runnable) {
            getInstance().diskIO().execute(command)
        }

        fun getInstance(): AppExecutors {
            if (instance == null) {
                synchronized(this) {
                    if (instance == null) {
                        instance = AppExecutors()
                    }
                }
            }
            return instance!!
        }

        fun mainThread(command: Runnable) {
            getInstance().mainThread().execute(command)
        }

        fun networkIO(command: Runnable) {
            getInstance().networkIO().execute(command)
        }
    }
}
