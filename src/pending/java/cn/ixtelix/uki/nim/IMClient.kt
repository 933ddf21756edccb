/*
 * Wraps the shared IM core kit for the app. initIM picks a server host from the isPre flag and
 * builds options with a report delegate that discards events. It then initialises the core through
 * the IMClientManager instance and registers the message-effects and chat-room helpers on its
 * custom service. The stored application and flag let isIMClientInit repeat that setup later if
 * the core reports it is not initialised. The other methods forward to IMCoreKitManager.instance,
 * returning its services, download helper and account, and reading or writing the login status on
 * its context.
 */
package cn.ixtelix.uki.nim

import android.annotation.SuppressLint
import android.app.Application

import cn.ixtelix.uki.nim.core.IMCoreKitManager
import cn.ixtelix.uki.nim.core.config.IMOptions
import cn.ixtelix.uki.nim.core.config.ServerConfig
import cn.ixtelix.uki.nim.report.IMReportDelegate
import cn.ixtelix.uki.nim.service.AuthService
import cn.ixtelix.uki.nim.service.ConversationService
import cn.ixtelix.uki.nim.service.CustomService
import cn.ixtelix.uki.nim.service.DialService
import cn.ixtelix.uki.nim.service.IMObserveService
import cn.ixtelix.uki.nim.service.MessageService
import cn.ixtelix.uki.nim.service.utils.IMKitLoadAttachmentHelper
import cn.ixtelix.uki.nim.utils.ChatRoomEventHelperImpl
import cn.ixtelix.uki.nim.utils.UkiIMMsgEffectsHelper

/**
 * The lint suppression covers mApplication being held by the process-wide instance kept in
 * IMClientManager.
 */
@SuppressLint("StaticFieldLeak")
class IMClient {

    /**
     * 是否是线上环境的初始化,此参数会影响到服务配置的转换。默认为true
     */
    var mIsPre = true

    /**
     * Kept so the private initIM can rerun setup; while it is null that fallback does nothing.
     */
    var mApplication: Application? = null

    /**
     * Every event passed to this delegate is dropped, so these options send no reports anywhere.
     */
    private fun adapterToNimOptions(config: ServerConfig): IMOptions {
        return IMOptions.Builder(config).apply {
            setReportDelegate(object : IMReportDelegate {
                override fun writeToSls(
                    module: String,
                    event: String,
                    extras: Map<String, Any?>?,
                    immediately: Boolean
                ) {
                    // 上报不做处理
                }
            })
        }.build()
    }


    private fun init(context: Application, options: IMOptions, callback: (() -> Unit)? = null) {
        IMCoreKitManager.instance.init(context, options, callback)
    }

    /**
     * 初始化 并设置消息特效处理类  并注册聊天室Helper
     */
    fun initIM(isPre: Boolean,application: Application) {
        // Both values are stored before setup so the parameterless initIM can rebuild the same
        // configuration later.
        this.mIsPre = isPre
        this.mApplication = application

        //默认走测试服
        var serverConfig = ServerConfig("test-im.example", 9002)
        if (mIsPre) {
            serverConfig = ServerConfig("im.example", 9002)
        }
        // Calls the private init on the shared IMClient with no callback, which passes the options
        // to IMCoreKitManager.instance.init.
        IMClientManager.instance.init(application, adapterToNimOptions(serverConfig))
        // Helpers are registered only after init, on the custom service the core kit hands back.
        val customService = IMClientManager.instance.getCustomService()
        customService.registerMsgEffectsHelper(UkiIMMsgEffectsHelper())
        customService.registerChatRoomHelper(ChatRoomEventHelperImpl())
    }

    /**
     * 设置IM预初始化的上下文与配置
     */
    fun setPreInitContext(context: Application, options: IMOptions) {
        IMCoreKitManager.instance.setPreInitContext(context, options)
    }

    /**
     * 打开本地缓存
     */
    fun openLocalCache(account: String) {
        IMCoreKitManager.instance.openLocalCache(account)
    }


    fun getMessageService(): MessageService {
        return IMCoreKitManager.instance.forkMessageService()
    }

    fun getObserveService(): IMObserveService? {
        return IMCoreKitManager.instance.forkObserveService()
    }

    fun getAuthService(): AuthService {
        return IMCoreKitManager.instance.forkAuthService()
    }

    fun getDialService(): DialService {
        return IMCoreKitManager.instance.forkDialService()
    }

    fun getCustomService(): CustomService {
        return IMCoreKitManager.instance.forkCustomService()
    }

    fun getDownloadHelper(): IMKitLoadAttachmentHelper? {
        return IMCoreKitManager.instance.downloadHelper
    }

    fun getConversationService(): ConversationService {
        return IMCoreKitManager.instance.forkConversationService()
    }

    fun isIMClientInit(): Boolean {
        // The flag is read before the fallback runs, so a call that triggers setup still returns
        // false; the next call reads the core's flag again.
        var isIMInit = IMCoreKitManager.instance.imCoreKitInit
        if (!isIMInit) {
            initIM()
        }
        return isIMInit
    }

    /**
     * Repeats initIM's setup from the stored fields; if the public initIM was never called,
     * mApplication is null and nothing happens.
     */
    private fun initIM() {
        var serverConfig = ServerConfig("test-im.example", 9002)
        if (mIsPre) {
            serverConfig = ServerConfig("im.example", 9002)
        }
        if (mApplication != null) {
            IMClientManager.instance.init(mApplication!!, adapterToNimOptions(serverConfig))
            val customService = IMClientManager.instance.getCustomService()
            customService.registerMsgEffectsHelper(UkiIMMsgEffectsHelper())
            customService.registerChatRoomHelper(ChatRoomEventHelperImpl())
        }
    }

    fun getIMAccount(): String? {
        // Null when the core has no IM context yet.
        return IMCoreKitManager.instance.getIMContext()?.getAccount()
    }

    fun getIMStatusCode(): IMStatusCode {
        // With no IM context the status falls back to UNLOGIN.
        return IMCoreKitManager.instance.getIMContext()?.getStatus() ?: IMStatusCode.UNLOGIN
    }

    fun setIMStatusCode(code: IMStatusCode) {
        // Without a context the new status is not stored anywhere.
        IMCoreKitManager.instance.getIMContext()?.apply {
            setStatus(code)
        }
    }

}
