/*
 * Shows a full-width, non-cancellable dialog with three gear choices taken from a
 * FirstRechargeEntity, with a countdown. create puts the entity and a seconds value into the
 * arguments, and onViewCreated reads them back. onViewCreated then takes the remaining seconds
 * from a per-user deadline in MmkvHelper, binds the images and wires the click listeners. Choosing
 * a gear swaps the images through updateSelected and records selectedPrice. The buy and close
 * buttons both dismiss the dialog and report through clickCallback, while a coroutine recomputes
 * the countdown from the stored deadline every second.
 */
package cn.calravio.common.dialog

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import cn.calravio.common.R
import cn.calravio.common.base.DataBindingDialogFragment
import cn.calravio.common.core.data.FirstRechargeEntity
import cn.calravio.common.core.data.LevelInfo
import cn.calravio.common.databinding.DialogFirstChargeBinding
import cn.calravio.common.extension.load
import cn.calravio.common.extension.value
import cn.calravio.common.utils.MmkvHelper
import cn.calravio.common.utils.PageJumpUtils
import cn.calravio.common.utils.ScreenDisplayUtils
import cn.calravio.common.utils.TimeUtils
import cn.calravio.common.utils.UserUtils
import com.blankj.utilcode.util.SizeUtils
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Build instances through create, so the entity and the seconds value live in the fragment
 * arguments and are restored with the fragment.
 */
