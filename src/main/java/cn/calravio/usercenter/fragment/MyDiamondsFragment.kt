/*
 * A diamond top-up screen. It shows a three-column grid of priced goods, a field for a custom
 * amount, the current balance and a WeChat/Alipay choice, then places an order and passes the
 * result to the matching payment route. onCreated sets up the grid and agreement text and calls
 * loadData; onResume and ModifyIntegralEvent refresh the balance. The recharge button runs the
 * real-name check before createOrder, which prefers the typed amount over the grid selection.
 * currentPosition, payType, firstRechargePrice and isShowFirst are shared across the grid click
 * handler, the text watcher and the payment callbacks.
 */
package cn.calravio.usercenter.fragment

import android.graphics.Color
import android.graphics.Paint
import android.text.Editable
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.TextWatcher
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import cn.calravio.common.base.DataBindingFragment
import cn.calravio.common.core.data.FirstRechargeSuccessEvent
import cn.calravio.common.core.data.PayBean
import cn.calravio.common.core.data.WXRechargeResultEvent
import cn.calravio.common.dialog.CommDialog
import cn.calravio.common.dialog.FirstRechargeDialog
import cn.calravio.common.extension.value
import cn.calravio.common.listener.OnAliPayListener
import cn.calravio.common.utils.AlipayUtils
import cn.calravio.common.utils.DimensionUtils
import cn.calravio.common.utils.GlideUtils
import cn.calravio.common.utils.NumberFormatUtils
import cn.calravio.common.utils.PageJumpUtils
import cn.calravio.common.utils.TimeUtils
import cn.calravio.common.utils.ToastUtils
import cn.calravio.common.utils.UserUtils
import cn.calravio.common.utils.WXSdkUtils
import cn.calravio.common.H5UrlConfig
import cn.calravio.usercenter.R
import cn.calravio.usercenter.adapter.RechargeDiamondListAdapter
import cn.calravio.usercenter.data.DiamondGoodsBean
import cn.calravio.usercenter.data.PayType
import cn.calravio.usercenter.databinding.ModuleUsercenterFragmentMyDiamondsBinding
import cn.calravio.usercenter.event.ModifyIntegralEvent
import cn.calravio.usercenter.utils.itemdecoration.RechargeItemSpaceDecoration
import cn.calravio.usercenter.vm.RechargeViewModel
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.LogUtils
import com.google.gson.Gson
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.koin.androidx.viewmodel.ext.android.viewModel
import unnamed.setTextToDinABold

/**
 * The layout id defaults to the diamonds screen, so newInstance and the no-argument constructor
 * both use it.
 */
