package cn.calravio.common.dialog

import android.content.Context

/**
 * 全局加载框（由 LoadingPopupViewUtils 显示与关闭）
 */
class LoadingPopupView2(context: Context, bindLayoutId: Int) : LoadingPopupView(context, bindLayoutId)
