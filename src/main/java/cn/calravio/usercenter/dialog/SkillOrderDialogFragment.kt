/*
 * Shows a bottom-sheet order dialog for one user's skills, with a skill list, a quantity stepper,
 * a coupon line and a total, and pays through SkillViewModel. A non-empty mOrderId picks the mode.
 * Without one, createOrder makes a new order and then pays it. With one, the order comes from a
 * find-buddy request: selectrBuddyAndPay runs first, and after it fails the user can retry with
 * findBuddyPay or cancel. Changing the quantity or the skill clears couponId and reloads the
 * usable-coupon count. A chosen coupon comes back through the EventBus onEvent handler after the
 * coupon page opens. The fields must be set by a newInstance factory before initView runs. Each
 * success waits 300 ms, opens the order record page, calls closecallback(true) and dismisses the
 * dialog.
 */
package cn.calravio.usercenter.dialog

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import cn.calravio.common.base.BaseBottomSheetDialogFragment
import cn.calravio.common.core.data.Gender
import cn.calravio.common.core.data.SkillInfoBean
import cn.calravio.common.core.data.SkillInfoBeanDTO
import cn.calravio.common.core.data.UserInfo
import cn.calravio.common.dialog.CommDialog
import cn.calravio.common.extension.applicationScope
import cn.calravio.common.extension.clickWithTrigger
import cn.calravio.common.extension.value
import cn.calravio.common.log.AliLogService2
import cn.calravio.common.log.LogCodes
import cn.calravio.common.skin.basic.utils.getDrawableResource
import cn.calravio.common.utils.AppResourcesUtil
import cn.calravio.common.utils.DimensionUtils
import cn.calravio.common.utils.GlideUtils
import cn.calravio.common.utils.PageJumpUtils
import cn.calravio.common.utils.ToastUtils
import cn.calravio.usercenter.R
import cn.calravio.usercenter.adapter.SkillOrderListAdapter
import cn.calravio.usercenter.data.CouponbBean
import cn.calravio.usercenter.databinding.ModuleUsercenterFragmentDialogSkillOrderBinding
import cn.calravio.usercenter.vm.SkillViewModel
import com.alibaba.android.arouter.launcher.ARouter
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * The layout id is a constructor default so the base class can inflate the binding; the companion
 * factories always use the no-argument form.
 */
