/*
 * Decides whether to show the version upgrade dialog, using the version, force flag and text in
 * AppSwitchConfig. checkServerVersion first asks haveNewVersion whether the server version is
 * newer than the installed one. It then asks showUpdateTips whether an automatic prompt for this
 * version and type was already recorded today. If a prompt is due, it opens VersionUpgradeDialog
 * on the top activity. The record that showUpdateTips reads is the JSON that saveCancel writes
 * under the same MMKV key.
 */
package cn.calravio.common.download

import android.text.TextUtils
import android.view.KeyEvent

import cn.calravio.common.R
import cn.calravio.common.core.config.AppSwitchConfig
import cn.calravio.common.core.data.SystemInfoResponse
import cn.calravio.common.extension.toSafeInt
import cn.calravio.common.extension.toSafeJsonObject
import cn.calravio.common.extension.value
import cn.calravio.common.utils.AppInfoUtils
import cn.calravio.common.utils.AppResourcesUtil
import cn.calravio.common.utils.AppStringUtils
import cn.calravio.common.utils.MmkvHelper
import cn.calravio.common.utils.RunningActivityManager
import cn.calravio.common.vm.GlobalViewModel

import org.json.JSONObject

object UpdaterDialogUtils {

    /**
     * Only auto == false skips the daily check; true and null both keep it.
     */
    fun checkServerVersion(auto: Boolean? = true, globalViewModel: GlobalViewModel) {

        val updateText =
            if (AppSwitchConfig.updateContent.isNullOrEmpty()) AppResourcesUtil.getString(R.string.update_content)
            else AppSwitchConfig.updateContent

        if (haveNewVersion()) {
            // 1: 普通更新, 3: 强制更新
            val setType = if (AppSwitchConfig.forceUpdate == true) 3 else 1
            // haveNewVersion returned true only for a non-empty version, so the empty fallback is
            // not reached here.
            val version = AppSwitchConfig.version ?: ""

            // 判断是否需要出提示（当天内版本与类型都相同时不出提示，手动检查除外）
            if (showUpdateTips(version, setType) || auto == false) {

                // app_url is left empty; the dialog receives only the type, text and version.
                val info = SystemInfoResponse(
                    app_url = "",
                    upgrade_type = setType,
                    remark = updateText,
                    version = AppSwitchConfig.version ?: ""
                )
                val activity = RunningActivityManager.getTopActivity()

                val dialog = VersionUpgradeDialog
                    .Builder(activity, globalViewModel)
                    .create(
                        info
                    )

                if (setType == 3) {
                    // Returning true consumes the back key, so a forced update cannot be dismissed
                    // with it; other keys are not consumed.
                    dialog.setOnKeyListener { _, keyCode, _ -> keyCode == KeyEvent.KEYCODE_BACK }
                }

                dialog.show()
            }
        }
    }

    private fun showUpdateTips(version: String?, type: Int? = 0): Boolean {
        val string: String? = MmkvHelper.getString("params_update_version_info")
        // With no saved record the prompt is always shown.
        if (TextUtils.isEmpty(string))
            return true

        // If parsing fails, json is null and oldType is null, so type == oldType is false and the
        // prompt is shown.
        val json = string?.toSafeJsonObject()
        val time: Long? = json?.optLong("time")
        val oldVersion: String? = json?.optString("version")
        val oldType: Int? = json?.optInt("type")

        val isToday = AppStringUtils.isToday(time ?: 0)

        // Example: record version "2.1.0", type 1, saved today, with current "2.1.0" and type 1
        // returns false; if the type is now 3, it returns true.
        return !(AppStringUtils.equals(version, oldVersion) && type == oldType && isToday)
    }


    fun haveNewVersion(): Boolean {
        var localVersion = 0
        var serverVersion = 0
        var serverIsNewer = false
        try {
            // Versions are compared part by part as integers, e.g. server "5.0.0" is newer than
            // local "4.10.0"; if a part is not a number, the dotless integers are compared.
            serverVersion = if (AppSwitchConfig.version?.length.value() > 0) {
                AppSwitchConfig.version?.replace(".", "")?.toSafeInt().value()
            } else {
                0
            }

            localVersion = AppInfoUtils.getVersionName().replace(".", "").toSafeInt().value()
            serverIsNewer = serverVersion > localVersion
            val serverParts = AppSwitchConfig.version.orEmpty().split(".").map { it.toInt() }
            val localParts = AppInfoUtils.getVersionName().split(".").map { it.toInt() }
            // Missing parts count as 0, so "2.1" and "2.1.0" have no differing index, i is null
            // and the result is false.
            val i = (0 until maxOf(serverParts.size, localParts.size)).firstOrNull { serverParts.getOrElse(it) { 0 } != localParts.getOrElse(it) { 0 } }
            serverIsNewer = i != null && serverParts.getOrElse(i) { 0 } > localParts.getOrElse(i) { 0 }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // An empty server version gives false whatever the comparison produced.
        return !TextUtils.isEmpty(AppSwitchConfig.version) && serverIsNewer
    }

    fun saveCancel(version: String, type: Int?) {
        val json = JSONObject()
        // The timestamp lets showUpdateTips suppress automatic prompts only for the rest of the
        // same day.
        json.put("time", System.currentTimeMillis())
        json.put("version", version)
        json.put("type", type)
        MmkvHelper.put("params_update_version_info", json.toString())
    }
}
