/*
 * Opens the trade union update info screen through its route. The layout comes from the
 * constructor default, and onCreated only sets the dark status bar style.
 */
package cn.calravio.usercenter.activity

import cn.calravio.common.base.BaseActivity
import cn.calravio.common.extension.statusBarDarkMode
import cn.calravio.usercenter.R
import cn.calravio.usercenter.databinding.ModuleUsercenterTradeUnionUpdateInfoBinding
import com.alibaba.android.arouter.facade.annotation.Route

@Route(path = "/usercenter/trade_union_update_info")
class TradeUnionUpdateInfoActivity(override var mLayoutId: Int = R.layout.module_usercenter_trade_union_update_info) : BaseActivity<ModuleUsercenterTradeUnionUpdateInfoBinding>() {
    override fun onCreated() {
        statusBarDarkMode(this)

    }
}
