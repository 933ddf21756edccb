/*
 * Shows a dialog for buying keys with diamonds, started through newInstance, which packs the
 * diamond balance, key count, level and magnification into the arguments that onViewCreated reads
 * back. The count comes from three preset buttons (1, 10, 100) or a custom text field. Each path
 * ends in setBuyInfo, which stores the count in buyKeyNum and rewrites the tip and price texts.
 * Confirming reads buyKeyNum in buyTipsBagKeys and either buys at once or first asks through
 * BuyConfirmDialog. The purchase goes through buyKeys to ChatViewModel, and on success
 * buySuccessCallback runs and the dialog closes.
 */
package cn.calravio.chatroom.dialog

import android.annotation.SuppressLint
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.Gravity
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import cn.calravio.chatroom.R
import cn.calravio.chatroom.databinding.DialogTipBagBuyBinding
import cn.calravio.chatroom.vm.ChatViewModel
import cn.calravio.common.base.DataBindingDialogFragment
import cn.calravio.common.utils.MmkvHelper
import cn.calravio.common.utils.PageJumpUtils
import cn.calravio.common.utils.ScreenDisplayUtils
import cn.calravio.common.utils.ToastUtils
import cn.calravio.common.utils.UserUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.SizeUtils
import com.blankj.utilcode.util.TimeUtils
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * The layout id defaults to dialog_tip_bag_buy, so the no-argument constructor used by newInstance
 * inflates that layout.
 */
class TipsBagBuyDialog @JvmOverloads constructor(override val mlayoutId: Int = R.layout.dialog_tip_bag_buy): DataBindingDialogFragment<DialogTipBagBuyBinding>() {

    private val chatViewModel by viewModel<ChatViewModel>()
    /**
     * Set by the caller and invoked only after the server reports a successful purchase, just
     * before this dialog dismisses itself.
     */
    var buySuccessCallback:(() ->Unit)? = null
    private var buyKeyNum : Int = 0 //当前购买的钥匙数
    private var magnification: Int = 0 // 倍率
    companion object {
        /**
         * The arguments go into a Bundle so they can be read again in onViewCreated when the
         * fragment is recreated.
         */
        fun newInstance(diamond: String,keys:String,level:Int,magnification:Int): TipsBagBuyDialog {
            val args = bundleOf(
                KEY_DIAMOND to diamond,
                KEY_KEYS to keys,
                KEY_LEVEL to level,
                KEY_MAGNIFICATION to magnification
            )
            val dialog = TipsBagBuyDialog()
            dialog.arguments = args
            return dialog
        }
        private const val KEY_DIAMOND = "diamond"
        private const val KEY_KEYS = "keys"
        private const val KEY_LEVEL = "level"
        private const val KEY_MAGNIFICATION = "magnification"
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(DialogFragment.STYLE_NORMAL, R.style.common_dialog_style)
    }

