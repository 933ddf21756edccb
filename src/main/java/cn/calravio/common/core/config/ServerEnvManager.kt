/*
 * Keeps the chosen server environment and rotates API base URLs after repeated request failures.
 * On first use, the init block restores the saved environment type, or sets Stage when no positive
 * value is stored. checkRequestCode counts failures on distinct paths. On the fifth, it takes the
 * next entry from a backend list stored as JSON in MMKV and overwrites the URLs on the current
 * ServerEnv.
 */
package cn.calravio.common.core.config

import android.text.TextUtils
import cn.calravio.common.utils.AppStringUtils
import cn.calravio.common.utils.GsonUtils
import cn.calravio.common.utils.MmkvHelper
import com.solvimex.im.nimlib.utils.postCatchedException

/**
* 多环境切换：
* 所有多环境切换，在该类中做
*/
object ServerEnvManager {

//    获取当前环境 默认测试环境
    private var currentEnv: ServerEnv?=null
    fun getCurrentServerEnv(): ServerEnv {
        // Prd is returned only while currentEnv is still null, for example when the saved type
        // matches no enum entry.
        return currentEnv?:ServerEnv.Prd
    }

    @get:JvmName("currentServerEnv")
    val currentServerEnv: ServerEnv
        get() = getCurrentServerEnv()



    //判断是否是正式环境
    fun isPreServer(): Boolean {
        return currentEnv == ServerEnv.Prd
    }

    @get:JvmName("preServer")
    val isPreServer: Boolean
        get() = isPreServer()

    //切换当前环境
    fun setCurrentServer(newEnv: ServerEnv) {
        currentEnv = newEnv
//        记住当前环境
        MmkvHelper.put(EnvConst.KEY_SERVER_TYPE,newEnv.type)
    }

    /**
     * 根据类型切换环境
     */
    private fun setCurrentServer(type: Int) {
        // Returns at the first match. An unknown type leaves currentEnv unchanged and saves
        // nothing.
        ServerEnv.values().forEach {
            if (it.type == type) {
                return setCurrentServer(it)
            }
        }
    }

    var isTestMoedl = false

    /**
     * 构造方法获取上次环境
     */
    init {
        // Only a positive stored value counts as a saved type. Otherwise Stage is set in memory
        // but not written back to storage.
        MmkvHelper.getInt(EnvConst.KEY_SERVER_TYPE).apply {
            if(this>0){
                setCurrentServer(this)
            }else{
                currentEnv = ServerEnv.Stage
            }
        }
    }
    private var currIndex = 0
    /**
     * The JSON is re-read and parsed on every call. With three entries, currIndex hands out 0, 1,
     * 2 and then wraps to 0. A missing or empty config returns an empty BackendBean.
     */
    private fun getMobPlusUrl(): BackendBean {
        val config = MmkvHelper.getString("PARAMS_BACKENDR_CONFIG")
        if (!TextUtils.isEmpty(config)) {
            val listT = GsonUtils.jsonToList(
                config,
                BackendBean::class.java
            )
            if (currIndex>=listT.size) {
                currIndex = 0
            }
            if (currIndex < listT.size) {
                return listT[currIndex++]
            }
        }
        return BackendBean()
    }

    /**
     * 接口配置动态切换
     */
    private fun setBackendMobPlusUrl() {
//        从配置文件中，获取到下一个配置
        val bean = getMobPlusUrl()
        // Empty fields are skipped, so a partial entry changes only one URL. The change writes to
        // the enum constant itself, so it lasts for the process but is not saved.
        if (!TextUtils.isEmpty(bean.apiV1)) {
            getCurrentServerEnv().mobPlusUrl = bean.apiV1 ?: ""
        }
        if (!TextUtils.isEmpty(bean.apiV2)) {
            getCurrentServerEnv().mobPlusUrlV2 = bean.apiV2 ?: ""
        }
    }


    private var lastUrl: String? = null
    private var apiErrorCount = 0
    /**
     * 连续五次接口错误，那么就切到下一个配置内容
     */
    fun checkRequestCode(code: Int, url: String) {
        var uu = if (url.contains("?")) {
            url.substring(0, url.indexOf("?"))
        } else {
            url
        }
        // The query is removed first, so /a?x=1 and /a?x=2 count as the same path. Only a failure
        // on a different path than the last one adds to the count. A repeat failure on the same
        // path neither counts nor resets it.
        if (code != 200 && code != 308) {
            if (AppStringUtils.equals(uu, lastUrl)) return
            lastUrl = uu
            apiErrorCount++
            if (apiErrorCount >= 5) {
                // After a switch the count resets, but lastUrl is kept, so an immediate further
                // failure on that same path is not counted.
                setBackendMobPlusUrl()
                apiErrorCount = 0
                // Reported rather than thrown, so the switch is logged with its code and URL while
                // the request flow continues.
                postCatchedException(Throwable("setBackendMobPlusUrl:$code:$url"))
            }
        } else {
            // Codes 200 and 308 count as success and clear both the counter and lastUrl.
            apiErrorCount = 0
            lastUrl = null
        }
    }


}
