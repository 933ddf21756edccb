/*
 * Opens the app's picker dialogs from one place. Only the custom list picker is tracked:
 * showCustomPickDialog cancels any previous one before showing a new one, and cancel closes it.
 * The location and time pickers are shown without being tracked.
 */
package cn.calravio.common.dialog

import android.content.Context
import cn.calravio.common.utils.LocationUtils
import java.lang.ref.WeakReference

object CustomDialogManager {
    /**
     * Held weakly so it does not keep a dialog alive; once the dialog is collected, get returns
     * null and cancel does nothing.
     */
    private var customPickerDialogRef: WeakReference<CustomPickerDialog>? = null

    fun cancel() {
        customPickerDialogRef?.get()?.cancel()
        customPickerDialogRef = null
    }

    fun showCustomPickDialog(context: Context, label: String, itemArray: List<String>, resultCallBack: (String) -> Unit) {
        cancel()
        // 强引用创建，弱引用存储
        val dialog = CustomPickerDialog(context, label, itemArray, resultCallBack)
        customPickerDialogRef = WeakReference(dialog)
        dialog.show()
    }

    fun showLocationPickDialog(context: Context, onSelectedCity: (String) -> Unit) {
        // initShowPickerView may return null, in which case nothing is shown.
        val pvOptions = LocationUtils.initShowPickerView(context, onSelectedCity)
        pvOptions?.show()
    }

    fun showTimePickerDialog(context: Context, callBack: (String) -> Unit) {
        TimePickerDialog.showDialog(context, "", false, callBack)
    }

    fun showYMTimePickerDialog(context: Context, title: String, callBack: (String) -> Unit) {
        TimePickerDialog.showDialog(context, title, true, callBack, null, true)
    }

    fun showTimePickerDialog(context: Context, title: String, callBack: (String) -> Unit) {
        TimePickerDialog.showDialog(context, title, true, callBack)
    }

    fun showTimePickerDialog(context: Context,title: String,isDialog:Boolean, callBack: (String) -> Unit) {
        TimePickerDialog.showDialog(context, title, true, callBack,isDialog)
    }
}
