/*
 * Renders a bottom dialog where the user confirms an order for another user's skill, then creates
 * and pays it. The buddy and skill beans come from newInstance; if either is missing, loadData
 * fetches them and then calls initView. The quantity num (1 to 10), the chosen couponId and
 * couponAmount are shared state. Each quantity change clears the coupon, recomputes the total and
 * recounts usable coupons. A coupon picked on the coupon screen comes back through an EventBus
 * event, which is why the fragment registers in onCreate and unregisters in onDestroy.
 */
package cn.calravio.usercenter.dialog

import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import cn.calravio.common.base.DataActivity
import cn.calravio.common.base.DataBindingDialogFragment
import cn.calravio.common.core.data.Gender
import cn.calravio.common.core.data.MasterInfoBean
import cn.calravio.common.extension.value
import cn.calravio.common.utils.ClickUtils
import cn.calravio.common.utils.GlideUtils
import cn.calravio.common.utils.PageJumpUtils
import cn.calravio.common.utils.ScreenDisplayUtils
import cn.calravio.common.utils.TimeUtils
import cn.calravio.common.utils.ToastUtils
import cn.calravio.usercenter.R
import cn.calravio.usercenter.data.CouponbBean
import cn.calravio.usercenter.data.SkillInfoDTO
import cn.calravio.usercenter.databinding.ModuleUsercenterDialogOrderComfirmInviteBinding
import cn.calravio.usercenter.vm.SkillViewModel
import com.alibaba.android.arouter.launcher.ARouter
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.koin.androidx.viewmodel.ext.android.getViewModel