    /**
     * The window is sized here rather than in onCreate, because the dialog window exists only at
     * this point: full screen width, fixed 408dp height, centered.
     */
    override fun onStart() {
        super.onStart()
        dialog?.run {
            window!!.setGravity(Gravity.CENTER)// 居中显示
            val screenWidth = ScreenDisplayUtils.getPhoneScreenWidth(context)
            val dialogHeight = SizeUtils.dp2px(408f)
            window!!.setLayout(screenWidth, dialogHeight)
            setCanceledOnTouchOutside(true)
            setCancelable(true)
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The fallbacks apply only when no arguments were set; Bundle.getInt already returns 0 for
        // a missing key.
        val diamond = arguments?.getString(KEY_DIAMOND) ?: "0"
        val keys = arguments?.getString(KEY_KEYS) ?:"0"
        val level = arguments?.getInt(KEY_LEVEL) ?:0
        magnification = arguments?.getInt(KEY_MAGNIFICATION) ?:0
        binding?.apply {
            tvBuyDiamond.text = diamond
            tvBuyKey.text = keys
            close.setOnClickListener { dismissAllowingStateLoss() }

            //点击自定义
            levelOther.setOnTouchListener { _, _ ->
                val text = levelOther.text.toString()
                // Touching a field that already holds an accepted count (at most 5 characters)
                // makes that text the count again and drops the preset highlight.
                if(text.isNotEmpty() && text.length <= 5 && text.toIntOrNull() != null){
                    levelA.setBackgroundResource(R.mipmap.ic_buy_num_unselect)
                    levelB.setBackgroundResource(R.mipmap.ic_buy_num_unselect)
                    levelC.setBackgroundResource(R.mipmap.ic_buy_num_unselect)
                    setBuyInfo(text.toInt())
                }
                false
            }
            //输入自定义
            levelOther.addTextChangedListener(object: TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                }

                // Over 5 characters only shows a toast and keeps the previous count. An empty
                // field resets the count to 1 and highlights levelA. Text that is not a number
                // makes toInt throw, which is logged, and the previous count stays.
                override fun afterTextChanged(inputEditable: Editable?) {
                    val inputContent = inputEditable?.toString() ?: ""
                    if (inputContent.length > 5) {
                        ToastUtils.show("长度不能超过5位数")
                    }else{
                        try {
                            if (inputContent.isEmpty()){
                                setBuyInfo(1)
                                levelA.setBackgroundResource(R.mipmap.ic_buy_num_selected)
                            }else{
                                setBuyInfo(inputContent.toInt())
                                levelA.setBackgroundResource(R.mipmap.ic_buy_num_unselect)
                                levelB.setBackgroundResource(R.mipmap.ic_buy_num_unselect)
                                levelC.setBackgroundResource(R.mipmap.ic_buy_num_unselect)
                            }
                        }catch (e:Exception){
                            LogUtils.e(e.message)
                        }
                    }
                }

            })

            // Tapping the balance opens the recharge page and closes this dialog.
            tvBuyDiamond.setOnClickListener {
                PageJumpUtils.goRechargePay()
                dismissAllowingStateLoss()
            }

            // Level -1 always starts at 1. Otherwise the product picks a preset: level 2 with
            // magnification 5 gives 10 and selects levelB. A product such as 15 falls to the else
            // branch and selects 1.
            if (level == -1){
                setSelectLevel(1)
            }else{
                setSelectLevel(level * magnification)
            }
            levelA.setOnClickListener {
                setSelectLevel(1)
            }
            levelB.setOnClickListener {
                setSelectLevel(10)
            }
            levelC.setOnClickListener {
                setSelectLevel(100)
            }

            confirmBuy.setOnClickListener {
                buyTipsBagKeys()
            }



        }
    }

    /**
     * The timestamp is stored per user id. If it falls on today, the purchase goes ahead with no
     * prompt. Otherwise BuyConfirmDialog shows the count and calls buyKeys only when the user
     * confirms.
     */
    private fun buyTipsBagKeys(){
        val buyKeyShowTime = MmkvHelper.getLong("params_sp_buy_key_show_time_" + UserUtils.getUserInfo().uid)
        val today = TimeUtils.isToday(buyKeyShowTime)
        if (today){
            buyKeys()
            return
        }
        val dialog = BuyConfirmDialog.newInstance(buyKeyNum)
        dialog.confirmBuyCallback = { buyKeys() }
        dialog.showDialog(childFragmentManager,"confirm_buy_dialog")
    }

    /**
     * On failure the server's error message is shown and the dialog stays open so the user can
     * retry.
     */
    private fun buyKeys(){
        chatViewModel.buyTipsBagKey(buyKeyNum,
            {
                ToastUtils.show("购买成功")
                buySuccessCallback?.invoke()
                this@TipsBagBuyDialog.dismissAllowingStateLoss()
            },
            {
                ToastUtils.show(it.errorMessage)
            }
        )
    }
    /**
     * Every count change goes through here, so buyKeyNum always matches the count shown on the
     * confirm button.
     */
    private fun setBuyInfo(num: Int){
        buyKeyNum = num
        LogUtils.i("buyKeyNum:$buyKeyNum")
        // 更新底部UI显示
        binding?.apply {
            tvBuyKeyTips.text = String.format("购买%s个棒棒糖，即可获赠%s个锦囊钥匙",num,num)
            // Each key costs 100 diamonds: a count of 10 shows 1000.
            confirmBuy.text = String.format("确认购买（%s钻石）", num * 100)
        }

    }

    /**
     * Highlights exactly one preset and sets the count to match. Any value other than 1, 10 or 100
     * is treated as 1.
     */
    private fun setSelectLevel(level: Int) {
        binding?.apply {
            when(level){
                1 -> {
                    levelA.setBackgroundResource(R.mipmap.ic_buy_num_selected)
                    levelB.setBackgroundResource(R.mipmap.ic_buy_num_unselect)
                    levelC.setBackgroundResource(R.mipmap.ic_buy_num_unselect)
                    setBuyInfo(1)
                }
                10 -> {
                    levelA.setBackgroundResource(R.mipmap.ic_buy_num_unselect)
                    levelB.setBackgroundResource(R.mipmap.ic_buy_num_selected)
                    levelC.setBackgroundResource(R.mipmap.ic_buy_num_unselect)
                    setBuyInfo(10)
                }
                100 -> {
                    levelA.setBackgroundResource(R.mipmap.ic_buy_num_unselect)
                    levelB.setBackgroundResource(R.mipmap.ic_buy_num_unselect)
                    levelC.setBackgroundResource(R.mipmap.ic_buy_num_selected)
                    setBuyInfo(100)
                }
                else -> {
                    levelA.setBackgroundResource(R.mipmap.ic_buy_num_selected)
                    levelB.setBackgroundResource(R.mipmap.ic_buy_num_unselect)
                    levelC.setBackgroundResource(R.mipmap.ic_buy_num_unselect)
                    setBuyInfo(1)
                }
            }
        }
    }
}
