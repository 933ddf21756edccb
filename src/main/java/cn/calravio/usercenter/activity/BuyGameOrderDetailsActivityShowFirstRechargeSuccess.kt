/*
 * Success callback that shows the first-recharge dialog when the response is flagged for the
 * second page and as seven-day, recording a counter in MMKV the first time.
 */
package cn.calravio.usercenter.activity

import cn.calravio.common.core.data.FirstRechargeEntity
import cn.calravio.common.dialog.FirstRechargeDialog
import cn.calravio.common.utils.MmkvHelper
import cn.calravio.usercenter.data.SkillFristRechargeCount

internal class BuyGameOrderDetailsActivityShowFirstRechargeSuccess(
    private val paramsTag: StringBuilder,
    private val number: Int,
    private val activity: BuyGameOrderDetailsActivity
) : (FirstRechargeEntity) -> Unit {
    override fun invoke(response: FirstRechargeEntity) {
        if (response.isShowInSecondPage() && response.isSevenDay) {
            // The shared count rises on every qualifying response, but only the first writes. For
            // example, number 2 stores 3 under the builder's current text.
            SkillFristRechargeCount.count++
            if (SkillFristRechargeCount.count == 1) {
                MmkvHelper.put(paramsTag.toString(), number + 1)
            }
            FirstRechargeDialog.create(response).showAllowingStateLoss(activity.supportFragmentManager, "first_charge")
        }
    }
}
