/*
 * Shows a bottom dialog where the user confirms and pays for an order of a skill. It shows the
 * master's avatar, name and gender, and the skill's price. The user can change the quantity, and
 * the dialog counts the coupons that fit the total. Master and skill data either come from
 * newInstance or, if either is missing, are fetched by loadData before initView fills the views. A
 * coupon picked on another screen arrives through EventBus. The quantity, coupon id and coupon
 * amount are fields shared by the quantity buttons, coupon counting, the coupon event and
 * createOrder.
 */
package cn.calravio.usercenter.fragment

import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.DialogFragment

import cn.calravio.common.base.DataActivity
import cn.calravio.common.base.DataBindingDialogFragment
import cn.calravio.common.core.data.Gender
import cn.calravio.common.core.data.MasterInfoBean
import cn.calravio.common.extension.value
import cn.calravio.common.utils.ClickUtils
import cn.calravio.common.utils.GlideUtils
import cn.calravio.common.utils.ScreenDisplayUtils
import cn.calravio.common.utils.TimeUtils
import cn.calravio.common.utils.ToastUtils
import cn.calravio.usercenter.R
import cn.calravio.usercenter.data.CouponbBean
import cn.calravio.usercenter.data.SkillInfoDTO
import cn.calravio.usercenter.databinding.ModuleUsercenterDialogOrderComfirmInviteBinding
import cn.calravio.usercenter.vm.SkillViewModel

import com.alibaba.android.arouter.launcher.ARouter

import kotlin.math.abs

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * The layout id can be passed in, but it defaults to the order-confirm layout and is returned
 * through mlayoutId.
 */
class OrderComfirmInviteDialogFragment(private val mLayoutId:Int = R.layout.module_usercenter_dialog_order_comfirm_invite) : DataBindingDialogFragment<ModuleUsercenterDialogOrderComfirmInviteBinding>() {
    private var uid: String? = null
    private var skillId: String? = null
    private var masterInfoBean: MasterInfoBean? = null
    var skillInfoDTO: SkillInfoDTO? = null

    override val mlayoutId: Int get() {
        return mLayoutId
    }

    /**
     * Quantity ordered. It starts at 1, and the decrease button never takes it below 1.
     */
    var num = 1

