/*
 * Shows a recommended room in a centred dialog: an animated live indicator, the room cover and
 * name, and the host's name with a gender icon. The caller sets hostUser, roomDetail and onConfirm
 * on the instance before showing it, because setRoomData reads those fields once, in
 * onViewCreated. The enter button dismisses the dialog and then calls onConfirm. The close button,
 * a touch outside or back only dismiss it.
 */
package com.galnoto.guoguo.dialog

import android.graphics.Color
import android.graphics.drawable.AnimationDrawable
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import cn.calravio.common.base.DataBindingDialogFragment
import cn.calravio.common.core.data.Gender
import cn.calravio.common.extension.hwOffset
import cn.calravio.common.utils.AppInfoUtils
import cn.calravio.common.utils.AppResourcesUtil
import cn.calravio.common.utils.DimensionUtils
import cn.calravio.common.utils.GlideUtils
import cn.calravio.common.utils.ShapeDrawableUtil
import com.galnoto.guoguo.R
import com.galnoto.guoguo.databinding.DialogRemcommRoomBinding
import com.galnoto.guoguo.entity.HostUser
import com.galnoto.guoguo.entity.RoomInfo

//推荐房间
class RecommendRoomDialog(private val layoutId: Int = R.layout.dialog_remcomm_room) :
    DataBindingDialogFragment<DialogRemcommRoomBinding>() {


    /**
     * Builds the dialog with the default layout, so the data fields and callbacks have to be
     * assigned on the returned instance.
     */
    companion object {
        fun newInstance() = RecommendRoomDialog()
    }

    /**
     * Read only during onViewCreated, so a later assignment does not update views that are already
     * shown.
     */
    var hostUser: HostUser? = null
    var roomDetail: RoomInfo? = null
    /**
     * Called from the enter button, right after the dismiss is requested.
     */
    var onConfirm: (() -> Unit)? = null
    var onNewUserGift: (() -> Unit)? = null

    override val mlayoutId: Int get() {
        return layoutId
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs in onCreate, before the dialog is built, so the style applies to it.
        setStyle(STYLE_NORMAL, R.style.common_dialog_style)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.apply {
            // Sets a pill-shaped background on the enter button: 22dp corners and a left-to-right
            // gradient between the two colours.
            tvEnter.background =
                ShapeDrawableUtil.getShapeDrawable(
                    DimensionUtils.dp2px(22),
                    intArrayOf(Color.parseColor("#78FFD8"), Color.parseColor("#2CA7FE")),
                    GradientDrawable.Orientation.LEFT_RIGHT
                )
        }
        binding?.tvEnter?.setOnClickListener {
            // The state-loss variant lets the dismiss go through even after the host's state has
            // been saved.
            dismissAllowingStateLoss()
            onConfirm?.invoke()
        }
        binding?.btnClose?.setOnClickListener {
            dismissAllowingStateLoss()
        }
        setRoomData()
    }

    private fun setRoomData() {
        (binding?.ivLiving?.background as? AnimationDrawable)?.start()
        binding?.ivRoomCover?.let {
            GlideUtils.loadImage(
                context,
                roomDetail?.cover,
                it,
                true
            )
        }
        // A null or empty name makes the view INVISIBLE, so it still keeps its space in the
        // layout.
        binding?.tvHostName?.visibility =
            if (TextUtils.isEmpty(hostUser?.name)) {
                View.INVISIBLE
            } else {
                View.VISIBLE
            }
        // Uses the visibility just set as the check, so the icon and text are set only when a name
        // exists.
        if (binding?.tvHostName?.visibility != View.INVISIBLE) {
            // Any sex value other than the female type, including null, gets the man icon.
            if (hostUser?.sex == Gender.FEMALE.type) {
                // setCompoundDrawables draws with the drawable's own bounds, which is why an 18 by
                // 14dp bounded drawable is requested.
                binding?.tvHostName?.setCompoundDrawables(
                    null,
                    null,
                    AppResourcesUtil.getDrawableWithBounds(
                        R.mipmap.ic_game_woman,
                        DimensionUtils.dp2px(18),
                        DimensionUtils.dp2px(14)
                    ),
                    null
                )
            } else {
                binding?.tvHostName?.setCompoundDrawables(
                    null,
                    null,
                    AppResourcesUtil.getDrawableWithBounds(
                        R.mipmap.ic_game_man,
                        DimensionUtils.dp2px(18),
                        DimensionUtils.dp2px(14)
                    ),
                    null
                )
            }
            binding?.tvHostName?.text = hostUser?.name
        }
        // The room name is set whether or not a host name is shown.
        binding?.tvRoomName?.text = roomDetail?.name
    }

    override fun onStart() {
        super.onStart()
        val window = dialog?.window
        window?.setGravity(Gravity.CENTER)
        if (!AppInfoUtils.isTablet()) {
            // The height wraps its content; the width is 245 on phones and 180 on tablets, both
            // through hwOffset.
            window?.setLayout(245.hwOffset(), WindowManager.LayoutParams.WRAP_CONTENT)
        } else {
            window?.setLayout(180.hwOffset(), WindowManager.LayoutParams.WRAP_CONTENT)
        }
        // Both true, so a touch outside or the back key closes the dialog without calling
        // onConfirm.
        dialog?.setCanceledOnTouchOutside(true)
        dialog?.setCancelable(true)
    }
}
