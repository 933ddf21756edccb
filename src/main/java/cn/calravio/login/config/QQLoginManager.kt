/*
 * Wraps the Tencent SDK for QQ login: getInstance builds a manager and initializes its Tencent
 * instance, and login starts authorization through that instance.
 */
package cn.calravio.login.config

import android.app.Activity
import android.app.Application
import com.tencent.tauth.IUiListener
import com.tencent.tauth.Tencent

/**
 *
 * 第三方登录管理类
 */
class QQLoginManager {

    private var mTencent: Tencent? = null

    private fun init(context: Application) {
        mTencent = Tencent.createInstance("YOUR_QQ_APP_ID", context, "")
    }

    fun login(activity: Activity, listener: IUiListener) {
        mTencent?.login(activity, "", listener)
    }

    companion object {

        /**
         * Each call returns a new manager with its own Tencent instance; login does nothing if
         * that instance is null.
         */
        fun getInstance(context: Application): QQLoginManager {
            val manager = QQLoginManager()
            manager.init(context)
            return manager
        }
    }
}
