/*
 * Shows a lucky-bag opening dialog whose key price tier, artwork and button counts all come from
 * the unit price passed in its arguments. onViewCreated reads the arguments, sets up the tier,
 * wires the click handlers and the banner observer, then calls fetchData to load the wallet. Each
 * open first checks the key balance; if it falls short, the buy-key dialog opens instead.
 * Otherwise a loading dialog shows while the request runs, and a reward dialog follows that can
 * repeat the same open. The buy-key, loading, reward, record, rule and list dialogs all live in
 * childFragmentManager, and onDestroyView tears them down.
 */
package cn.calravio.chatroom.dialog

import android.content.DialogInterface
import android.graphics.Color
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.animation.Animation
import android.view.animation.TranslateAnimation
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import cn.calravio.chatroom.R
import cn.calravio.chatroom.databinding.DialogLuckyBagBinding
import cn.calravio.chatroom.vm.ChatViewModel
import cn.calravio.common.base.DataBindingDialogFragment
import cn.calravio.common.dialog.LoadingDialogFragment
import cn.calravio.common.utils.NumberFormatUtils
import cn.calravio.common.utils.PageJumpUtils
import cn.calravio.common.utils.ScreenDisplayUtils
import cn.calravio.common.utils.ToastUtils
import com.blankj.utilcode.util.SizeUtils
import com.blankj.utilcode.util.SpanUtils
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * layoutId feeds mlayoutId, which the data-binding base class uses to inflate the view.
 */
