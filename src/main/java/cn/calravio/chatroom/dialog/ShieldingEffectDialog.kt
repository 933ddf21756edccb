/*
 * Bottom dialog with two switches that turn room gift effects and entry effects on or off, keeping
 * each choice in MMKV. The fields read the stored flags when the dialog is constructed. initView
 * shows those values on the switches, then attaches listeners that write a flag back only when it
 * changes.
 */
package cn.calravio.chatroom.dialog

import android.graphics.Color
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.WindowManager

import cn.calravio.chatroom.R
import cn.calravio.chatroom.databinding.DilaogShieldingEffectBinding
import cn.calravio.common.Constants
import cn.calravio.common.base.DataBindingDialogFragment
import cn.calravio.common.utils.MmkvHelper

import com.blankj.utilcode.util.ScreenUtils

class ShieldingEffectDialog : DataBindingDialogFragment<DilaogShieldingEffectBinding>() {
    override val mlayoutId: Int
        get() = R.layout.dilaog_shielding_effect
    //启动隐藏房间动画
    private var mGiftOnOFFStatus: Boolean = MmkvHelper.getBool(Constants.PARAMS_ROOM_GIFT_EFFECT)
    /**
     * Both flags are read once at construction, so a change stored elsewhere while this instance
     * lives is not seen here.
     */
    private var mEnterOnOFFStatus: Boolean = MmkvHelper.getBool(Constants.PARAMS_ROOM_ENTER_EFFECT)

    init {
        setChidDialogNavBarColor(Color.parseColor("#1b1e28"))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onStart() {
        super.onStart()
        // Same window setup as RoomPlaySettingsDialog: transparent background, no dim, full width
        // at the bottom.
        dialog?.window?.apply {
            setBackgroundDrawableResource(android.R.color.transparent)
            val attributes = attributes
            attributes.dimAmount = 0f// 0是透明 1是黑色不透明
            attributes.flags = attributes.flags or WindowManager.LayoutParams.FLAG_DIM_BEHIND// 背景变暗
            attributes.gravity = Gravity.BOTTOM
            attributes.width = ScreenUtils.getAppScreenWidth()
            this.attributes = attributes
        }
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()

    }

    private fun initView() {
        // The checked state is set before the listener is attached, so restoring the stored value
        // does not trigger a write.
        binding?.btnGiftSwitchCompat?.isChecked = mGiftOnOFFStatus
        binding?.btnGiftSwitchCompat?.setOnCheckedChangeListener { _, isChecked ->
            if (mGiftOnOFFStatus!= isChecked) {
                mGiftOnOFFStatus = isChecked
                MmkvHelper.put(Constants.PARAMS_ROOM_GIFT_EFFECT, mGiftOnOFFStatus)
            }
        }
        binding?.btnEnterSwitchCompat?.isChecked = mEnterOnOFFStatus
        binding?.btnEnterSwitchCompat?.setOnCheckedChangeListener { _, isChecked ->
            if (mEnterOnOFFStatus != isChecked) {
                mEnterOnOFFStatus = isChecked
                MmkvHelper.put(Constants.PARAMS_ROOM_ENTER_EFFECT, mEnterOnOFFStatus)
            }
        }
    }
}
