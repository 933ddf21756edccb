/*
 * Creates a Tencent SDK instance for QQ login and sharing; each getInstance call builds a new
 * manager and runs init on it before returning it.
 */
package cn.calravio.share

import android.app.Activity
import android.app.Application

import com.tencent.tauth.IUiListener
import com.tencent.tauth.Tencent

/**
 * QQ登录管理工具类
 *
 */
class QQLoginManager {
    private var mTencent: Tencent? = null

    companion object {
        fun getInstance(context: Application): QQLoginManager {
            val manager = QQLoginManager()
            manager.init(context)
            return manager
        }
    }

    private fun init(context: Application) {
        // Set before createInstance, so the SDK already treats permission as granted when the
        // instance is made.
        Tencent.setIsPermissionGranted(true)
        mTencent = Tencent.createInstance("YOUR_QQ_APP_ID", context)
    }

    fun getTencent(): Tencent? {
        return mTencent
    }

    fun login(activity: Activity, listener: IUiListener) {
        mTencent?.login(activity, "", listener)
    }
}
