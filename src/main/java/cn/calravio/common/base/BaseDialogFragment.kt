/*
 * Base dialog whose content view comes from getCustomContentView when that returns non-null, and
 * otherwise from inflating mLayoutId. onCreateView calls setListener and then onCreated, so both
 * run before the view is returned and attached. On each resume, AdaptiveWindow caps the dialog
 * window once immediately and once more after the decor view has processed its queued work.
 */
package cn.calravio.common.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import cn.calravio.common.adaptive.AdaptiveWindow

/**
 * Dialog基类
 */
abstract class BaseDialogFragment : DialogFragment() {
    private var mParentView: View? = null
    abstract val mLayoutId: Int
    abstract fun onCreated()
    abstract fun setListener()

    open fun getCustomContentView(
        inflater: LayoutInflater,
        container: ViewGroup?,
    ):View? {
        return null
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        mParentView = getCustomContentView(inflater, container) ?: inflater.inflate(mLayoutId, container, false)
        mParentView?.let { preserveDialogTextState(it) }
        setListener()
        onCreated()

        return mParentView
    }

    override fun onResume() {
        super.onResume()
        AdaptiveWindow.capFloatingDialog(activity, dialog?.window)
        AdaptiveWindow.capRoomDialog(activity, dialog?.window)
        // Posting to the decor view repeats both caps on a later main-thread pass, after the
        // window has had a chance to lay out.
        dialog?.window?.decorView?.post {
            AdaptiveWindow.capFloatingDialog(activity, dialog?.window)
            AdaptiveWindow.capRoomDialog(activity, dialog?.window)
        }
    }
}
