package com.galnoto.guoguo.viewmodel

import cn.calravio.common.core.config.AppSwitchConfig
import cn.calravio.common.core.data.AppContentConfig
import cn.calravio.common.utils.GsonUtils

import com.blankj.utilcode.util.LogUtils
import com.google.gson.JsonParseException

/**
 * Logs the raw JSON first. If parsing throws JsonParseException, setAppContent is skipped and the
 * previous content stays. Other exceptions propagate.
 */
internal fun MainViewModel.loadLocalConfig(json: String) {
    LogUtils.i("本地json配置数据:$json")
    try {
        val appContentConfig = GsonUtils.jsonToObj(json, AppContentConfig::class.java)
        // 更新配置
        AppSwitchConfig.appContent = appContentConfig
    } catch (e: JsonParseException) {
        // 处理 JSON 解析错误
        LogUtils.e("json解析异常：" + e.message)
    }
}
