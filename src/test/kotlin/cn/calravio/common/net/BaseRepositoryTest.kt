package cn.calravio.common.net

import cn.calravio.common.BaseApplication
import cn.calravio.common.core.data.UserInfo
import cn.calravio.common.net.exception.ApiException
import cn.calravio.common.utils.UserUtils
import com.alibaba.android.arouter.launcher.ARouter
import com.solvimex.im.nim.ShadowMMKV
import java.io.IOException
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/**
 * BaseRepository.asyncRequest: an IOException is retried once, and a token-invalid answer (-1)
 * logs the user out instead of reaching the screen's error callback.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = BaseApplication::class, shadows = [ShadowMMKV::class], instrumentedPackages = ["com.tencent.mmkv"])
class BaseRepositoryTest {

    /**
     * An empty anonymous subclass is enough to call asyncRequest, because the tests need no
     * requests of their own.
     */
    private val repository = object : BaseRepository() {}

    @Test
    fun anIOExceptionIsRetriedOnce() = runBlocking {
        // calls counts how many times the block ran; the first run throws, which forces the retry
        // path.
        var calls = 0
        var result: String? = null
        repository.asyncRequest<String>(
            suspendBlock = {
                calls++
                if (calls == 1) throw IOException("connection reset")
                ApiResponse(data = "ok", code = 1)
            },
            onSuccess = { result = it }
        ).collect()
        // Two calls are the failed attempt plus one retry, and the retry's ApiResponse with code 1
        // hands "ok" to onSuccess.
        assertEquals(2, calls)
        assertEquals("ok", result)

        // A second failure is not retried again; it reaches onError.
        calls = 0
        var error: ApiException? = null
        repository.asyncRequest<String>(
            suspendBlock = {
                calls++
                throw IOException("connection reset")
            },
            onError = { error = it }
        ).collect()
        // The count is still two when both attempts throw, so a request is retried only once
        // before onError.
        assertEquals(2, calls)
        assertTrue(error != null)
    }

    @Test
    fun tokenInvalidLogsOutWithoutTheErrorCallback() = runBlocking {
        ARouter.init(RuntimeEnvironment.getApplication())
        // Storing a user with a token makes the logout observable, because isLogined changes from
        // true to false.
        UserUtils.updateLoginUserInfo(UserInfo(uid = "1001", token = "token-1001"))
        assertTrue(UserUtils.isLogined())

        var error: ApiException? = null
        repository.asyncRequest<String>(
            suspendBlock = { ApiResponse(code = -1, message = "token invalid") },
            onError = { error = it }
        ).collect()

        assertFalse(UserUtils.isLogined())
        // error stays null because the code -1 answer is handled by logging out and never calls
        // onError.
        assertNull(error)
    }
}
