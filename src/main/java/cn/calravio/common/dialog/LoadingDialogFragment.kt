/*
 * Shows a small, centered, cancelable loading dialog whose image plays a frame animation. The
 * animation starts when the view is inflated. It is stopped on pause, on dismiss and when the view
 * is destroyed, and on resume it is restarted only if the pause cleared it. Showing adds the
 * fragment in a transaction committed with state loss allowed. Dismissal is posted to the main
 * handler and picks its dismiss call by whether the manager has already saved state.
 */
package cn.calravio.common.dialog

import android.content.DialogInterface
import android.graphics.drawable.AnimationDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import cn.calravio.common.R
import cn.calravio.common.utils.AppHandlerUtil
import cn.calravio.common.utils.AppUtils
import cn.calravio.common.utils.DimensionUtils

class LoadingDialogFragment : DialogFragment() {

    /**
     * Both fields are set in onCreateView and onResume, and cleared by stopAnimation and
     * onDestroyView, so they are null whenever no animation is running.
     */
    private var imgAnimation: AppCompatImageView? = null
    private var animationDrawable: AnimationDrawable? = null

    companion object {
        fun newInstance(): LoadingDialogFragment {
            return LoadingDialogFragment()
        }
    }

    /**
     * Posting to the main handler lets callers on any thread use this, and the dismiss runs only
     * after work already queued on the main thread.
     */
    fun dismissDialog() {
        AppHandlerUtil.getMainHandler().post {
            try {
                if (!isAdded) return@post
                val fm = fragmentManager
                // After the manager has saved state, a plain dismiss would throw
                // IllegalStateException, so the state-loss variant is used instead.
                if (fm != null && fm.isStateSaved) {
                    dismissAllowingStateLoss()
                } else {
                    dismiss()
                }
            } catch (e1: Exception) {
                // If the chosen dismiss throws, it is retried with state loss allowed. The finally
                // block stops the animation on this path whether or not the retry succeeds.
                try {
                    dismissAllowingStateLoss()
                } catch (e2: Exception) {
                    AppUtils.postCatchedException(e2)
                } finally {
                    stopAnimation()
                }
            }
        }
    }

    /**
     * Clearing the image drawable releases the frames, and nulling the field signals onResume to
     * reload and restart them.
     */
    private fun stopAnimation() {
        animationDrawable?.stop()
        animationDrawable = null
        imgAnimation?.setImageDrawable(null)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.common_dialog_style2)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.dialog_loading, container, false)
        imgAnimation = view.findViewById(R.id.imgAnimation)
        imgAnimation?.setImageResource(R.drawable.anim_loading)
        // The safe cast leaves the field null if the drawable is not an AnimationDrawable, and
        // then no animation starts.
        animationDrawable = imgAnimation?.drawable as? AnimationDrawable
        animationDrawable?.start()
        return view
    }

    override fun onDestroyView() {
        super.onDestroyView()
        stopAnimation()
        imgAnimation = null
        animationDrawable = null
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        stopAnimation()
    }

    override fun onPause() {
        super.onPause()
        stopAnimation()
    }

    override fun onResume() {
        super.onResume()
        // Only a null drawable is reloaded, which is the state onPause leaves, so a resume without
        // a prior pause does not restart a running animation.
        if (animationDrawable == null) {
            imgAnimation?.setImageResource(R.drawable.anim_loading)
            animationDrawable = imgAnimation?.drawable as? AnimationDrawable
            animationDrawable?.start()
        }
    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.let { window ->
            window.setGravity(Gravity.CENTER)
            // The window is a 64 dp square; its pixel size comes from DimensionUtils for the
            // current display.
            val size = DimensionUtils.dp2px(64)
            window.setLayout(size, size)
        }

        // Back presses and outside touches both dismiss the dialog, which then stops the animation
        // through onDismiss.
        isCancelable = true
        dialog?.setCanceledOnTouchOutside(true)
        dialog?.setCancelable(true)
    }

    /**
     * Adds the fragment without calling show(). The two private DialogFragment fields are set by
     * reflection so the fragment is in the state show() would leave it in.
     */
    fun showAllowingStateLoss(manager: FragmentManager, tag: String?) {
        // Set DialogFragment's internal show flags by reflection
        try {
            // Any reflection failure is reported through AppUtils, and the transaction below still
            // runs.
            val field = DialogFragment::class.java.getDeclaredField("mDismissed")
            field.isAccessible = true
            field.set(this, false)
        } catch (e: Exception) {
            AppUtils.postCatchedException(Throwable(e))
        }
        try {
            val field = DialogFragment::class.java.getDeclaredField("mShownByMe")
            field.isAccessible = true
            field.set(this, true)
        } catch (e: Exception) {
            AppUtils.postCatchedException(Throwable(e))
        }
        val ft = manager.beginTransaction()
        ft.add(this, tag)
        ft.commitAllowingStateLoss()
    }

    /**
     * 公共的弹窗方法
     */
    fun showDialog(fm: FragmentManager, tag: String = this.javaClass.simpleName) {
        // A second call with the same tag, or while this instance is attached, does nothing; the
        // default tag is the class's simple name.
        if (isAdded || fm.findFragmentByTag(tag) != null) return
        fm.beginTransaction().add(this, tag).commitAllowingStateLoss()
    }
}
