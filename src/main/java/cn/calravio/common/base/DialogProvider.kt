/*
 * Shows an order review dialog that reports content and rate, or a user center dialog.
 */
package cn.calravio.common.base

import android.content.Context

interface DialogProvider {
    fun showOrderReview(context: Context, onSave: (content: String, rate: Int) -> Unit)
    fun showUserCenterDialog(context: Context, jsonParams: String)
}
