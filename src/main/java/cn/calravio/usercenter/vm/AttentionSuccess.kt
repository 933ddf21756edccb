/*
 * Hands a fetched GuideText to the success callback without any change.
 */
package cn.calravio.usercenter.vm

import cn.calravio.usercenter.data.GuideText

/**
 * 获取公会须知成功回调处理
 */
private fun handleAttentionSuccess(success: (GuideText) -> Unit, text: GuideText) {
    success(text)
}