class OrderComfirmInviteDialogFragment(override val mlayoutId: Int = R.layout.module_usercenter_dialog_order_comfirm_invite ) :
    DataBindingDialogFragment<ModuleUsercenterDialogOrderComfirmInviteBinding>() {

    /**
     * Holds the selected coupon's amount, or 0 until a coupon arrives, after a quantity change, or
     * when its amount is null.
     * Only the coupon event subtracts it from the displayed total.
     */
    private var couponAmount = 0//优惠的结果

    companion object {
        /**
         * Builds the dialog by assigning fields directly rather than through arguments, so the
         * values are held only on this instance. A fragment recreated by the system starts with
         * null beans and falls back to loadData.
         */
        fun newInstance(
            uid: String? = "",
            skillId: String? = "",
            masterInfoBean: MasterInfoBean? = null,
            skillInfoDTO: SkillInfoDTO? = null
        ): OrderComfirmInviteDialogFragment {
            val fragment = OrderComfirmInviteDialogFragment()
            fragment.uid = uid
            fragment.skillId = skillId
            fragment.masterInfoBean = masterInfoBean
            fragment.skillInfoDTO = skillInfoDTO
            return fragment
        }
    }


    /**
     * Buddy shown in the header, meaning avatar, name and gender icon; it is replaced by loadData
     * when fetched.
     */
    private var masterInfoBean: MasterInfoBean? = null
    private var skillId: String? = null  // 技能id
    internal var skillInfoDTO: SkillInfoDTO? = null //技能信息
    private var uid: String? = null
    /**
     * Order quantity. The plus button caps it at 10 and the minus button stops at 1; it multiplies
     * the unit price everywhere a total is shown or sent.
     */
    private var num = 1  // 下单数量
    private val skillViewModel by lazy(LazyThreadSafetyMode.NONE) { getViewModel<SkillViewModel>() }
    /**
     * Empty until a coupon event arrives; reset to empty on every quantity change, and passed to
     * newOrder as is.
     */
    private var couponId: String? = ""  // 优惠券id
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.common_dialog_style)
        // Registration here pairs with unregister in onDestroy, so coupon events only reach a live
        // dialog.
        EventBus.getDefault().register(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this);
    }

    /*
    * 监听优惠券选择
    * */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(data: CouponbBean?) {
        if (data != null) {
            couponId = data.id
            // Hides the usable-coupon count and shows the applied discount in its place.
            binding?.textThree?.visibility = View.GONE
            binding?.run {
                textTwo.visibility = View.VISIBLE
                couponAmount = data.amount ?: 0
                textTwo.text = String.format("-%s钻", data.amount)
                textTwo.setTextColor(resources.getColor(R.color.color_F96980))
            }
            skillInfoDTO?.skillInfo?.price?.let {
                // Total after discount, floored at zero. With price 30, num 2 and a coupon of 20,
                // this shows 40; a coupon of 80 gives max(0, -20) = 0.
                binding?.textOne?.text = String.format("需要支付%s钻石", Math.max(0, it * num - couponAmount))
            }
        }
    }

    /*
   * 创建订单
   * */
    private fun createOrder() {
        // The loading indicator is shown only when the host activity is a DataActivity. Every
        // callback below checks the same condition before dismissing it.
        if (requireActivity() is DataActivity) {
            (requireActivity() as DataActivity).showLoading() //loading开始
        }
        val id = skillInfoDTO?.skillInfo?.id ?: ""
        // The typed contact text is sent as is; an empty field gives an empty string.
        val phone = binding?.inputEdit?.text.toString()

        // Two chained requests: newOrder returns the order, and its id (or an empty string) is
        // then paid through orderPay. The success toast appears only after payment succeeds.
        skillViewModel.newOrder(// 创建订单
            id, num, couponId, phone, success = {
                val orderId = it.order?.id ?: ""
                skillViewModel.orderPay( // 订单支付
                    orderId, success = {
                        if (requireActivity() is DataActivity) {
                            (requireActivity() as DataActivity).dismissLoadingDialog() //loading结束
                        }
                        ToastUtils.show(getString(R.string.module_usercenter_buy_order_successful))
                    }, error = {
                        if (requireActivity() is DataActivity) {
                            (requireActivity() as DataActivity).dismissLoadingDialog() //loading结束
                        }
                        ToastUtils.show(it.errorMessage)
                        if (it.code == 14001) {   //转去充值
                            // Besides showing the error message, error code 14001 also opens the
                            // recharge page.
                            PageJumpUtils.goRechargePay()
                        }
                    })
            }, error = {
                if (requireActivity() is DataActivity) {
                    (requireActivity() as DataActivity).dismissLoadingDialog() //loading结束
                }
                ToastUtils.show(it.errorMessage)
            })
    }

    /*
    * 初始化界面
    * */
    internal fun initView() {
        binding?.run {
            masterInfoBean?.let {
                GlideUtils.loadCircleImage(requireContext(), it.avatar, avatarView)
                textSeven.text = it.name
                // Any sex value other than the female type gets the male icon, including null.
                if (it.sex == Gender.FEMALE.type) {
                    inviteImage.setImageResource(R.mipmap.icon_gender_female)
                } else {
                    inviteImage.setImageResource(R.mipmap.icon_gender_male)
                }
            }
            skillInfoDTO?.let {
                it.countOrder?.let {
                    textSix.text = String.format("开黑%s次", it.countOrder) //开黑数量
                }

                it.skillInfo?.let {
                    GlideUtils.loadImage(it.logo, closeImage)  // 技能logo
                    textFour.text = it.name  // 技能名称
                    // Shows "null" when the price is null, while the total below treats a null
                    // price as 0.
                    textEight.text = it.price.toString()  // 技能单价
                    textTen.text = it.priceUnit  // 技能时间单位
                    // Initial total before any coupon; num is 1 unless the quantity was changed
                    // before the data loaded.
                    textOne.text = String.format("需要支付%s钻石", ((it.price ?: 0) * num)) //总钻石数
                    textNine.text =
                        TimeUtils.formatDate(System.currentTimeMillis(), "MM-dd HH:mm") //时间

                }
            }
            // Opens coupon selection with the current undiscounted total and skill type, so that
            // screen can filter coupons. The choice returns through onEvent.
            layoutTwo.setOnClickListener {
                ARouter.getInstance().build("/usercenter/order/select_conpon_activity")
                    .withInt("parasm_diamondS", (skillInfoDTO?.skillInfo?.price ?: 0) * num)
                    .withInt("params_skill_type", skillInfoDTO?.skillInfo?.type.value())
                    .navigation()
            }
            //确认邀请
            confirmButton.setOnClickListener {
                // Ignores taps within 2000 ms of the previous accepted one, so a double tap does
                // not create two orders.
                if (ClickUtils.isClickAvalible(2000)) { // 进入请求接口
                    createOrder() //创建订单
                }
            }
        }
    }

    /*
    * 获取优惠券列表，可用数量
    * */
    private fun loadCouponData() {
        // Counts coupons that are unexpired, meet the minimum order amount, and either have no
        // skill-type limit or list this skill's type.
        var couponSize = 0
        skillViewModel.getCouponList(success = { dto ->
            val skillType = skillInfoDTO?.skillInfo?.type.value()
            dto.couponList?.forEach() {
                // Current undiscounted total. With price 30 and num 2 it is 60, so a coupon
                // needing 50 counts and one needing 100 does not.
                val diamondS = (skillInfoDTO?.skillInfo?.price ?: 0) * num
                if (it.expirationTime > System.currentTimeMillis()) {   //没过期的
                    if (diamondS >= it.limit?.orderAmount.value()) { //满足金额的
                        if (it.limit?.skillType?.isNotEmpty() == true) {
                            if (it.limit?.skillType?.contains(skillType) == true) {  //类型满足
                                couponSize++
                            }
                        } else {            //通用
                            couponSize++
                        }
                    }
                }
            }

            binding?.run {
                // Shows either the count of usable coupons or an empty discount label; an earlier
                // applied discount text is cleared in the zero case.
                if (couponSize > 0) {
                    textThree.visibility = View.VISIBLE
                    textThree.text =
                        getString(R.string.module_usercenter_format_coupon, couponSize)   //可用优惠券
                    textTwo.visibility = View.INVISIBLE
                } else {
                    textThree.visibility = View.INVISIBLE
                    textTwo.visibility = View.VISIBLE
                    textTwo.text = ""
                }
            }
        }, error = {})
    }

    /*
    * 加载数据
    * */
    private fun loadData() {
        // The skill is requested only after the buddy info succeeds; either error silently leaves
        // the view unfilled.
        skillViewModel.getBudyyInfo(uid ?: "", success = {
            masterInfoBean = it.buddy
            skillViewModel.getSkillInfo(skillId ?: "", success = {
                skillInfoDTO = it
                initView()
            }, error = {})
        }, error = {})
    }
    override fun onStart() {
        super.onStart()
        // Anchors the window to the bottom at full screen width with content height; dismissible
        // by tapping outside or pressing back.
        var window = dialog!!.window!!
        window.setGravity(Gravity.BOTTOM)
        var screenW = ScreenDisplayUtils.getPhoneScreenWidth(context)
        dialog!!.window!!.setLayout(screenW, LinearLayout.LayoutParams.WRAP_CONTENT)
        dialog!!.setCanceledOnTouchOutside(true)
        dialog!!.setCancelable(true)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.run {
            // Fetches data only when either bean was not supplied; otherwise it fills the view
            // directly.
            if (masterInfoBean == null || skillInfoDTO == null) {
                loadData()
            } else {
                initView()
            }
            layoutFive.setOnClickListener {
                // At 1 the count stays 1, but the coupon is still cleared and the count reloaded.
                if (num > 1) {
                    --num
                }
                // Clearing the coupon is required because its minimum amount may no longer be met
                // at the new total.
                couponId = ""
                couponAmount = 0
                textFive.text = num.toString()
                skillInfoDTO?.skillInfo?.price?.let {
                    textOne.text = String.format("需要支付%s钻石", (it * num)) //总钻石数
                }
                loadCouponData()
            }
            layoutOne.setOnClickListener {
                // Rejects an eleventh order with a toast and leaves all state unchanged.
                if (num >= 10) {
                    ToastUtils.show("最多只能下10单")
                    return@setOnClickListener
                }
                ++num
                couponId = ""
                couponAmount = 0
                textFive.text = num.toString()
                textOne.text = String.format("需要支付%s钻石", ((skillInfoDTO?.skillInfo?.price ?: 0) * num)) //总钻石数
                loadCouponData()
            }
            // Initial coupon count. It uses num 1 and may run before skillInfoDTO has loaded, in
            // which case the price counts as 0.
            loadCouponData()
        }
    }
}