class MyDiamondsFragment(private val mLayoutId: Int = R.layout.module_usercenter_fragment_my_diamonds) :
    DataBindingFragment<ModuleUsercenterFragmentMyDiamondsBinding>() {
    /**
     * Returns the layout passed to the constructor.
     */
    override fun getMLayoutId(): Int = mLayoutId

    /**
     * Koin supplies this ViewModel lazily, on first access, scoped to this fragment.
     */
    private val viewmodel: RechargeViewModel by viewModel()

    /**
     * Starts as WeChat, matching the default checked state. The llAliPay and llWxPay click handlers switch it.
     */
    private var payType = PayType.WX.type

    /**
     * Created in onCreated; until then the safe calls made through it do nothing.
     */
    private var adapter: RechargeDiamondListAdapter? = null

    /**
     * Index of the selected grid item. The default of 0 matches loadData selecting item 0. It is
     * set to -1 when a preset first-recharge amount is shown, so nothing counts as selected, and
     * both createOrder and the text watcher check for that value.
     */
    private var currentPosition: Int = 0

    /**
     * Preset amount in yuan, already divided by 100 in newInstance (1999 becomes 19); 0 means no
     * preset.
     */
    private var firstRechargePrice = 0

    /**
     * Set to true only when loadData shows the seven-day first-recharge banner; payment success
     * handling hides the banner and posts FirstRechargeSuccessEvent only while it is true.
     */
    internal var isShowFirst = false

    override fun onCreated() {
        // EventBus throws if an object registers twice, so the check lets onCreated run again
        // safely; onDestroy unregisters.
        if (!EventBus.getDefault().isRegistered(this)) EventBus.getDefault().register(this)
        binding?.apply {
            adapter = RechargeDiamondListAdapter()
            recyclerView.layoutManager = GridLayoutManager(
                context, 3
            )
            recyclerView.addItemDecoration(RechargeItemSpaceDecoration(DimensionUtils.dp2px(6), DimensionUtils.dp2px(6)))
            recyclerView.adapter = adapter
            ivWxCheck.isEnabled = false
            // The string resource must contain both 《 and 》, because indexOf returns -1 otherwise
            // and setSpan then gets an invalid range. The highlighted range runs through the
            // closing bracket because of the +1.
            tvAgreement.text = SpannableString(getString(R.string.module_usercenter_recharge_agreement)).apply {
                setSpan(ForegroundColorSpan(Color.parseColor("#0FE7CC")), indexOf("《"), indexOf("》") + 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
                setSpan(object : ClickableSpan() {
                    override fun onClick(widget: View) {
                        ARouter.getInstance().build("/common/common_webview_activity")
                            .withString(
                                "params_webview_url",
                                H5UrlConfig.RECHARGE
                            )
                            .navigation()
                    }

                    // The underline flag is set but isUnderlineText is then turned off, so the
                    // link shows only in the highlight colour, with no underline.
                    override fun updateDrawState(ds: TextPaint) {
                        super.updateDrawState(ds)
                        ds.flags = Paint.UNDERLINE_TEXT_FLAG
                        ds.isAntiAlias = true
                        ds.color = Color.parseColor("#0FE7CC")
                        ds.isUnderlineText = false
                    }
                }, indexOf("《"), indexOf("》") + 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)

                // Colours everything after the last full-width comma. With no comma, lastIndexOf
                // gives -1, so the span starts at 0 and covers the whole text.
                setSpan(
                    ForegroundColorSpan(Color.parseColor("#0FE7CC")),
                    lastIndexOf("，") + 1,
                    length,
                    Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                )
            }
            // Without LinkMovementMethod, the ClickableSpan above would never receive taps.
            tvAgreement.movementMethod = LinkMovementMethod.getInstance()
            btnRecharge.setOnClickListener {
                checkUnderageTag()
            }
            // Only positive when the fragment came from newInstance with a price. For example, 19
            // fills the field and shows "¥19" and "19元=1900钻石".
            if (firstRechargePrice > 0) {
                etAmount.setText(firstRechargePrice.toString())
                tvAmountHint.visibility = View.GONE
                tvPayPrice.setTextToDinABold("¥${firstRechargePrice}")
                tvAmountDiamonds.text = String.format(
                    "%s元=%s钻石",
                    firstRechargePrice,
                    firstRechargePrice * 100
                )
            }
        }
        loadData()
    }

    /**
     * If the server answers ret == true, a dialog asks the user to finish real-name verification,
     * and its confirm action opens the verification screen; no order is placed. Any other answer,
     * and also a failed request, goes straight to createOrder.
     */
    private fun checkUnderageTag() {
        viewmodel.checkUnderageTag(UserUtils.userInfo.uid,
            success = {
                if (it.ret == true) {
                    CommDialog.newInstance().apply {
                        setListener(
                            "提示",
                            "您的账户需完成实名认证后，方可进行充值",
                            null,
                            {
                                ARouter.getInstance().build("/usercenter/real_name_ali_authentication_activity")
                                    .navigation()
                            })
                    }.showDialog(childFragmentManager, "checkUnderageTag")
                } else {
                    createOrder()
                }
            },
            error = {
                createOrder()
            })
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    /**
     * Runs on the main thread, so getDiamondsCount can update views directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: ModifyIntegralEvent) {
        getDiamondsCount()
    }

    /**
     * Refreshes the balance each time the screen becomes visible, including on return from an
     * external payment app or browser.
     */
    override fun onResume() {
        super.onResume()
        getDiamondsCount()
    }

    /**
     * A null balance leaves the views unchanged, and the error callback is empty. The
     * noble-diamond row is hidden only when bindingDiamonds is exactly 0. The expiry line is
     * written only when every part of the guiZu record chain is present.
     */
    private fun getDiamondsCount() {
        viewmodel.getDiamondBalance({ balance ->
            val it = balance ?: return@getDiamondBalance
            binding?.apply {
                tvDiamonds.setTextToDinABold(it.diamonds.toString())
                if (it.bindingDiamonds == null || it.bindingDiamonds != 0L) {
                    llNobleDiamond.visibility = View.VISIBLE
                    tvNobleDiamonds.setTextToDinABold(it.bindingDiamonds.toString())
                    UserUtils.userInfo.guiZu?.record?.expireAt?.toLong()?.let { expire ->
                        tvNobleExpire.text =
                            "贵族钻石有效期至：${TimeUtils.formatDate(expire, "yyyy-MM-dd")}"
                    }
                } else {
                    llNobleDiamond.visibility = View.GONE
                }
            }
        }, {

        })
    }

    /**
     * Sends two independent requests, so the goods grid and the first-recharge banner can arrive
     * in either order.
     */
    private fun loadData() {
        viewmodel.getGoods({
            // With no preset, the first item is selected and its price is shown in yuan; for
            // example, a price of 600 gives money 6.0. With a preset, currentPosition becomes -1
            // so no grid item counts as chosen.
            if (it.list.isNullOrEmpty().not()) {
                if (firstRechargePrice == 0) {
                    it.list[0].isSelected = true
                    val money = it.list[0].price / 100.00
                    binding?.apply {
                        tvPayPrice?.setTextToDinABold("¥${NumberFormatUtils.formatPointTwo2(money)}")
                    }
                } else {
                    currentPosition = -1
                }
            }
            adapter?.setList(it.list)
        }, {

        })

        viewmodel.fetchFirstRechargeInfo({
            // The banner appears only when both isShowInSecondPage and isSevenDay hold, and only
            // then does isShowFirst become true.
            if (it.isShowInSecondPage()) {
                if (it.isSevenDay) {
                    isShowFirst = true
                    binding?.apply {
                        ivFirstRecharge?.apply {
                            visibility = View.VISIBLE
                            GlideUtils.loadImage(it.imgUrl, this)
                            setOnClickListener { _ ->
                                val dialog = FirstRechargeDialog.create(it)
                                dialog.clickCallback = { isSuccess, payWay, realPrice ->
                                    if (isSuccess) {
                                        val price = realPrice.value()
                                        // Integer division drops fractions, e.g. 1999 becomes 19.
                                        // updateAmount writes it into etAmount, which fires the text
                                        // watcher.
                                        updateAmount(price / 100)
                                    }
                                }
                                // showAllowingStateLoss lets the dialog open even after the
                                // fragment's state has been saved.
                                dialog.showAllowingStateLoss(childFragmentManager, "first_charge")
                            }
                        }
                    }
                }
            }
        }, {

        })
    }

    /**
     * Writes whole yuan into the amount field and the pay price. Setting the field also fires the
     * text watcher, which rewrites tvPayPrice the same way and deselects the current grid item.
     */
    fun updateAmount(price: Int) {
        binding?.apply {
            etAmount?.setText(price.toString())
            tvPayPrice?.setTextToDinABold("¥$price")
        }
    }

    /**
     * Does nothing while the goods list is empty, even if an amount was typed.
     */
    private fun createOrder() {
        val list = adapter?.data
        if (list.isNullOrEmpty()) {
            return
        }
        var amount = binding?.etAmount?.text.toString()
        // A typed amount is sent as the order key in place of a goods id. Otherwise the id of the
        // item at currentPosition is used, and the method returns if there is none, for example
        // when currentPosition is -1.
        val goodsId = when {
            amount.isNotEmpty() -> amount
            list.isNullOrEmpty().not() -> {
                val param = adapter?.getItemOrNull(currentPosition) as? DiamondGoodsBean
                param?.id?.toString() ?: return
            }

            else -> ""

        }
        val other = when (payType) {
            PayType.WX.type -> "wx"
            PayType.ALI.type -> "zfb"
            else -> "other"
        }
        val data = hashMapOf(
            "price" to amount, "type" to other
        )
        // The payment callbacks below branch on payType as it stands when the response arrives.
        viewmodel.payOrder(goodsId, payType, {
            try {
                when (payType) {
                    PayType.ALI.type -> {}
                    PayType.WX.type -> {}
                }
                // For WeChat, an "h5" result opens a browser. Otherwise value must be PayBean JSON
                // for the WeChat SDK, and the outcome comes back later as WXRechargeResultEvent.
                if (payType == PayType.WX.type) {
                    if (it.callType == "h5") {
                        AlipayUtils.toBrowserPay(activity, it.value)
                    } else {
                        val bean = Gson().fromJson(it.value, PayBean::class.java)
                        WXSdkUtils.startPay(bean)
                    }
                } else if (payType == PayType.ALI.type) {
                    // Alipay has three routes: "h5" opens a browser, "fuyou" uses fuYouRet and is
                    // skipped when that is null, and any other call type treats value as the order
                    // sign.
                    if (it.callType == "h5") {
                        AlipayUtils.toBrowserPay(activity, it.value)
                    } else if (it.callType == "fuyou") {
                        it.fuYouRet?.let { bean ->
                            AlipayUtils.toJuYouAliPay(activity, bean, "", object : OnAliPayListener {
                                // Hides the banner and announces the first recharge, the same
                                // steps as the WeChat event handler.
                                override fun onSuccess() {
                                    if (isShowFirst) {
                                        binding?.ivFirstRecharge?.apply {
                                            visibility = View.INVISIBLE
                                        }
                                        EventBus.getDefault().post(FirstRechargeSuccessEvent())
                                    }
                                }

                                override fun onFail(code: String) {

                                }
                            })
                        }
                    } else {
                        AlipayUtils.toAliPay(activity,
                            PayBean(sign = it.value),
                            object : OnAliPayListener {
                                override fun onSuccess() {
                                    if (isShowFirst) {
                                        binding?.ivFirstRecharge?.apply {
                                            visibility = View.INVISIBLE
                                        }
                                        EventBus.getDefault().post(FirstRechargeSuccessEvent())
                                    }
                                }

                                override fun onFail(code: String) {}
                            })
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
                ToastUtils.showCenter(getString(R.string.module_usercenter_create_fail))
            }
        }, {
            // Request failures show the server's message, without the create-failure toast.
            ToastUtils.show(it.errorMessage)
        })
    }

    /**
     * The event's contents are not read; receiving it is handled as success whenever isShowFirst
     * is set.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: WXRechargeResultEvent) {
        if (isShowFirst) {
            binding?.ivFirstRecharge?.apply {
                visibility = View.INVISIBLE
            }
            EventBus.getDefault().post(FirstRechargeSuccessEvent())
        }
    }

    override fun setListener() {
        super.setListener()
        binding?.apply {
            llNobleDiamond?.setOnClickListener {
                PageJumpUtils.goGuiZu()
            }
            tvAccountStatement?.setOnClickListener {
                ARouter.getInstance().build("/usercenter/diamond_account_statement_activity").navigation()
            }
            // These two handlers only change the check icons and payType; the order reads payType
            // when it is created.
            llAliPay.setOnClickListener {
                ivWxCheck.setImageResource(R.mipmap.icon_item_unchecked)
                ivAliCheck.setImageResource(R.mipmap.icon_item_checked)
                payType = PayType.ALI.type
            }
            llWxPay.setOnClickListener {
                ivAliCheck.setImageResource(R.mipmap.icon_item_unchecked)
                ivWxCheck.setImageResource(R.mipmap.icon_item_checked)
                payType = PayType.WX.type
            }
        }
        // Marks only the tapped item as selected and refreshes the whole grid. It then stores the
        // position and shows that item's price in yuan; for example, 1200 gives 12.0.
        adapter?.setOnItemClickListener { adapter, view, position ->
            val list = this@MyDiamondsFragment.adapter?.data
            list?.forEachIndexed { index, any ->
                (any as DiamondGoodsBean).isSelected = index == position
            }
            this@MyDiamondsFragment.adapter?.notifyDataSetChanged()
            currentPosition = position
            if (this@MyDiamondsFragment.adapter?.data.isNullOrEmpty().not()) {
                val binding = (this@MyDiamondsFragment.adapter?.getItemOrNull(position) as? DiamondGoodsBean)
                val money = binding?.price.value() / 100.00
                LogUtils.i("充值金额：$money")
                this@MyDiamondsFragment.binding?.apply {
                    tvPayPrice?.setTextToDinABold("¥${NumberFormatUtils.formatPointTwo2(money)}")
                    // Clearing the field makes createOrder fall back to the grid item. It fires
                    // the watcher with empty text, which shows the hint and hides the diamond
                    // preview.
                    etAmount?.setText("")
                    etAmount?.clearFocus()
                }
            }
        }
        binding?.apply {
            etAmount?.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

                // Reads the field from the binding rather than from s, so it reflects the current
                // text.
                override fun afterTextChanged(s: Editable?) {
                    val amount = binding?.etAmount?.text?.toString() ?: ""
                    binding?.tvAmountHint?.visibility = if (amount.isEmpty()) View.VISIBLE else View.GONE
                    binding?.tvAmountDiamonds?.visibility = if (amount.isNotEmpty()) View.VISIBLE else View.GONE
                    if (amount.isNotEmpty()) {
                        // Non-numeric text counts as 0, which hides the diamond preview tvAmountDiamonds. That
                        // overrides the visibility set just above.
                        val price = amount.toIntOrNull() ?: 0
                        binding?.tvAmountDiamonds?.visibility = if (price > 0) View.VISIBLE else View.GONE
                        // Above 9999 the code only shows a warning; the amount still stays in the
                        // field and is still used by createOrder.
                        if (price > 9999) {
                            ToastUtils.show("最大充值金额为9999元")
                        }
                        // For example, typing "50" shows "¥50" and "50元=5000钻石".
                        binding?.tvPayPrice?.setTextToDinABold("¥${price}")
                        binding?.tvAmountDiamonds?.text = String.format(
                            "%s元=%s钻石",
                            price,
                            price * 100
                        )
                        // Typing deselects the grid item so the typed amount is the visible
                        // choice; currentPosition itself keeps its value.
                        adapter?.apply {
                            if (data.isNullOrEmpty().not() && currentPosition != -1) {
                                val entity = getItemOrNull(currentPosition)
                                if (entity?.isSelected == true) {
                                    entity.isSelected = false
                                    notifyItemChanged(currentPosition)
                                }
                            }
                        }
                    }
                }
            })
        }
    }

    companion object {
        /**
         * Takes a price in fen: null counts as 0, and integer division turns it into whole yuan,
         * so 1999 becomes 19. The value must be set before onCreated runs, because that is where
         * the preset is read.
         */
        fun newInstance(firstRechargePrice: Int? = 0): MyDiamondsFragment {
            return MyDiamondsFragment().apply {
                this.firstRechargePrice = (firstRechargePrice ?: 0) / 100
            }
        }
    }
}
