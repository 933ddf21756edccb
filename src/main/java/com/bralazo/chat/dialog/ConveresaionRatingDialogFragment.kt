/*
 * Shows a bottom-anchored dialog with the grade badge, grade text, level and score of a
 * DaShenBean. The bean arrives through the arguments bundle from newInstance and is read back by
 * mDaShen. onCreate applies the dialog style, and onStart pins the window to the bottom at full
 * screen width. onViewCreated caps the badge width on layout changes, wires the close button and
 * the question icon, and fills the views only when the bean yields a grade letter.
 */
package com.bralazo.chat.dialog

import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.fragment.app.DialogFragment
import cn.calravio.common.base.DataBindingDialogFragment
import cn.calravio.common.core.data.DaShenBean
import cn.calravio.common.utils.ScreenDisplayUtils
import com.bralazo.chat.R
import com.bralazo.chat.databinding.ModuleChatDialogMasterRatingBinding

/**
 * 大神评级弹窗
 * @param mlayoutId 布局Id
 */
class ConveresaionRatingDialogFragment(override val mlayoutId: Int = R.layout.module_chat_dialog_master_rating) :
    DataBindingDialogFragment<ModuleChatDialogMasterRatingBinding>() {

    companion object {
        fun newInstance(bean:DaShenBean?): ConveresaionRatingDialogFragment {
            val fragment = ConveresaionRatingDialogFragment()
            // The bean goes into the arguments bundle, so a fragment recreated by the system
            // still shows the rating.
            fragment.arguments = Bundle().apply { putSerializable("dashen", bean) }
            return fragment
        }
    }

    /**
     * Re-reads the arguments on every access. It is null when there are no arguments or the stored
     * value is not a DaShenBean, because of the safe cast.
     */
    private val mDaShen:DaShenBean? get() = arguments?.getSerializable("dashen") as? DaShenBean

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        //样式
        setStyle(DialogFragment.STYLE_NORMAL, R.style.common_dialog_style)
    }

    /**
     * The window is sized here rather than in onCreate, because by onStart the dialog and its
     * window exist.
     */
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


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.run {
            //宽度变化时限制评级区域的最大宽度并水平居中
            root.addOnLayoutChangeListener { v, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom ->
                val currentWidth = right - left
                val oldWidth = oldRight - oldLeft
                // Only a real width change is handled. Assigning layoutParams triggers another
                // layout pass, so the check at the inner if stops it from looping.
                if (currentWidth != oldWidth) {
                    val baseParams = llRating.layoutParams as LinearLayout.LayoutParams
                    // For example, at density 3.0 the cap is 1035 px. A 1080 px root with 48 px
                    // margins on each side leaves 984, so the badge gets 984 px. coerceAtLeast(0)
                    // keeps a negative width out when the margins exceed the root.
                    val maxWidth = (345 * resources.displayMetrics.density).toInt()
                    val availableWidth = (v.width - baseParams.marginStart - baseParams.marginEnd).coerceAtLeast(0)
                    val newWidth = minOf(maxWidth, availableWidth)
                    if (baseParams.width != newWidth) {
                        baseParams.width = newWidth
                        baseParams.gravity = Gravity.CENTER_HORIZONTAL
                        llRating.layoutParams = baseParams
                    }
                }
            }

            llClose.setOnClickListener{
                // The state-loss variant avoids an exception if the click lands after the host
                // state was saved.
                dismissAllowingStateLoss()
            }

            imgQuestion.setOnClickListener{
                // Added through childFragmentManager, so the description dialog belongs to this
                // dialog's lifecycle.
                childFragmentManager.beginTransaction()
                    .add(
                        RatingDescriptionDialogFragment.newInstance(),
                        "RatingDescriptionDialogFragment"
                    )
                    .commitAllowingStateLoss()
            }
            mDaShen?.let {
                it.getLevelATS(false)?.let {
                    // Any letter other than S, A, B or C falls back to the S image. If getLevelATS
                    // returns null, none of the views below are set and they keep their layout
                    // defaults.
                    val bgRes = when (it) {
                        "S" -> R.mipmap.module_chat_img_master_rating_s
                        "A" -> R.mipmap.module_chat_img_master_rating_a
                        "B" -> R.mipmap.module_chat_img_master_rating_b
                        "C" -> R.mipmap.module_chat_img_master_rating_c
                        else -> R.mipmap.module_chat_img_master_rating_s
                    }
                    llRating.setBackgroundResource(bgRes)
                    tvRatingGrade.text = mDaShen?.getLevelChTips()
                    tvBuddyLevel.text = mDaShen?.getLevel(false)
                    tvBuddyScore.text = "${mDaShen?.score}分"
                }
            }

        }
    }

    /**
     * 设置按钮回调
     */
    fun setOnBtnListener(l: (String) -> Unit) {
        onSave = l
    }
}