class FirstRechargeDialog(override val mlayoutId: Int = R.layout.dialog_first_charge) :
    DataBindingDialogFragment<DialogFirstChargeBinding>() {

    companion object {

        private const val KEY_ENTITY = "firstRechargeEntity"
        private const val KEY_TIME_REMAINING_SECOND = "timeRemainingSecond"
        /**
         * Length of the countdown in seconds, and multiplied by 1000L when a millisecond deadline
         * is written.
         */
        const val TOTAL_TIME = 600
        fun create(entity: FirstRechargeEntity, timeRemainingSecond: Int = TOTAL_TIME): FirstRechargeDialog {
            return FirstRechargeDialog().apply {
                arguments = bundleOf(
                    KEY_ENTITY to entity,
                    KEY_TIME_REMAINING_SECOND to timeRemainingSecond
                )
            }
        }
    }

    /**
     * isBtnClick is true from the buy button and false from the close button, and the callback
     * runs right after dismissAllowingStateLoss.
     */
    var clickCallback: ((isBtnClick: Boolean, timeRemainingSecond: Int, selectedPrice: Int) -> Unit)? = null
    /**
     * Starts at 0 and is replaced by the first gear's price once the view is bound.
     */
    private var selectedPrice = 0
    private var timeRemainingSecond = TOTAL_TIME

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.AnimDialogStyle)
    }

    /**
     * Width is the phone screen width and height is dp2px(594f). With cancel and outside-touch
     * dismissal disabled, only the two buttons close the dialog.
     */
    override fun onStart() {
        super.onStart()
        dialog?.apply {
            window!!.apply {
                setGravity(android.view.Gravity.CENTER)
            }
            window!!.setLayout(
                ScreenDisplayUtils.getPhoneScreenWidth(context),
                SizeUtils.dp2px(297f * 2)
            )
            setCanceledOnTouchOutside(false)
            setCancelable(false)
        }

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        arguments?.let {
            // The safe cast leaves entity null when the key is missing or holds another type, so
            // every gear below becomes null too.
            val entity: FirstRechargeEntity? = it.getSerializable(KEY_ENTITY) as? FirstRechargeEntity?

            timeRemainingSecond = it.getInt(KEY_TIME_REMAINING_SECOND)

            // getOrElse fills short lists: a two-element gear list gives LevelInfo(0) for the
            // third slot, while a null gear list gives null for all three.
            val entity168 = entity?.gear?.getOrElse(0) { LevelInfo(0) }
            val entity68 = entity?.gear?.getOrElse(1) { LevelInfo(0) }
            val entity6 = entity?.gear?.getOrElse(2) { LevelInfo(0) }
            // The countdown deadline is stored per user; start a new one once it has passed
            timeRemainingSecond =
                ((MmkvHelper.getLong("params_sp_first_recharge_today_show_time" + UserUtils.getUserInfo().uid)
                        / 1000) - (System.currentTimeMillis() / 1000)).toInt()
            // Example: a stored deadline of 1,000,300,000 ms and a current time of 1,000,000,000
            // ms give 300 seconds. A negative result writes a new deadline of now plus 600,000 ms.
            if (timeRemainingSecond < 0) {
                MmkvHelper.put(
                    "params_sp_first_recharge_today_show_time" + UserUtils.getUserInfo().uid,
                    System.currentTimeMillis() + (TOTAL_TIME * 1000L)
                )
                timeRemainingSecond = TOTAL_TIME
            }
            binding?.let { binding ->
                binding.ivChargeBg.load(entity?.bgUrl)

                binding.ivNowCharge.load(entity?.newButtonUrl, false, false)
                // The dialog is dismissed and the callback runs before the jump, which gets the
                // price of whichever gear was tapped last.
                binding.ivNowCharge.setOnClickListener {
                    dismissAllowingStateLoss()
                    clickCallback?.invoke(true, timeRemainingSecond, selectedPrice)
                    PageJumpUtils.goRechargePay(null, selectedPrice)
                }
                // The first gear starts selected, matching the initial selectedPrice and gift
                // image.
                updateSelected(entity168?.selectedImg, entity68?.unSelectedImg, entity6?.unSelectedImg)
                selectedPrice = entity168?.price.value()
                binding.ivGiftBg.load(entity168?.giftPackImg)
                binding.iv168yuan.setOnClickListener {
                    updateSelected(entity168?.selectedImg, entity68?.unSelectedImg, entity6?.unSelectedImg)
                    selectedPrice = entity168?.price.value()
                    binding.ivGiftBg.load(entity168?.giftPackImg)
                }
                binding.iv68yuan.setOnClickListener {
                    updateSelected(entity168?.unSelectedImg, entity68?.selectedImg, entity6?.unSelectedImg)
                    selectedPrice = entity68?.price.value()
                    binding.ivGiftBg.load(entity68?.giftPackImg)
                }
                binding.iv6yuan.setOnClickListener {
                    updateSelected(entity168?.unSelectedImg, entity68?.unSelectedImg, entity6?.selectedImg)
                    selectedPrice = entity6?.price.value()
                    binding.ivGiftBg.load(entity6?.giftPackImg)
                }
                binding.ivCloseDialog.setOnClickListener {
                    dismissAllowingStateLoss()
                    clickCallback?.invoke(false, timeRemainingSecond, selectedPrice)
                }
            }
        }


        // repeatOnLifecycle cancels the block when the fragment stops and restarts it when it
        // starts again. Because each pass recomputes from the stored deadline, time spent stopped
        // is still counted.
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                while (timeRemainingSecond > 0) {
                    timeRemainingSecond =
                        ((MmkvHelper.getLong("params_sp_first_recharge_today_show_time" + UserUtils.getUserInfo().uid)
                                / 1000) - (System.currentTimeMillis() / 1000)).toInt()
                    val timeString = TimeUtils.formatDate(timeRemainingSecond * 1000L, "mm:ss")
                    binding?.tvCountDown?.text = "(倒计时 $timeString)"
                    delay(1000)
                }
            }
        }
    }

    /**
     * The isAdded check keeps an instance that is already showing from being added a second time.
     */
    override fun showDialog(fm: FragmentManager, tag: String) {
        if (isAdded) {
            return
        }
        super.showDialog(fm, tag)
    }

    /**
     * Callers pass selectedImg for the chosen gear and unSelectedImg for the other two, so exactly
     * one image shows as selected.
     */
    private fun updateSelected(url168: String?, url68: String?, url6: String?) {
        binding?.apply {
            iv168yuan.load(url168)
            iv68yuan.load(url68)
            iv6yuan.load(url6)
        }
    }
}
