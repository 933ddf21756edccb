package com.galnoto.guoguo.viewmodel

import cn.calravio.entity.ContentEntity

internal class FetchContentSuccess(private val model: MainViewModel, private val success: (Any?) -> Unit) {
    suspend operator fun invoke(entity: ContentEntity) {
        val content = entity.content
        // An empty remote config falls back to the bundled local one
        if (content == null || content.isEmpty()) {
            model.loadLocalConfig()
        } else {
            // success is only handed to saveContent; on the local-config fallback path it is never
            // called.
            entity.saveContent(success)
        }
    }
}
