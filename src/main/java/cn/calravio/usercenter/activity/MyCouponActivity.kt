/*
 * Shows the user's coupons in a vertical RecyclerView, filled from CouponViewModel. onCreated sets
 * up the adapter and its layout manager before the first loadData, and pull-to-refresh calls
 * loadData again. A null or empty result shows the empty view, and any other result hides it.
 * Using a coupon posts a ChagePageEvent on the default EventBus and closes the screen.
 */
package cn.calravio.usercenter.activity

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import cn.calravio.common.base.BaseActivity
import cn.calravio.common.core.data.ChagePageEvent
import cn.calravio.common.extension.statusBarDarkModeSkin
import cn.calravio.usercenter.R
import cn.calravio.usercenter.adapter.MyCouponAdapter
import cn.calravio.usercenter.data.CouponbBean
import cn.calravio.usercenter.databinding.ModuleUsercenterActivityMyCouponBinding
import cn.calravio.usercenter.vm.CouponViewModel
import com.alibaba.android.arouter.facade.annotation.Route
import org.greenrobot.eventbus.EventBus
import org.koin.androidx.viewmodel.ext.android.viewModel

@Route(path = "/usercenter/my_coupon")
class MyCouponActivity(override var mLayoutId: Int = R.layout.module_usercenter_activity_my_coupon) : BaseActivity<ModuleUsercenterActivityMyCouponBinding>() {
    private var adapter: MyCouponAdapter? = null
    private var lastTime: String = ""
    private val viewmodel: CouponViewModel by viewModel()

    private fun loadData() {

        viewmodel.getCouponList({
            val list = couponList
            // Both null and empty results pass an empty list to the adapter, so rows from an
            // earlier load do not stay under the empty view.
            if (list == null || list.isEmpty()) {
                binding?.llEmptyView?.visibility = View.VISIBLE
                adapter?.setList(emptyList<CouponbBean>())
            } else {
                binding?.llEmptyView?.visibility = View.GONE
                adapter?.setList(list)
            }
        }, {
        })

    }

    //初始化界面
    override fun onCreated() {
        statusBarDarkModeSkin()
        binding?.let {
            // The adapter is only created when binding is non-null; otherwise the later adapter?.
            // calls do nothing.
            adapter = MyCouponAdapter()
            it.recyclerView.layoutManager = LinearLayoutManager(this)
            it.recyclerView.adapter = adapter
            it.llBack.setOnClickListener {
                finish()
            }
        }

        binding?.smartRefreshLayout?.setOnRefreshListener {
            lastTime = ""
            loadData()
            // The refresh indicator is ended right after loadData is called, without waiting for
            // its callbacks.
            it.finishRefresh()
        }

        adapter?.setOnItemClick(object : MyCouponAdapter.OnItemClick {
            override fun useCoupon(couponbBean: CouponbBean) {
                // The event carries no data, so the chosen couponbBean is not passed on.
                EventBus.getDefault()
                    .post(ChagePageEvent())
                finish()
            }

        })

        // The first load runs only after the adapter is attached, so setList has a list to update.
        loadData()
    }
}