class LuckyBagDialog(layoutId: Int = R.layout.dialog_lucky_bag) :
    DataBindingDialogFragment<DialogLuckyBagBinding>() {

    override val mlayoutId: Int = layoutId

    private val chatViewModel: ChatViewModel by viewModel()

    /**
     * Keys spent per bag opened. onViewCreated sets it to 1, 10 or 100 from unitPrice, and it
     * stays 0 for any other price.
     */
    private var magnification = 0
    /**
     * Key balance, read from wallet.coins on each successful fetchData. A failed fetch leaves the
     * last value in place.
     */
    private var keyNum = 0L
    /**
     * Held so onDestroyView can dismiss the buy-key dialog if it is still showing.
     */
    private var mTipsBagBuyDialog: TipsBagBuyDialog? = null
    private var unitPrice = 0

    /**
     * "backpack" hides the key cost labels and skips the balance check in openTipsBag.
     */
    private var source: String = ""

    companion object {
        private const val KEY_ROOM_ID = "room_id"
        private const val KEY_BAG_GIFT_ID = "bag_gift_id"
        private const val KEY_UNIT_PRICE = "unit_price"
        private const val KEY_SOURCE = "source"

        /**
         * Everything the dialog needs goes into arguments and is read back in onViewCreated.
         */
        fun newInstance(
            roomId: String,
            bagGiftId: String,
            unitPrice: Int,
            source: String
        ): LuckyBagDialog {
            return LuckyBagDialog().apply {
                arguments = bundleOf(
                    KEY_ROOM_ID to roomId,
                    KEY_BAG_GIFT_ID to bagGiftId,
                    KEY_UNIT_PRICE to unitPrice,
                    KEY_SOURCE to source
                )
            }
        }
    }

    // 弹窗关闭时回调
    var dismissCallback: (() -> Unit)? = null

    // 钻石余额变化时回调
    var walletDiamondsChangedCallback: ((Long) -> Unit)? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setStyle has effect only before the dialog is created, which is why it runs here and not
        // in onStart.
        setStyle(STYLE_NORMAL, R.style.common_dialog_style)
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        dismissCallback?.invoke()
    }

    override fun onDestroyView() {
        // 移除 BannerLiveData 的观察者
        chatViewModel.tipsBagBannerLiveData.removeObservers(viewLifecycleOwner)

        // 停止并清理 ViewBinding 中的动画
        binding?.tipsBagImage?.apply {
            animation?.cancel()
            clearAnimation()
        }

        // 释放外部回调引用
        dismissCallback = null
        walletDiamondsChangedCallback = null

        // 关闭购买钥匙弹窗
        mTipsBagBuyDialog?.let {
            // Dismisses the dialog only while it is attached and not already being removed.
            if (it.isAdded && !it.isRemoving) {
                it.dismissAllowingStateLoss()
            }
        }
        mTipsBagBuyDialog = null

        // After super returns, every remaining child DialogFragment is closed with
        // dismissAllowingStateLoss, so no commit fails if state is already saved.
        super.onDestroyView()

        // 关闭所有子 DialogFragment
        childFragmentManager.fragments.forEach { fragment ->
            if (fragment is DialogFragment) {
                fragment.dismissAllowingStateLoss()
            }
        }
    }

    override fun onStart() {
        super.onStart()

        val dlg = this.dialog
        dlg?.apply {
            window?.setGravity(Gravity.CENTER)
            // The window spans the full screen width at a fixed 395dp height, centered.
            val width = ScreenDisplayUtils.getPhoneScreenWidth(context)
            val height = SizeUtils.dp2px(395f)
            window?.setLayout(width, height)
            setCanceledOnTouchOutside(true)
            setCancelable(true)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val roomId = arguments?.getString(KEY_ROOM_ID) ?: ""
        val bagGiftId = arguments?.getString(KEY_BAG_GIFT_ID) ?: ""
        source = arguments?.getString(KEY_SOURCE) ?: ""
        // getInt returns 0 when the key is absent, which matches none of the tiers below.
        unitPrice = arguments?.getInt(KEY_UNIT_PRICE) ?: 0

        binding?.apply {
            tipsBagAText.text = String.format("%s", "开1个")
            tipsBagBText.text = String.format("%s", "开10个")
            tipsBagCText.text = String.format("%s", "开100个")
            // Each tier scales the labels by magnification. For example, unitPrice 1000 gives
            // magnification 10, so the three buttons cost 10, 100 and 1000 keys for 1, 10 and 100
            // bags.
            when (unitPrice) {
                100 -> {
                    magnification = 1
                    tipsBagBgImage.setImageResource(R.mipmap.ic_silk_tips_bag_bg)
                    tipsBagImage.setImageResource(R.mipmap.ic_silk_tips_bag)
                    tvTipsBagValueA.text = String.format("%s锦囊钥匙", 1)
                    tvTipsBagValueB.text = String.format("%s锦囊钥匙", 10)
                    tvTipsBagValueC.text = String.format("%s锦囊钥匙", 100)
                }

                1000 -> {
                    magnification = 10
                    tipsBagBgImage.setImageResource(R.mipmap.ic_jade_tips_bag_bg)
                    tipsBagImage.setImageResource(R.mipmap.ic_jade_tips_bag)
                    tvTipsBagValueA.text = String.format("%s锦囊钥匙", 10)
                    tvTipsBagValueB.text = String.format("%s锦囊钥匙", 100)
                    tvTipsBagValueC.text = String.format("%s锦囊钥匙", 1000)
                }

                10000 -> {
                    magnification = 100
                    tipsBagBgImage.setImageResource(R.mipmap.ic_gs_tips_bag_bg)
                    tipsBagImage.setImageResource(R.mipmap.ic_gs_tips_bag)
                    // The top tier drops the middle button, leaving A (1 bag, 100 keys) and C
                    // (relabeled to 10 bags, 1000 keys).
                    openBTipsBagLayout.visibility = View.GONE
                    tvTipsBagValueA.text = String.format("%s锦囊钥匙", 100)
                    tvTipsBagValueC.text = String.format("%s锦囊钥匙", 1000)
                    tipsBagCText.text = String.format("%s", "开10个")
                    (openTipsBagContainer.layoutParams as ConstraintLayout.LayoutParams).apply {
                        marginStart = SizeUtils.dp2px(51f)
                        marginEnd = SizeUtils.dp2px(51f)
                    }.run {
                        // Assigning the layoutParams back makes the view apply the new 51dp
                        // margins.
                        openTipsBagContainer.layoutParams = this
                    }
                }
            }

            //背包的话，隐藏锦囊钥匙显示
            if (source == "backpack") {
                tvTipsBagValueA.visibility = View.GONE
                tvTipsBagValueB.visibility = View.GONE
                tvTipsBagValueC.visibility = View.GONE
            }

            openATipsBagLayout.setOnClickListener {
                openTipsBag(roomId, bagGiftId, 1)
            }

            openBTipsBagLayout.setOnClickListener {
                openTipsBag(roomId, bagGiftId, 10)
            }

            openCTipsBagLayout.setOnClickListener {
                // Matches the top-tier relabeling: at magnification 100, button C opens 10 bags,
                // not 100.
                if (magnification == 100) {
                    openTipsBag(roomId, bagGiftId, 10)
                } else {
                    openTipsBag(roomId, bagGiftId, 100)
                }
            }

            tipsBagDiamondText.setOnClickListener {
                PageJumpUtils.goRechargePay()
            }

            tipsBagKeyText.setOnClickListener {
                // Passes -1 as the level, unlike opens, which pass the bag count they wanted.
                showBuyKeyDialog(-1)
            }

            catchListImage.setOnClickListener {
                val dialog = FukubukuroRecordDialogFragment.newInstance(bagGiftId)
                dialog.showDialog(childFragmentManager, "fudai_record_dialog")
            }

            catchRuleImage.setOnClickListener {
                val dialog = FukubukuroRuleDialogFragment.newInstance()
                dialog.showDialog(childFragmentManager, "fudai_rule_dialog")
            }

            catchListButton.setOnClickListener {
                val dialog = FukubukuroListDialogFragment.newInstance(bagGiftId)
                dialog.showDialog(childFragmentManager, "fudai_list_dialog")
            }

            // Moves the bag image 60px down over 1500ms and back again, repeating without end.
            // onDestroyView cancels it.
            val translateAnimation = TranslateAnimation(0f, 0f, 0f, 60f).apply {
                repeatCount = Animation.INFINITE
                repeatMode = Animation.REVERSE
                duration = 1500L
            }
            tipsBagImage.animation = translateAnimation
            translateAnimation.start()
        }

        chatViewModel.tipsBagBannerLiveData.observe(viewLifecycleOwner) { list ->
            val spanUtils = SpanUtils()
            list?.forEach {
                // Names longer than two characters are cut to their first two, so "Alice" shows as
                // "Al***".
                val shortName = if ((it.name?.length ?: 0) > 2) {
                    it.name?.subSequence(0, 2).toString() + "***"
                } else {
                    it.name + "***"
                }
                spanUtils.append("恭喜" + shortName + "在" + it.bagGiftName + "抽中")
                spanUtils.setForegroundColor(Color.parseColor("#FFFFFF"))
                spanUtils.append(it.giftName ?: "")
                spanUtils.setForegroundColor(Color.parseColor("#FFDD55"))
                // The run of spaces separates one winner entry from the next in the scrolling
                // notice.
                spanUtils.append("                       ")
            }
            binding?.noticeContentText?.text = spanUtils.create()
        }

        fetchData()
    }

    private fun fetchData() {
        // The first lambda handles a loaded wallet. The second shows zeros on failure but leaves
        // keyNum as it was.
        chatViewModel.fetchWallet({ wallet ->
            keyNum = wallet.coins ?: 0L
            val diamonds = wallet.diamonds ?: 0L
            binding?.tipsBagDiamondText?.text = String.format("%s", NumberFormatUtils.fomatNumberW(diamonds))
            binding?.tipsBagKeyText?.text = String.format("%s", NumberFormatUtils.fomatNumberW(keyNum))
            // Lets the host see the new diamond balance after every refresh, including those after
            // opens and key purchases.
            walletDiamondsChangedCallback?.invoke(diamonds) // 回调通知外部更新
        }, {
            binding?.tipsBagDiamondText?.text = String.format("%s", 0)
            binding?.tipsBagKeyText?.text = String.format("%s", 0)
        })
        chatViewModel.tipsBagCarousel()
    }

    private fun openTipsBag(roomId: String, bagGiftId: String, num: Int) {
        // Cost is magnification × num. For example, at magnification 10, opening 10 needs 100
        // keys, and with keyNum 50 the buy dialog opens with level 10 instead.
        if (magnification * num > keyNum && source != "backpack") {
            showBuyKeyDialog(num)
            return
        }
        // 在开始请求时，如果Fragment是附加的，就显示Loading
        var loadingDialog: LoadingDialogFragment? = null
        // The loading dialog is shown only while the fragment is attached; otherwise loadingDialog
        // stays null and both callbacks skip the dismiss.
        if (isAdded) {
            LoadingDialogFragment().also {
                loadingDialog = it
                it.show(childFragmentManager, "loading")
            }
        }

        chatViewModel.openTipsBag(roomId, bagGiftId, num, source, {
            loadingDialog?.dismissAllowingStateLoss()
            // Refreshes the balances after each successful open so keyNum reflects the keys just
            // spent.
            fetchData()

            RewardResultDialog.newInstance(it, num).apply {
                againBuyCallback = { // 设置回调
                    openTipsBag(roomId, bagGiftId, num)
                }
            }.also {
                it.showDialog(childFragmentManager, "reward_dialog")
            }
        }, {
            loadingDialog?.dismissAllowingStateLoss()
            ToastUtils.show(errorMessage)
        })
    }

    private fun showBuyKeyDialog(level: Int = 1) {
        // Passes the formatted balance text as shown on screen, not the raw numbers.
        mTipsBagBuyDialog = TipsBagBuyDialog.newInstance(
            binding?.tipsBagDiamondText?.text.toString(),
            binding?.tipsBagKeyText?.text.toString(),
            level,
            magnification
        ).also { dialog ->
            // 当 TipsBagBuyDialog 通知购买成功时，执行此 lambda
            dialog.buySuccessCallback = {
                fetchData()
            }
            dialog.showDialog(childFragmentManager, "buy_key_dialog")
        }
    }


}
