/*
 * Exposes the IM layer through one façade: each service property, connection check and cache call
 * forwards to IMCoreKitManager.instance, so this class keeps no service state of its own.
 * initIM(isPre, application) must run first. It stores the flag and application, then builds a
 * ServerConfig from IMHost and IMPort. It wraps that config in IMOptions with a no-op report
 * delegate, initializes the core through the shared IMClientManager instance, and registers the
 * message-effects and chat-room helpers on its custom service. isIMClientInit later repeats that
 * setup from the stored fields when the core reports it is not initialized.
 */
package com.solvimex.im.nim

import android.app.Application
import android.text.TextUtils

import com.solvimex.im.nim.core.IMCoreKitManager
import com.solvimex.im.nim.core.config.IMOptions
import com.solvimex.im.nim.core.config.ServerConfig
import com.solvimex.im.nim.report.IMReportDelegate
import com.solvimex.im.nim.service.AuthService
import com.solvimex.im.nim.service.ConversationService
import com.solvimex.im.nim.service.CustomService
import com.solvimex.im.nim.service.DialService
import com.solvimex.im.nim.service.IMObserveService
import com.solvimex.im.nim.service.MessageService
import com.solvimex.im.nim.service.utils.IMKitLoadAttachmentHelper
import com.solvimex.im.nim.utils.ChatRoomEventHelperImpl
import com.solvimex.im.nim.utils.UkiIMMsgEffectsHelper

/**
 * 使用代理模式 全权委托一切服务给IMCoreKitManager。
 * 当有需要呼出多层的service的时候在此处使用Kotlin语法 通过
 * `IMCoreKitManager.instance.forkXxxService().yyy()` 来提供相关的服务。
 */
class IMClient {

    var mApplication: Application? = null
    var mIsPre = true
    /**
     * Read once from the im.host system property; an empty value lets the IMHost getter fall back
     * to a fixed host.
     */
    private var mIMHost: String = System.getProperty("im.host").orEmpty()
    private var mIMPort: Int = Integer.getInteger("im.port", 9002)

    /**
     * Builds IMOptions from the server config with a report delegate whose writeToSls does
     * nothing, so report events from the core are dropped.
     */
    private fun adapterToNimOptions(config: ServerConfig): IMOptions {
        return IMOptions.Builder(config).apply {
            // 不做上报
            setReportDelegate(object : IMReportDelegate {
                override fun writeToSls(module: String, event: String, extras: Map<String, Any?>?, immediately: Boolean) {
                }
            })
        }.build()
    }


    private fun init(context: Application, options: IMOptions, invoke: (() -> Unit)? = null) = IMCoreKitManager.instance.init(context, options, invoke)


    /**
     * Returns whatever the core's ensureLoginConnection reports; reason labels the caller and
     * defaults to external.
     */
    fun ensureConnection(reason: String = "external"): Boolean {
        return IMCoreKitManager.instance.ensureLoginConnection(reason)
    }

    fun ensureConnectionAsync(reason: String = "external") {
        IMCoreKitManager.instance.ensureLoginConnectionAsync(reason)
    }

    /**
     * Each read calls forkAuthService again instead of caching the result, and the other service
     * getters work the same way.
     */
    val authService: AuthService
        get() = IMCoreKitManager.instance.forkAuthService()

    val conversationService: ConversationService
        get() = IMCoreKitManager.instance.forkConversationService()

    val customService: CustomService
        get() = IMCoreKitManager.instance.forkCustomService()

    val dialService: DialService
        get() = IMCoreKitManager.instance.forkDialService()

    val downloadHelper: IMKitLoadAttachmentHelper?
        get() = IMCoreKitManager.instance.getDownloadHelper()

    val IMAccount: String?
        get() = IMCoreKitManager.instance.getIMContext()?.account

    var IMHost: String
        get() {
            // An explicitly set or system-provided host wins; otherwise mIsPre picks one of two
            // fixed hosts, e.g. mIsPre false with an empty mIMHost yields the first one listed.
            return when {
                !TextUtils.isEmpty(mIMHost) -> mIMHost
                !mIsPre -> "test-im.voicechat.example"
                else -> "im.voicechat.example"
            }
        }
        set(host) {
            mIMHost = host
        }

    /**
     * The IM server's port: 9002 unless set here or by the system property im.port.
     */
    var IMPort: Int
        get() = mIMPort
        set(port) {
            mIMPort = port
        }

    /**
     * Reads UNLOGIN when the core has no IMContext yet, and writes are dropped in that case.
     */
    var IMStatusCode: IMStatusCode
        get() = IMCoreKitManager.instance.getIMContext()?.status ?: com.solvimex.im.nim.IMStatusCode.UNLOGIN
        set(code) {
            IMCoreKitManager.instance.getIMContext()?.status = code
        }

    val messageService: MessageService
        get() = IMCoreKitManager.instance.forkMessageService()

    val observeService: IMObserveService?
        get() = IMCoreKitManager.instance.forkObserveService()

    fun initIM(isPre: Boolean, application: Application) {
        mIsPre = isPre
        mApplication = application
        // Host and port are read after mIsPre is assigned, because the IMHost getter depends on
        // it.
        val options = ServerConfig(
                IMHost,
                IMPort
        )
        val imOptions = adapterToNimOptions(options)
        // Calls the private init on the shared singleton, which need not be this object.
        IMClientManager.instance.init(application, imOptions)
        IMClientManager.instance.customService.run {
            registerMsgEffectsHelper(UkiIMMsgEffectsHelper())
            registerChatRoomHelper(ChatRoomEventHelperImpl())
        }
    }

    fun isIMClientInit(): Boolean {
        // When the core is not initialized, setup is retried from the stored application; the flag
        // is then read again, so false means the retry did not take effect, e.g. mApplication is
        // still null.
        if (!IMCoreKitManager.instance.getIMCoreKitInit()) {
            initIM()
        }
        return IMCoreKitManager.instance.getIMCoreKitInit()
    }

    /**
     * 根据用户id缓存
     */
    fun openLocalCache(account: String) {
        IMCoreKitManager.instance.openLocalCache(account)
    }

    /**
     * @param context              Application
     * @param options              配置项
     */
    fun setPreInitContext(context: Application, options: IMOptions) {
        IMCoreKitManager.instance.setPreInitContext(context, options)
    }

    private fun initIM() {
        var options = ServerConfig(
                IMHost,
                IMPort
        )
        if (mIsPre) {
            options = ServerConfig(
                    IMHost,
                    IMPort
            )
        }
        // Without a stored application, as before any initIM(isPre, application) call, nothing is
        // initialized.
        mApplication?.let {
            // 初始化SDK
            val imOptions = adapterToNimOptions(options)
            IMClientManager.instance.init(it, imOptions)
            IMClientManager.instance.customService.run {
                registerMsgEffectsHelper(UkiIMMsgEffectsHelper())
                registerChatRoomHelper(ChatRoomEventHelperImpl())
            }
        }
    }

}
