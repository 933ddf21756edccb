/*
 * Shows an explanation dialog with a title image and a body image, both loaded from remote paths,
 * on a rounded purple gradient panel. onCreate sets the style, onViewCreated sizes the views and
 * loads the images, and onStart adjusts the window once the dialog exists. The base class inflates
 * mlayoutId and supplies the binding.
 */
package cn.calravio.chatroom.encounte.dialog

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import cn.calravio.chatroom.R
import cn.calravio.chatroom.databinding.DialogRoomEncounterExplanationBinding
import cn.calravio.common.SvgaPath
import cn.calravio.common.base.DataBindingDialogFragment
import cn.calravio.common.extension.clickWithTrigger
import cn.calravio.common.extension.hwOffsetV2
import cn.calravio.common.utils.GlideUtils
import cn.calravio.common.utils.ShapeDrawableUtil
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.SizeUtils

class EncounterExplanatuinDialog : DataBindingDialogFragment<DialogRoomEncounterExplanationBinding>() {
    /**
     * Created once per fragment instance as a top-to-bottom gradient between two purples with a
     * 16dp corner radius.
     */
    private val mGroupDrawableBg = ShapeDrawableUtil.getShapeDrawable(
        intArrayOf(Color.parseColor("#5807B0"), Color.parseColor("#6E0DD6")),
        SizeUtils.dp2px(16f), GradientDrawable.Orientation.TOP_BOTTOM
    )
    var mCallBack: ((isWin: Boolean) -> Unit)? = null

    override val mlayoutId: Int
        get() = R.layout.dialog_room_encounter_explanation
    override val cancelAble: Boolean
        get() = false
    override val touchOutSideDismiss: Boolean
        get() = false

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run in onCreate, before the dialog is created, or the style is not applied.
        setStyle(STYLE_NORMAL, R.style.common_dialog_style)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
    }

    private fun initView() {
        // If the binding is null, no sizing, image loading or close handler is set.
        getBinding()?.apply {
            // The cast assumes the root's parent is a FrameLayout; any other parent throws
            // ClassCastException.
            val rootParams = rootView.layoutParams as FrameLayout.LayoutParams
            rootParams.width = hwOffsetV2(335)
            rootParams.height = hwOffsetV2(400)
            // Reassigning the params makes the view request a new layout at the new size.
            rootView.layoutParams = rootParams

            val titleParams = ivExplanationTitle.layoutParams as ConstraintLayout.LayoutParams
            titleParams.width = hwOffsetV2(130)
            titleParams.height = hwOffsetV2(30)
            ivExplanationTitle.layoutParams = titleParams
            GlideUtils.loadImage(requireContext(), SvgaPath.WANGFASHUOMING_TITLE_URL, ivExplanationTitle)
            GlideUtils.loadImage(requireContext(), SvgaPath.WANGFASHUOMING_URL, ivExplanation)
            ivClose.clickWithTrigger { dismiss() }

            rootView.background = mGroupDrawableBg
        }
    }

    override fun onStart() {
        super.onStart()
        val window = dialog?.window
        if (window != null) {
            // A transparent window background lets the panel's rounded corners show instead of the
            // default dialog frame.
            window.setBackgroundDrawableResource(android.R.color.transparent)
            val params = window.attributes
            params.dimAmount = 0.6f
            // dimAmount only takes effect with FLAG_DIM_BEHIND set, and the OR keeps the existing
            // flags.
            params.flags = params.flags or WindowManager.LayoutParams.FLAG_DIM_BEHIND
            params.gravity = Gravity.CENTER
            params.width = ScreenUtils.getAppScreenWidth()
            // Assigning the attributes back makes the window apply the new dim, gravity and width.
            window.attributes = params
        }
    }
}
