/*
 * Shows the grouping-failed tip in a dialog that a touch outside cannot close, on a gradient
 * background with 16 dp rounded corners. The style is set in onCreate before the dialog is built,
 * the content is painted in onViewCreated and the window is adjusted in onStart.
 */
package cn.calravio.chatroom.encounte.dialog

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.View
import cn.calravio.chatroom.R
import cn.calravio.chatroom.databinding.DialogRoomEncounterSelectionFailedBinding
import cn.calravio.common.base.DataBindingDialogFragment
import cn.calravio.common.utils.ShapeDrawableUtil
import com.blankj.utilcode.util.SizeUtils

/**
 * Tells the blind-date room that this round's grouping failed; the room closes it after 3 s.
 */
class LinkGroupFailedDialog : DataBindingDialogFragment<DialogRoomEncounterSelectionFailedBinding>() {
    override val mlayoutId: Int
        get() = R.layout.dialog_room_encounter_selection_failed
    override val touchOutSideDismiss: Boolean
        get() = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setStyle takes effect only before the dialog is created, which is why it is called here.
        setStyle(STYLE_NORMAL, R.style.common_dialog_style)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        getBinding()?.apply {
            rootLayout.background = ShapeDrawableUtil.getShapeDrawable(
                intArrayOf(Color.parseColor("#5807B0"), Color.parseColor("#6E0DD6")),
                SizeUtils.dp2px(16f), GradientDrawable.Orientation.TOP_BOTTOM
            )
            failTipsText.setText(R.string.encounter_group_failed_tips)
        }
    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.let { window ->
            window.setBackgroundDrawableResource(android.R.color.transparent)
            val params = window.attributes
            // A dim of 0 leaves the room behind fully visible, and the transparent window
            // background lets only the gradient shape show.
            params.dimAmount = 0f
            params.gravity = Gravity.CENTER
            window.attributes = params
        }
    }
}
