/*
 * Sets up one shared TeenagerModeManager. Its three lambdas read the current uid from UserUtils,
 * hand out a SharedPreferences-backed store only when asked for that same uid, and post
 * ShowTeenagerModelBean with the given flag on the default EventBus whenever the manager invokes
 * its callback. errorMessage turns a manager result into a string resource for display.
 */
package cn.calravio.usercenter.utils

import android.content.Context
import android.content.SharedPreferences
import cn.calravio.common.Constants
import cn.calravio.common.core.data.ShowTeenagerModelBean
import cn.calravio.common.utils.UserUtils
import cn.calravio.usercenter.R
import com.blankj.utilcode.util.Utils
import org.greenrobot.eventbus.EventBus

object TeenagerMode {
    const val EXTRA_OPERATION_ID = "teenager_mode_operation_id"

    /**
     * Keeps the password and the enabled flag under the two given keys in the "spUtils"
     * preferences file, opened with MODE_PRIVATE. The keys carry no uid, so one entry is shared by every
     * account on the device.
     */
    class PreferencesStore(
        private val passwordKey: String,
        private val enabledKey: String,
    ) : TeenagerModeManager.Store {
        /**
         * Opened once per store instance from the application context, so the store does not hold
         * on to an activity.
         */
        private val preferences: SharedPreferences = Utils.getApp().getSharedPreferences("spUtils", Context.MODE_PRIVATE)

        override fun password(): String? = preferences.getString(passwordKey, null)

        override fun isEnabled(): Boolean = preferences.getBoolean(enabledKey, false)

        /**
         * The password and the flag go through one editor, so a single apply writes both together.
         * apply updates the in-memory values at once and saves to disk in the background.
         */
        override fun enable(password: String) {
            preferences.edit()
                .putString(passwordKey, password)
                .putBoolean(enabledKey, true)
                .apply()
        }

        /**
         * Only the flag is cleared. The password stays saved, so password() still returns it after
         * disable.
         */
        override fun disable() {
            preferences.edit().putBoolean(enabledKey, false).apply()
        }
    }

    // Store is only handed out for the currently logged-in user
    val manager = TeenagerModeManager(
        { UserUtils.getUserInfo().uid },
        { uid: String ->
            if (uid == UserUtils.getUserInfo().uid) {
                // A new store is built on every request, and the uid is checked again each time,
                // so a uid kept from before an account switch gets null.
                PreferencesStore(
                    Constants.PARAMS_SP_TEENAGER_MODEL_PWD,
                    Constants.PARAMS_SP_IS_OPEN_TEENAGER_MODEL
                )
            } else {
                null
            }
        },
        { enabled: Boolean ->
            EventBus.getDefault().post(ShowTeenagerModelBean(enabled))
        },
    )

    /**
     * Every Result value not listed here falls to the operation-expired string.
     */
    fun errorMessage(result: TeenagerModeManager.Result): Int = when (result) {
        TeenagerModeManager.Result.WRONG_PASSWORD -> R.string.module_usercenter_pwd_discord
        TeenagerModeManager.Result.INVALID_PASSWORD -> R.string.module_usercenter_teenager_password_format
        TeenagerModeManager.Result.PASSWORD_MISMATCH -> R.string.module_usercenter_teenager_password_mismatch
        TeenagerModeManager.Result.PASSWORD_MISSING -> R.string.module_usercenter_teenager_password_missing
        else -> R.string.module_usercenter_teenager_operation_expired
    }
}
