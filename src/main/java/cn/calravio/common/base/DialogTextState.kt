/*
 * Walks the view tree from root, recursing into every ViewGroup, and sets freezesText on each
 * TextView (EditText included). Their text is then saved with the instance state and restored
 * after recreation.
 */
package cn.calravio.common.base

import android.view.View
import android.view.ViewGroup
import android.widget.TextView

/**
 * 弹窗重建（如旋转）后保留其中文本控件的内容
 */
internal fun preserveDialogTextState(root: View) {
    if (root is TextView) {
        root.freezesText = true
    }
    if (root is ViewGroup) {
        for (i in 0 until root.childCount) {
            preserveDialogTextState(root.getChildAt(i))
        }
    }
}
