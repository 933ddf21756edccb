/*
 * Shows a bottom dialog where the user picks today's chat status, "want to chat" or "do not
 * disturb". The starting choice comes from the MMKV flag PARAMS_SP_IS_DISTURB. Tapping an option
 * redraws both options, passes a label to the listener stored by setOnBtnListener, and dismisses.
 * Meanwhile loadData asks MasterRatingViewModel for the current user's dashen. On success it
 * reveals llRating and keeps the bean, so tapping llRating can open
 * ConveresaionRatingDialogFragment with it. This code only reads the MMKV flag; it never writes
 * it.
 */
package com.bralazo.chat.dialog

import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.fragment.app.DialogFragment
import cn.calravio.common.Constants
import cn.calravio.common.base.DataBindingDialogFragment
import cn.calravio.common.core.data.DaShenBean
import cn.calravio.common.skin.basic.utils.getDrawableResource
import cn.calravio.common.utils.MmkvHelper
import cn.calravio.common.utils.ScreenDisplayUtils
import cn.calravio.common.utils.UserUtils
import com.bralazo.chat.R
import com.bralazo.chat.databinding.ModuleChatDialogTodayStatusBinding
import com.bralazo.chat.viewmodel.MasterRatingViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

class ConveresaionStausDialogFragment(override val mlayoutId: Int = R.layout.module_chat_dialog_today_status) :
    DataBindingDialogFragment<ModuleChatDialogTodayStatusBinding>() {

    companion object {
        fun newInstance(): ConveresaionStausDialogFragment {
            return ConveresaionStausDialogFragment()
        }
    }

    /**
     * Stays null until loadData succeeds with a dashen. Until then, taps on llRating do nothing.
     */
    private var mDaShen:DaShenBean? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        //样式
        setStyle(DialogFragment.STYLE_NORMAL, R.style.common_dialog_style)
    }

    override fun onStart() {
        super.onStart()
        //设置窗口为底部
        dialog!!.window!!.setGravity(Gravity.BOTTOM)
        //设置宽度
        val width = ScreenDisplayUtils.getPhoneScreenWidth(requireContext())
        dialog!!.window!!.setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT)
        //设置点击可取消
        dialog!!.setCanceledOnTouchOutside(true)
        dialog!!.setCancelable(true)
    }

    private var onSave: ((String) -> Unit)? = null
    /**
     * Resolved lazily by Koin on first access, which is the call in loadData.
     */
    val viewModel: MasterRatingViewModel by viewModel()


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.run {
            //宽度变化时限制评级区域的最大宽度并水平居中
            root.addOnLayoutChangeListener { v, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom ->
                val currentWidth = right - left
                val oldWidth = oldRight - oldLeft
                if (currentWidth != oldWidth) {
                    val baseParams = llRating.layoutParams as LinearLayout.LayoutParams
                    // Same cap logic as the rating dialog, but capped at 335dp, so at density 2.0
                    // the limit is 670 px.
                    val maxWidth = (335 * resources.displayMetrics.density).toInt()
                    val availableWidth = (v.width - baseParams.marginStart - baseParams.marginEnd).coerceAtLeast(0)
                    val newWidth = minOf(maxWidth, availableWidth)
                    if (baseParams.width != newWidth) {
                        baseParams.width = newWidth
                        baseParams.gravity = Gravity.CENTER_HORIZONTAL
                        llRating.layoutParams = baseParams
                    }
                }
            }
            // A missing key counts as false, so "want to chat" starts selected.
            val isDisturb = MmkvHelper.getBool(Constants.PARAMS_SP_IS_DISTURB,false)
            if (isDisturb) {
                flWantToChat.isSelected = false
                flNoDisturb.isSelected = true

                llWantToChatTag.visibility = View.INVISIBLE
                imgNoDisturbTag.visibility = View.VISIBLE

                // Exactly one icon gets its selected drawable. The else branch and the two click
                // handlers repeat these same two mirrored states.
                ivUnneedChat.background = getDrawableResource(R.mipmap.module_chat_icon_message_today_status_no_need_chat_seleted)
                ivStatusNeedChat.background = getDrawableResource(R.mipmap.module_chat_icon_message_today_status_need_chat)
            } else {
                flWantToChat.isSelected = true
                flNoDisturb.isSelected = false

                llWantToChatTag.visibility = View.VISIBLE
                imgNoDisturbTag.visibility = View.INVISIBLE

                ivUnneedChat.background = getDrawableResource(R.mipmap.module_chat_icon_message_today_status_no_need_chat)
                ivStatusNeedChat.background = getDrawableResource(R.mipmap.module_chat_icon_message_today_status_need_chat_selected)
            }

            flWantToChat.setOnClickListener {

                flWantToChat.isSelected = true
                flNoDisturb.isSelected = false

                llWantToChatTag.visibility = View.VISIBLE
                imgNoDisturbTag.visibility = View.INVISIBLE

                ivUnneedChat.background = getDrawableResource(R.mipmap.module_chat_icon_message_today_status_no_need_chat)
                ivStatusNeedChat.background = getDrawableResource(R.mipmap.module_chat_icon_message_today_status_need_chat_selected)
                // The listener runs before dismissal. If setOnBtnListener was never called, the
                // tap only changes the views and closes the dialog.
                onSave?.invoke("想聊天")
                dismissAllowingStateLoss()
            }

            flNoDisturb.setOnClickListener {

                flWantToChat.isSelected = false
                flNoDisturb.isSelected = true

                llWantToChatTag.visibility = View.INVISIBLE
                imgNoDisturbTag.visibility = View.VISIBLE

                ivUnneedChat.background = getDrawableResource(R.mipmap.module_chat_icon_message_today_status_no_need_chat_seleted)
                ivStatusNeedChat.background = getDrawableResource(R.mipmap.module_chat_icon_message_today_status_need_chat)

                onSave?.invoke("勿扰")
                dismissAllowingStateLoss()
            }

            llRating.setOnClickListener {
                mDaShen?.let {
                    // The bean travels in the child dialog's arguments through newInstance, so
                    // that dialog does not depend on this field afterwards.
                    childFragmentManager.beginTransaction()
                        .add(
                            ConveresaionRatingDialogFragment.newInstance(it),
                            "ConveresaionRatingDialogFragment"
                        )
                        .commitAllowingStateLoss()
                }
            }
        }
        // Called after the listeners and initial state are set up, so the success callback updates
        // views that already exist.
        loadData()
    }

    private fun loadData(){
        // Keyed by the uid of the currently stored user info. The second lambda handles failure
        // and deliberately changes nothing.
        viewModel.getDashen(
            UserUtils.getUserInfo().uid,
            {
                // When there is no dashen, or the request fails (empty error callback),
                // llRating keeps its layout-defined visibility. The binding?. calls skip the
                // update if the view is already gone.
                if (it?.dashen != null) {
                    binding?.llRating?.visibility = View.VISIBLE
                    mDaShen = it.dashen
                    // The label here comes from getLevelATS(true), while the rating dialog picks
                    // its badge image with getLevelATS(false).
                    binding?.tvRating?.text = it.dashen?.getLevelATS(true)
                }
            },
            {
            })
    }

    /**
     * 设置按钮回调
     */
    fun setOnBtnListener(l: (String) -> Unit) {
        // Replaces any earlier listener. Both option clicks read this single field.
        onSave = l
    }
}
