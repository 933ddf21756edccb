/*
 * Lists the user's coupons for picking one to pay an order with, sorting them into usable and
 * unusable groups against the diamond amount and skill type passed in by ARouter. onCreated
 * injects those two values, wires the list and its click handler, then loads coupons. Clicking a
 * usable coupon marks it as the only selected one and remembers it in selectCouponbBean.
 * Confirming posts that coupon on EventBus, if one was picked, and closes the screen.
 */
package cn.calravio.usercenter.activity

import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager

import cn.calravio.common.base.BaseActivity
import cn.calravio.common.extension.statusBarDarkModeSkin
import cn.calravio.common.extension.value
import cn.calravio.usercenter.R
import cn.calravio.usercenter.adapter.SelectCouponAdapter
import cn.calravio.usercenter.data.CouponbBean
import cn.calravio.usercenter.databinding.ModuleUsercenterSelectCouponBinding
import cn.calravio.usercenter.vm.CouponViewModel

import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter

import org.greenrobot.eventbus.EventBus
import org.koin.androidx.viewmodel.ext.android.viewModel

@Route(path = "/usercenter/order/select_conpon_activity")
class SelectCouponActivity(override var mLayoutId: Int = R.layout.module_usercenter_select_coupon) :
    BaseActivity<ModuleUsercenterSelectCouponBinding>() {

    @Autowired(name = "parasm_diamondS")
    @JvmField
    var diamonds: Int = 0

    @Autowired(name = "params_skill_type")
    @JvmField
    var skillType = 0

    private var adapter: SelectCouponAdapter? = null
    /**
     * The coupon last clicked; stays null until a usable item is tapped.
     */
    private var selectCouponbBean: CouponbBean? = null

    private val viewModel: CouponViewModel by viewModel()

    private fun loadData() {
        viewModel.getCouponList(success = {
            var list = ArrayList<CouponbBean>()
            var unUsbleList = ArrayList<CouponbBean>()
            var finalList = ArrayList<CouponbBean>()
            // A coupon is usable when it has not expired, the order amount is reached
            // and the skill type is either unrestricted or among the allowed ones
            couponList?.forEach {
                // Example: with diamonds 50 and an order amount of 100, the coupon goes to the
                // unusable group. The skill test excludes a coupon only when it has a non-empty
                // skill list that lacks skillType.
                if (it.expirationTime < System.currentTimeMillis()
                    || diamonds < (it.limit?.orderAmount).value()
                    || it.limit?.skillType?.isEmpty() != true && it.limit?.skillType?.contains(skillType) == false
                ) {
                    it.enableUse = false
                    unUsbleList.add(it)
                } else {
                    list.add(it)
                }
            }

            binding.takeIf { list.isEmpty() && unUsbleList.isEmpty() }?.emptyViewLayout?.visibility =
                View.VISIBLE

            var usbleNumText = String.format("可使用优惠券 %s张", list.size)
            var unUsbleNumText = String.format("不可使用优惠券 %s张", unUsbleList.size)

            // Each group is preceded by a header item carrying only its caption
            if (list.isNotEmpty()) {
                finalList.add(
                    CouponbBean(
                        itemTitle = usbleNumText
                    )
                )
                finalList.addAll(list)
            }
            if (unUsbleList.isNotEmpty()) {
                finalList.add(
                    CouponbBean(
                        itemTitle = unUsbleNumText
                    )
                )
                finalList.addAll(unUsbleList)
            }
            adapter?.setList(finalList)

        }, error = {
            binding?.emptyViewLayout?.visibility = View.VISIBLE

        })
    }


    override fun onCreated() {
        statusBarDarkModeSkin()
        // Must run before loadData, because the filter reads diamonds and skillType.
        ARouter.getInstance().inject(this)
        binding?.apply {
            adapter = SelectCouponAdapter()
            recyclerView.layoutManager = LinearLayoutManager(this@SelectCouponActivity)
            recyclerView.adapter = adapter
            backLayout.setOnClickListener { finish() }
        }
        // Selection is exclusive: every item is cleared before the tapped one is marked.
        adapter?.setOnItemClickListener { adapter, view, position ->
            var item = adapter.getItemOrNull(position)
            // Taps on unusable coupons return early, so the previous selection and summary stay as
            // they were.
            if (item is CouponbBean && !item.enableUse) {
                return@setOnItemClickListener
            }
            (adapter.data as ArrayList<CouponbBean>).forEach {
                it.isSelected = false
            }
            var data = item as? CouponbBean
            data?.isSelected = true
            selectCouponbBean = data


            binding?.apply {
                amountText.text = data?.amount.toString()
                // The count shown is always 1, since only one coupon can be selected.
                couponNumText.text = String.format(getString(R.string.module_usercenter_format_coupon_num), 1)
            }

            // Redraws every row so the cleared selections show too.
            adapter.notifyDataSetChanged()
        }
        loadData()

        binding?.confirmText?.setOnClickListener {
            // With no selection, confirm just closes without posting anything.
            if (selectCouponbBean != null) {
                EventBus.getDefault().post(selectCouponbBean)
            }
            finish()
        }
    }


}
