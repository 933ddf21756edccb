/*
 * Turns a failed skill type request into an MMKV cache lookup and parses the stored JSON with
 * Gson, so the caller gets either a GameCategoryDTO or the original ApiException.
 */
package com.galnoto.guoguo.viewmodel

import android.text.TextUtils

import cn.calravio.common.core.data.GameCategoryDTO
import cn.calravio.common.net.exception.ApiException
import cn.calravio.common.utils.GsonUtils
import cn.calravio.common.utils.MmkvHelper

private class SkillTypeInfoFallback(
    private val onSuccess: (GameCategoryDTO) -> Unit,
    private val onError: ((ApiException) -> Unit)?,
) {
    // On request failure, serve the cached category data if present, otherwise report the error.
    operator fun invoke(exception: ApiException) {
        val cacheJson = MmkvHelper.getString("getAllSkillTypeInfo")
        // An empty or null cache string skips parsing, so entity stays null and the error path
        // runs.
        val entity = if (!TextUtils.isEmpty(cacheJson)) {
            GsonUtils.jsonToObj(cacheJson, GameCategoryDTO::class.java)
        } else null
        // If parsing yields null, the code also falls through to onError, and with no onError the
        // failure is silently dropped.
        if (entity != null) onSuccess(entity)
        else onError?.invoke(exception)
    }
}