class SkillOrderDialogFragment(
    override val mlayoutId: Int = R.layout.module_usercenter_fragment_dialog_skill_order
) :
    BaseBottomSheetDialogFragment<ModuleUsercenterFragmentDialogSkillOrderBinding>() {

    /**
     * The skill being priced and ordered. Its id is sent as commodityId, its price times orderNum
     * is the shown total, and a click on a list item replaces it.
     */
    private var selectedSkillInfo: SkillInfoBean? = null
    private var skillInfoBeanDTO: SkillInfoBeanDTO? = null
    private var userInfo: UserInfo? = null
    /**
     * Kept within 1..10: the first factory clamps it, the minus button stops at 1, and the plus
     * button refuses to go past 10. The second factory leaves it at 1.
     */
    private var orderNum = 1 // 当前购买数量
    /**
     * A mutable copy of skillsInfo given to the adapter. Item clicks rewrite the isSelected flags
     * of its elements.
     */
    private var mSkillList: MutableList<SkillInfoBean>? = null
    /**
     * A non-empty value switches the dialog to find-buddy mode: the button text changes and
     * payment routes away from createOrder.
     */
    private var mOrderId: String? = null // 陪玩订单id

    /**
     * The coupon amount last received in onEvent. Only the category 1 payable calculation reads
     * it.
     */
    private var couponAmount: Int = 0
    /**
     * Called with true after a successful payment, after a cancel attempt, and on error 53010.
     */
    var closecallback: ((isCommit: Boolean) -> Unit)? = null

    private val skillViewModel: SkillViewModel by viewModel()


    /**
     * Sends orderId only when it is non-null. On success the callback fires after 300 ms; on
     * failure it fires at once with a toast. This method does not dismiss the dialog itself.
     */
    private fun cancelFindBuudyOrder() {
        val map = HashMap<String, Any>()
        mOrderId?.let { map["orderId"] = it }
        skillViewModel.cancelFindBuddyRightNow(map, {
            applicationScope.launch {
                delay(300)
                closecallback?.invoke(true)
            }

        }, {
            closecallback?.invoke(true)
            ToastUtils.show(it.errorMessage)
        })

    }

    // 创建订单
    private fun createOrder() {
        showLoadingDialog()

        // With no selected skill, an empty commodityId is sent and the server decides the outcome.
        val skillProviderId = selectedSkillInfo?.id ?: ""
        // Buying takes two calls: newOrder creates the order, and only its success triggers
        // orderPay with the returned order id, so a created but unpaid order is possible.
        skillViewModel.newOrder(
            commodityId = skillProviderId,
            count = orderNum,
            couponId = couponId ?: null,
            remark = "",
            { orderInfo ->
                val orderInfoId = orderInfo.order?.id ?: ""
                skillViewModel.orderPay(orderInfoId, {
                    // The log type marks the flow: "1" for direct purchase, "2" for buddy
                    // selection, "2-1" for retrying a find-buddy payment.
                    uplog(orderInfo.order?.id, type = "1")

                    dismissLoadingDialog()
                    ToastUtils.show(getString(R.string.module_usercenter_buy_order_successful))
                    applicationScope.launch {
                        delay(300)
                        ARouter.getInstance().build("/usercenter/order/record")
                            .withString("params_page_source", "orderList").navigation()
                        closecallback?.invoke(true)
                        dismissAllowingStateLoss()
                    }
                }, {
                    uplog(orderInfo.order?.id, "code:${it.code},errorMessage:${it.errorMessage}", "1")

                    dismissLoadingDialog()
                    ToastUtils.show(it.errorMessage)
                    // On error 14001 the recharge page opens and the dialog stays open, so the
                    // user can pay again on return.
                    if (it.code == 14001) {// 去充值支付
                        PageJumpUtils.goRechargePay()
                    }
                })
            }, {
                dismissLoadingDialog()
                ToastUtils.show(it.errorMessage)
            })

    }

    // 找人陪玩支付失败后再次支付
    private fun findBuddyPay() {
        // Reached only when isPlayFail is set, that is, after selectrBuddyAndPay has failed once
        // for this mOrderId.
        val map = HashMap<String, Any?>()
        map["orderId"] = mOrderId
        skillViewModel.findBuddyPay(map, {
            uplog(mOrderId, type = "2-1")

            ToastUtils.show(AppResourcesUtil.getString(R.string.module_usercenter_buy_order_successful))
            applicationScope.launch {
                delay(300)
                ARouter.getInstance().build("/usercenter/order/record")
                    .withString("params_page_source", "findBuudy").navigation()
                closecallback?.invoke(true)
                dismissAllowingStateLoss()
            }


        }, {
            dismissLoadingDialog()
            uplog(fail = "code:${it.code},errorMessage:${it.errorMessage}", type = "2-1")

            ToastUtils.show(it.errorMessage)
            if (it.code == 14001) {// 去充值支付
                PageJumpUtils.goRechargePay()
            } else if (it.code == 53010) {
                closecallback?.invoke(true)
                dismissAllowingStateLoss()
            }
        })
    }


    /**
     * An empty string means no coupon is chosen. Each quantity or skill change resets it to empty,
     * and onEvent sets it.
     */
    private var couponId: String? = ""

    /**
     * Set to "1" when loadCouponData finds at least one usable coupon, and "2" otherwise.
     */
    private var hasCoupon = "2"

    /**
     * Counts coupons that are unexpired, whose minimum orderAmount is at most price × orderNum,
     * and whose skillType list is empty or holds the selected type. For example, price 50 and
     * orderNum 2 give 100: a coupon with limit 80 and no skill types counts, while one with limit
     * 120 does not.
     */
    private fun loadCouponData() {

        // setCompoundDrawables needs explicit bounds, so the arrow is sized to a 13 dp square
        // first.
        val drawable = getDrawableResource(R.mipmap.icon_arrow_right)
        val iconSize = DimensionUtils.dp2px(13)
        drawable?.setBounds(0, 0, iconSize, iconSize)
        binding?.tvCouponName?.setCompoundDrawables(null, null, drawable, null)

        var canUseCoupons = 0
        skillViewModel.getCouponList({ couponDTO ->
            val skillType = (selectedSkillInfo?.type).value()
            couponDTO.couponList?.forEach { it ->
                val price = (selectedSkillInfo?.price ?: 0) * orderNum
                if (it.expirationTime > System.currentTimeMillis()) {
                    // 检查是否满足使用条件
                    if (price >= (it.limit?.orderAmount).value() &&
                        (it.limit?.skillType.isNullOrEmpty() || it.limit?.skillType?.contains(skillType) == true)
                    ) {
                        canUseCoupons++
                    }
                }
            }



            // With usable coupons, the count shows and the name is hidden with INVISIBLE, which
            // keeps its space. Otherwise the name shows empty text. The failure callback changes
            // nothing, so the previous display stays.
            if (canUseCoupons > 0) {
                hasCoupon = "1"
                binding?.tvCouponSize?.visibility = View.VISIBLE
                binding?.tvCouponSize?.text =
                    getString(R.string.module_usercenter_format_coupon, canUseCoupons)
                binding?.tvCouponName?.visibility = View.INVISIBLE
            } else {
                hasCoupon = "2"
                binding?.tvCouponSize?.visibility = View.INVISIBLE
                binding?.tvCouponName?.visibility = View.VISIBLE
                binding?.tvCouponName?.text = ""
            }


        }, {

        })
    }

    /**
     * Set once a buddy selection starts and never cleared here. From then on the minus, plus and
     * coupon clicks do nothing, so the quantity and coupon cannot change after the server has seen
     * them.
     */
    private var isSelectBuddy: Boolean = false

    // 选择陪玩并支付
    private fun selectrBuddyAndPay() {
        showLoadingDialog()
        val map = HashMap<String, Any?>()
        map["orderId"] = mOrderId
        map["orderNum"] = orderNum
        map["selectedUid"] = userInfo?.uid
        isSelectBuddy = true
        skillViewModel.selectedBuddy(map, {
            // A null success result closes the loading dialog and returns early, with no toast,
            // log or navigation.
            if (it == null) {
                dismissLoadingDialog()
                return@selectedBuddy
            }
            uplog(mOrderId, type = "2")
            dismissLoadingDialog()
            ToastUtils.show(AppResourcesUtil.getString(R.string.module_usercenter_buy_order_successful))
            applicationScope.launch {
                delay(300)
                ARouter.getInstance().build("/usercenter/order/record")
                    .withString("params_page_source", "findBuudy").navigation()
                closecallback?.invoke(true)
                dismissAllowingStateLoss()
            }
        }, {
            // After a failure the dialog can no longer be dismissed by touch or back, so the user
            // must retry payment or use the cancel button revealed below.
            dialog?.setCanceledOnTouchOutside(false)
            dialog?.setCancelable(false)
            uplog(mOrderId, "code:${it.code},errorMessage:${it.errorMessage}", "2")

            dismissLoadingDialog()
            ToastUtils.show(it.errorMessage)
            // This flag makes the next pay click call findBuddyPay, and it makes onResume apply
            // the same lock again.
            isPlayFail = true
            if (it.code == 14001) {// 去充值支付
                PageJumpUtils.goRechargePay()
            } else if (it.code == 53010) {
                closecallback?.invoke(true)
                dismissAllowingStateLoss()
            }
            binding?.tvCancelOrder?.visibility = View.VISIBLE
        })
    }


    /**
     * The total is price × orderNum, so 30 × 3 shows 90. A null skill leaves the text as it was,
     * and a null price shows 0. The coupon-adjusted amount set by onEvent is overwritten.
     */
    private fun updatePriceInfo(skill: SkillInfoBean?) {
        skill ?: return
        val price = skill.price ?: 0
        binding?.tvAmount?.text = (price * orderNum).toString()

    }


    /**
     * The minus control is enabled, and uses its enabled icon, only while more than one order is
     * selected.
     */
    private fun updateSubState() {
        binding?.llSub?.isEnabled = orderNum > 1
        val enableSub = if (orderNum > 1) R.mipmap.ic_sub_order_enable else R.mipmap.ic_sub_order
        binding?.ivSub?.setImageDrawable(getDrawableResource(enableSub))
    }

    private val adapter: SkillOrderListAdapter by lazy { SkillOrderListAdapter() }

    /**
     * The payable amount after a coupon, as text. onEvent sets it and writes it to tvAmount.
     */
    private var realPayAmount = ""

    /**
     * All setup runs only when the binding exists. The list and its listeners are set up only when
     * skillInfoBeanDTO is non-null.
     */
    override fun initView() {
        binding?.let { binding ->
            skillInfoBeanDTO?.let { skillInfoBeanDTO ->
                binding.rvSkillOrder.adapter = adapter
                if (!TextUtils.isEmpty(mOrderId)) {// 寻找陪玩
                    adapter.isFindBuudy = true
                    binding.btnInviteGameUp.text = "去支付"
                }
                // Fades the list edges. The start mask hides when item 0 is fully visible, and the
                // end mask hides when the last item is. With 5 skills, a last fully visible
                // position of 4 hides the end mask.
                binding.rvSkillOrder.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                        super.onScrolled(recyclerView, dx, dy)
                        (recyclerView.layoutManager as? LinearLayoutManager)?.let { manager ->
                            val firstVisibleItemPosition =
                                manager.findFirstCompletelyVisibleItemPosition()
                            val lastVisibleItemPosition =
                                manager.findLastCompletelyVisibleItemPosition()
                            this@SkillOrderDialogFragment.binding?.ivStartMask?.visibility =
                                if (firstVisibleItemPosition == 0) View.GONE else View.VISIBLE
                            this@SkillOrderDialogFragment.skillInfoBeanDTO?.skillsInfo?.let { skillsInfo ->
                                this@SkillOrderDialogFragment.binding?.ivLastMask?.visibility =
                                    if (lastVisibleItemPosition == skillsInfo.size - 1) View.GONE else View.VISIBLE
                            }
                        }

                    }
                })
                // Selecting a skill reprices it, drops any coupon and recounts coupons. It then
                // marks only the item with the matching id as selected and redraws the whole
                // range.
                adapter.onItemClickCallback = {
                    selectedSkillInfo = it
                    updatePriceInfo(selectedSkillInfo)
                    couponId = ""
                    // 重新获取优惠券
                    loadCouponData()
                    val list = ArrayList<SkillInfoBean>()
                    mSkillList?.forEach { skill ->
                        skill.isSelected = skill.id == it.id
                        list.add(skill)
                    }
                    mSkillList?.clear()
                    mSkillList?.addAll(list)

                    adapter.notifyItemRangeChanged(0, list.size)
                }
                // Assigned after the click callback is set up, which is fine because the callback
                // reads mSkillList only when an item is clicked.
                mSkillList = skillInfoBeanDTO.skillsInfo?.toMutableList()
                adapter.submitList(mSkillList)
            }
            // The position of the preselected skill in the list, or 0 when its id is not found.
            var index = 0;
            mSkillList?.forEachIndexed { idx, skillInfoBean ->
                if (skillInfoBean.id == selectedSkillInfo?.id) {
                    index = idx;
                }
            }
            binding.rvSkillOrder.smoothScrollToPosition(index)
            binding.tvGameUpNumber.text = orderNum.toString()
            updatePriceInfo(selectedSkillInfo)
            updateSubState()

            // Decrements only above 1 and clears the coupon then. The display refresh and coupon
            // reload run even when the count is already 1.
            binding.llSub.setOnClickListener {
                if (isSelectBuddy) return@setOnClickListener

                if (orderNum > 1) {
                    orderNum--
                    couponId = ""
                }
                binding.tvGameUpNumber.text = orderNum.toString()
                updatePriceInfo(selectedSkillInfo)
                updateSubState()
                loadCouponData()// 重新获取优惠券
            }
            binding.llAdd.setOnClickListener {
                if (isSelectBuddy) return@setOnClickListener

                // The upper limit matches the clamp in newInstance.
                if (orderNum >= 10) {
                    ToastUtils.show("最多只能下10单")
                    return@setOnClickListener
                }
                orderNum++
                couponId = ""
                binding.tvGameUpNumber.text = orderNum.toString()
                updatePriceInfo(selectedSkillInfo)
                updateSubState()
                loadCouponData()// 重新获取优惠券
            }
            userInfo?.let {
                GlideUtils.loadCircleImage(
                    requireContext(),
                    url = it.avatar,
                    view = binding.imgAvatar,
                    placeholder = R.mipmap.img_error_holder_circle
                )
                binding.tvNickName.text = it.name
                // Any sex value other than the female type shows the male icon.
                if (it.sex == Gender.FEMALE.type) {
                    binding.imgGender.setImageResource(R.mipmap.ic_game_woman)
                } else {
                    binding.imgGender.setImageResource(R.mipmap.ic_game_man)
                }

            }

            // 跳转优惠券列表页面
            binding.llCoupon.setOnClickListener {
                if (isSelectBuddy) return@setOnClickListener

                // The coupon page receives the current total and the skill type. The coupon chosen
                // there returns through onEvent.
                val skillPrice = selectedSkillInfo?.price ?: 0
                val skillType = (selectedSkillInfo?.type).value()
                ARouter.getInstance().build("/usercenter/order/select_conpon_activity")
                    .withInt("parasm_diamondS", skillPrice * orderNum)
                    .withInt("params_skill_type", skillType).navigation()
            }

            // 点击支付
            binding.btnInviteGameUp.clickWithTrigger {
                // Routes the click: with no order id a new order is created; after a failed buddy
                // selection the payment is retried; otherwise the buddy is selected and paid for.
                if (TextUtils.isEmpty(mOrderId)) {
                    createOrder()
                } else if (isPlayFail) {
                    findBuddyPay()
                } else {
                    selectrBuddyAndPay()
                }
            }

            // The order is cancelled only after the user confirms in a CommDialog hosted by the
            // child fragment manager.
            binding?.tvCancelOrder?.clickWithTrigger {
                val commDialog = CommDialog.newInstance().apply {
                    setListener(
                        "是否取消当前订单",
                        "每个用户每天限制取消3次",
                        null,
                        affirmListener = {
                            cancelFindBuudyOrder()
                        },
                        cancelText = "再想想",
                        affirmText = "确认取消"
                    )
                }
                commDialog.show(childFragmentManager, "tvCancelOrder")

            }


        }
    }

    // 支付失败
    private var isPlayFail = false

    /**
     * An empty or null fail builds a success entry with orderId, type and status "success".
     * Otherwise the entry adds fail_msg and has status "fail". Both are sent under
     * LogCodes.ORDERPAYED.
     */
    private fun uplog(orderId: String? = "", fail: String? = "", type: String) {
        val map = if (TextUtils.isEmpty(fail))
            hashMapOf(
                "orderId" to orderId,
                "type" to type,
                "status" to "success"
            ) else
            hashMapOf(
                "orderId" to orderId,
                "fail_msg" to fail,
                "type" to type,
                "status" to "fail"
            )


        AliLogService2.addCustomDataLog(
            LogCodes.ORDERPAYED,
            map
        )
    }

    /**
     * Fills the coupon count once for the initial skill and quantity.
     */
    override fun loadData() {
        loadCouponData()
    }

    companion object {
        /**
         * The direct-purchase factory. Its fields are set on the instance, and the count is
         * clamped, so 15 becomes 10 and 0 becomes 1.
         */
        fun newInstance(
            selectedSkillInfo: SkillInfoBean,
            skill: SkillInfoBeanDTO?,
            userInfo: UserInfo?,
            initialCount: Int = 1
        ): SkillOrderDialogFragment {
            val fragment = SkillOrderDialogFragment()
            fragment.selectedSkillInfo = selectedSkillInfo
            fragment.userInfo = userInfo

            fragment.skillInfoBeanDTO = skill
            fragment.orderNum = initialCount.coerceIn(1, 10)
            return fragment
        }

        // 找陪玩需求下单进入的页面
        fun newInstance(
            selectedSkillInfo: SkillInfoBean,
            skill: SkillInfoBeanDTO?,
            userInfo: UserInfo?,
            orderId: String?,
            cancelAble: Boolean
        ): SkillOrderDialogFragment {
            // The find-buddy factory. It sets mOrderId and cancelability, and orderNum stays at
            // its default of 1.
            val fragment = SkillOrderDialogFragment()
            fragment.selectedSkillInfo = selectedSkillInfo
            fragment.userInfo = userInfo
            fragment.skillInfoBeanDTO = skill
            fragment.mOrderId = orderId
            fragment.mCancelAble = cancelAble
            return fragment
        }
    }

    /**
     * Backs the cancelAble override the base class reads. Only the find-buddy factory changes it.
     */
    private var mCancelAble = true

    override val cancelAble: Boolean
        get() = mCancelAble

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registration is needed for onEvent to receive the coupon chosen on the coupon page.
        EventBus.getDefault().register(this)
    }

    /**
     * For category 1 the label shows the coupon amount, and the payable total is max(0, price ×
     * orderNum − amount): price 50, count 2 and amount 30 give 70. For other categories the label
     * shows max(0, price − amount) and the payable total is the amount itself: price 50 and amount
     * 20 show -30 and 20.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(couponbBean: CouponbBean?) {
        couponbBean?.let {
            // Sent with the next createOrder. It stays set until another coupon event arrives or
            // the quantity or skill changes.
            this.couponId = it.id
            binding?.tvCouponSize?.visibility = View.GONE
            binding?.tvCouponName?.run {
                visibility = View.VISIBLE
                // Assigned here before the payable calculation below reads it.
                couponAmount = it.amount ?: 0
                // 更新选中的优惠券信息
                val category = it.category
                if (category == 1) {
                    text = String.format("-%s钻", it.amount)
                } else {
                    val subStractPrice = 0.coerceAtLeast(
                        (selectedSkillInfo?.price).value()
                                - it.amount.value()
                    )
                    text = String.format("-%s钻", subStractPrice)

                }
                setTextColor(ContextCompat.getColor(requireContext(), R.color.color_FF525B))
            }
            // The total is recomputed only when the selected skill has a price; otherwise tvAmount
            // keeps its old value.
            selectedSkillInfo?.price?.let { price ->
                val category = it.category
                if (category == 1) {
                    realPayAmount =
                        0.coerceAtLeast(price * orderNum - couponAmount).toString()
                } else {
                    realPayAmount = it.amount.value().toString()
                }
                binding?.tvAmount?.text = String.format("%s", realPayAmount)
            }

        }
    }

    /**
     * Coming back to the dialog, for example from the recharge page opened on error 14001, the
     * non-cancelable state and the cancel button are applied again after a failed buddy payment.
     */
    override fun onResume() {
        super.onResume()
        if (isPlayFail) {
            dialog?.setCanceledOnTouchOutside(false)
            dialog?.setCancelable(false)
            binding?.tvCancelOrder?.visibility = View.VISIBLE
        }
    }
}