    private val skillViewModel: SkillViewModel by viewModel()
    /**
     * Makes two calls in a row: newOrder with the skill id, quantity, current couponId and note
     * text, then orderPay with the returned order id. Each failure path dismisses the loading
     * dialog and shows the error message; the order-success path does neither.
     */
    private fun createOrder() {
        if (requireActivity() != null && requireActivity() is DataActivity) {
            (requireActivity() as DataActivity).showLoading()
        }

        skillViewModel.newOrder(skillInfoDTO?.skillInfo?.id ?: "", num, couponId, binding?.inputEdit?.text.toString(), success = { orderInfoDTO ->

            skillViewModel.orderPay(orderInfoDTO.order?.id ?: "", success = {
                if (requireActivity() != null && requireActivity() is DataActivity) {
                    (requireActivity() as DataActivity).dismissLoadingDialog()
                }
                ToastUtils.show(
                    getString(R.string.module_usercenter_buy_order_successful)
                )


            }, error = { apiException ->
                if (requireActivity() != null && requireActivity() is DataActivity) {
                    (requireActivity() as DataActivity).dismissLoadingDialog()
                }
                ToastUtils.show(apiException.errorMessage)
                if(apiException.code == 14001){
                    // When payment fails with code 14001, the user is also sent to the recharge
                    // screen after the toast.
                    ARouter.getInstance().build("/usercenter/user_recharge_activity").navigation()
                }


            })

        }, error = { apiException ->
            if (requireActivity() != null && requireActivity() is DataActivity) {
                (requireActivity() as DataActivity).dismissLoadingDialog()
            }
            ToastUtils.show(apiException.errorMessage)

        })
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setStyle(DialogFragment.STYLE_NORMAL, R.style.common_dialog_style)
        // Registered here and unregistered in onDestroy, so a coupon chosen on the selection
        // screen reaches onEvent for the whole fragment lifetime.
        EventBus.getDefault().register(this)


    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)

    }

    /**
     * Discount of the coupon picked last. loadCouponData clears it, together with couponId, on
     * every quantity change.
     */
    private var couponAmount: Int = 0

    private var couponId: String? = ""

    /**
     * Runs on the main thread because it changes views. Example: price 30 and num 2 with a 20
     * coupon shows 40 diamonds; an 80 coupon is clamped to 0.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(data: CouponbBean?) {
        if (data != null) {
            couponId = data.id
            binding?.textThree?.visibility = View.GONE

            binding?.textTwo?.let {
                it.visibility = View.VISIBLE
                couponAmount = data.amount ?: 0
                it.text = String.format("-%s钻", data.amount)
                it.setTextColor(resources.getColor(R.color.color_F96980))
            }
            val price = skillInfoDTO?.skillInfo?.price
            if (price != null) {
                val p = skillInfoDTO?.skillInfo?.price ?: 0
                binding?.textOne?.let {
                    it.text = String.format(
                        "需要支付%s钻石",
                        (p * num - couponAmount).coerceAtLeast(0)
                    )
                }

            }


        }
    }

    /**
     * The dialog window only exists once the dialog is built, so bottom gravity and full screen
     * width are set here rather than in onCreate.
     */
    override fun onStart() {
        super.onStart()
        dialog!!.window!!.setGravity(Gravity.BOTTOM)
        val width = ScreenDisplayUtils.getPhoneScreenWidth(context)
        dialog!!.window!!.setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT)
        //设置对话框以外的区域是否能被取消
        dialog!!.setCanceledOnTouchOutside(true)
        //设置是否能被取消
        dialog!!.setCancelable(true)

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // When both master and skill data were passed in, views fill at once; otherwise they fill
        // after both fetches succeed.
        binding?.let { root ->

            if(masterInfoBean !=null && skillInfoDTO !=null) { initView() } else { loadData() }


            //减少商品数量
            root.layoutFive.setOnClickListener {

                // Only decreases while above 1; at 1 the label and total are still refreshed.
                if (num > 1) {
                    num--
                }
                root.textFive.text = num.toString()
                val price = skillInfoDTO?.skillInfo?.price
                if (price != null) {
                    val p = skillInfoDTO?.skillInfo?.price ?: 0
                    // The total shows no discount because loadCouponData below drops any chosen
                    // coupon.
                    root.textOne.text = String.format(
                        "需要支付%s钻石",
                        p * num
                    )

                }
                // Recounts the coupons usable at the new total and clears the selected coupon, so
                // the user must pick again.
                loadCouponData()
            }
            //增加商品数量
            root.layoutOne.setOnClickListener {

                root.textFive.text = (++num).toString()

                val p = skillInfoDTO?.skillInfo?.price ?: 0
                root.textOne.text = String.format(
                    "需要支付%s钻石",
                    p * num
                )
                // Same as the decrease path: recount coupons for the new total and drop the
                // selected one.
                loadCouponData()
            }
            loadCouponData()
        }
    }

     fun initView() {
        binding?.let {
            //加载主播信息
            masterInfoBean?.let { master ->
                GlideUtils.loadCircleImage(requireContext(), master.avatar, it.avatarView)

                //昵称
                it.textSeven.setText(master.name)

                //性别
                val sex = master.sex
                val type = Gender.FEMALE.type

                // A null gender or any value other than the female type shows the male icon.
                if (sex == null || sex != type) {//默认为男
                    it.inviteImage.setImageResource(R.mipmap.icon_gender_male)
                } else {
                    it.inviteImage.setImageResource(R.mipmap.icon_gender_female)
                }
            }

            //加载技能信息
            skillInfoDTO?.let { data ->
                //开黑次数
                data.countOrder?.let { con ->
                    it.textSix.setText(String.format("开黑%s次", con.countOrder))
                }

                // Only runs when skillInfo is present; a null price is treated as 0 in the total.
                data.skillInfo?.let { info ->

                    GlideUtils.loadImage(info.logo, it.closeImage)

                    //技能名称
                    it.textFour.setText(info.name)
                    //价格
                    it.textEight.setText(info.price.toString())
                    //单位
                    it.textTen.setText(info.priceUnit)
                    //总钻石数
                    it.textOne.text = String.format(
                        "需要支付%s钻石", (info.price ?: 0) * num
                    )
                    //时间
                    it.textNine.setText(TimeUtils.formatDate(System.currentTimeMillis(), "MM-dd HH:mm"))

                }
            }



            // Sends the undiscounted total (price times quantity) to the coupon selection screen
            // as an int extra.
            it.layoutTwo.setOnClickListener {
                val p = skillInfoDTO?.skillInfo?.price ?: 0
                ARouter.getInstance().build("/usercenter/order/select_conpon_activity").withInt("parasm_diamondS",p * num).navigation()
            }

            //需要支付
            it.confirmButton.setOnClickListener {

                // createOrder runs only when ClickUtils.isClickAvalible(2000) returns true.
                if (ClickUtils.isClickAvalible(2000)) {
                    createOrder()
                }
            }
        }
    }

    /**
     * Clears the chosen coupon, then counts the coupons that have not expired and whose minimum
     * order amount the current total reaches. Example: price 10 and num 3 make 30, so a coupon
     * needing 50 is not counted.
     */
    private fun loadCouponData() {

        var couponSize = 0
        couponId = ""
        couponAmount = 0
        skillViewModel.getCouponList({
            it.couponList?.forEach { bean ->

                val p = skillInfoDTO?.skillInfo?.price ?: 0

                val allDiamonds = p * num

                // A null limit or orderAmount passes through value() before the comparison.
                if (bean.expirationTime > System.currentTimeMillis() && allDiamonds >= (bean.limit?.orderAmount).value()) {
                    couponSize++
                }
            }


            // With usable coupons, the count replaces the discount text. Otherwise the discount
            // line is shown empty. If the request fails, the views keep their previous state.
            if (couponSize > 0) {
                binding?.textThree?.visibility = View.VISIBLE
                binding?.textThree?.text = getString(R.string.module_usercenter_format_coupon, couponSize)
                binding?.textTwo?.visibility = View.INVISIBLE
            } else {
                binding?.textThree?.visibility = View.INVISIBLE
                binding?.textTwo?.visibility = View.VISIBLE
                binding?.textTwo?.text = ""

            }
        }, {

        })

    }

    /**
     * The skill request is sent only after the buddy request succeeds. Both error callbacks are
     * empty, so a failure leaves the views unfilled.
     */
    private fun loadData() {
        skillViewModel.getBudyyInfo(uid ?: "", {

            masterInfoBean = it.buddy

            skillViewModel.getSkillInfo(skillId ?: "", {
                skillInfoDTO = it
                initView()
            }, {

            })
        }, {

        })
    }

    companion object {
        /**
         * Sets the values as fields on the new instance. With the defaults, masterInfoBean is
         * null, so onViewCreated calls loadData using uid and skillId.
         */
        fun newInstance(
            uid: String? = "",
            skillId: String? = "",
            masterInfoBean: MasterInfoBean? = null,
            skillInfoDTO: SkillInfoDTO? = null
        ): OrderComfirmInviteDialogFragment {

            val instance = OrderComfirmInviteDialogFragment()

            instance.uid = uid
            instance.skillId = skillId
            instance.masterInfoBean = masterInfoBean
            instance.skillInfoDTO = skillInfoDTO

            return instance
        }
    }

}
