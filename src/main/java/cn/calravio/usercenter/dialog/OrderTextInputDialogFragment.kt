/*
 * A bottom-sheet dialog in which the user types a text for an order and submits it before a
 * countdown runs out. initView resets the log map, starts the countdown and wires the listeners.
 * The confirm view checks the input and sends orderId and text through findBuddyModel.qiangDan.
 * The outcome goes to onConfirm, and failures are also logged with the shared hashMap.
 */
package cn.calravio.usercenter.dialog

import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.WindowManager
import androidx.lifecycle.coroutineScope
import cn.calravio.chatroom.vm.FindBuddyModel
import cn.calravio.common.base.BaseBottomSheetDialogFragment
import cn.calravio.common.dialog.CommDialog
import cn.calravio.common.extension.clickWithTrigger
import cn.calravio.common.log.AliLogService2
import cn.calravio.common.log.LogCodes
import cn.calravio.common.net.exception.ApiException
import cn.calravio.common.utils.AppResourcesUtil
import cn.calravio.common.utils.ToastUtils
import cn.calravio.usercenter.R
import cn.calravio.usercenter.databinding.ModuleUserInputTextDialogBinding
import kotlinx.coroutines.Job
import org.koin.androidx.viewmodel.ext.android.viewModel
import unnamed.countDownByFlow

class OrderTextInputDialogFragment(override val mlayoutId: Int = R.layout.module_user_input_text_dialog) : BaseBottomSheetDialogFragment<ModuleUserInputTextDialogBinding>() {

    companion object {
        fun newInstance() = OrderTextInputDialogFragment()
    }

    /**
     * Both are false, so back presses and outside taps don't close the sheet; here it closes only
     * when the countdown finishes or the user confirms cancelling in showTipsDialog.
     */
    override val cancelAble: Boolean
        get() = false
    override val touchOutSideDismiss: Boolean
        get() = false

    private var mJobTime: Job? = null

    /**
     * Receives 1 after a successful submit and 2 when the request fails with code 53005 or 53010;
     * any other failure never calls it.
     */
    var onConfirm: ((Int) -> Unit)? = null
    private val countDownTimeMillis = 120
    private val findBuddyModel: FindBuddyModel by viewModel()
    /**
     * Must be set before initView runs, because initView copies it into hashMap; if it is empty,
     * qiandDan stops with a toast.
     */
    var orderId = ""
    /**
     * Kept across attempts, so each failure overwrites the same keys before the whole map is sent
     * to the log.
     */
    private val hashMap = HashMap<String, String?>()
    override fun initView() {
        binding?.firstTextView?.alpha = 0.3f
        setListener()
        // Cancels any earlier countdown, so calling initView again doesn't leave two timers
        // updating the title.
        mJobTime?.cancel()
        hashMap["orderId"] = orderId
        mJobTime = countDownByFlow(
            countDownTimeMillis, lifecycle.coroutineScope,
            onTick = {
                binding?.fourthTextView?.text = String.format("文字抢单(%ss）", it)
            },
            onFinish = {
                mJobTime?.cancel()
                dismissAllowingStateLoss()
            }
        )
    }

    /**
     * The checks run in order: missing order id, empty text, then under 5 characters; the click
     * handler has already trimmed the content.
     */
    private fun qiandDan(content: String?) {
        if (TextUtils.isEmpty(orderId)) {
            ToastUtils.show(AppResourcesUtil.getString(R.string.orderId_error))
            return
        }
        if (TextUtils.isEmpty(content)) {
            ToastUtils.show("不能提交空文案")
            return
        }

        // For example, "abcd" has length 4 and is rejected, while "abcde" is submitted.
        if ((content?.length ?: 0) < 5) {
            ToastUtils.show("至少输入5个字噢~")
            return
        }
        hashMap["qiandDan"] = orderId
        val map = HashMap<String, Any>()
        map["orderId"] = orderId
        map["text"] = content!!

        showLoadingDialog()
        // The first lambda handles success and the second handles failure; both clear the loading
        // dialog shown just above.
        findBuddyModel.qiangDan(map, {
            ToastUtils.show(AppResourcesUtil.getString(R.string.send_successful))
            onConfirm?.invoke(1)
            dismissLoadingDialog()
        }, {
            hashMap["type"] = "text"
            hashMap["text"] = content
            hashMap["errorcode"] = "${it.code}"
            hashMap["errorMessage"] = "${it.errorMessage}"
            AliLogService2.addCustomDataLog(LogCodes.QIANGDAN, hashMap)
            dismissLoadingDialog()
            ToastUtils.show(it.errorMessage)
            if (it.code == 53005 || it.code == 53010) {
                onConfirm?.invoke(2)
            }
        })
    }

    private fun setListener() {
        binding?.editText?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Counts the trimmed text, so "  abc " shows 3/30; the 30 is only displayed and is
                // not enforced here.
                val editText = binding?.editText?.text.toString().trim().length
                binding?.thirdTextView?.text = String.format("%s/30", editText)
                // The alpha only marks the button as active; the click handler still checks for
                // blank input itself.
                if(editText>0){
                    binding?.firstTextView?.alpha = 1F
                }else{
                    binding?.firstTextView?.alpha = 0.3F
                }
            }

            override fun afterTextChanged(s: Editable?) {
            }
        })

        binding?.secondTextView?.clickWithTrigger {
            showTipsDialog()
        }
        binding?.firstTextView?.clickWithTrigger {
            val string = binding?.editText?.text.toString().trim()
            // Blank input returns without a toast, so qiandDan's own empty check is not reached
            // from here.
            if (TextUtils.isEmpty(string)) {
                return@clickWithTrigger
            }
            qiandDan(string)
        }
    }

    private fun showTipsDialog() {
        val tipsDialog = CommDialog.newInstance()
        tipsDialog.setListener("提示", "是否取消当前抢单",
            {
                tipsDialog.dismissAllowingStateLoss()
            },
            {
                tipsDialog.dismissAllowingStateLoss()
                dismissAllowingStateLoss()
            },
            false, "再想想", "确认取消"
        )
        tipsDialog.showDialog(childFragmentManager, "tips")
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops the countdown so its onTick and onFinish don't run after the fragment is
        // destroyed.
        mJobTime?.cancel()
    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
    }
}
