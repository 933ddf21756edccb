/*
 * Resets the furnace dialog after a synthesis response. The description, checkbox, selection and
 * smelt button return to their initial state, the floor counters are copied from the response, and
 * the guarantee label is rebuilt before loadFile runs. Binding accesses are null-safe, so the
 * dialog's state is still updated when the view is gone.
 */
package cn.calravio.chatroom.dialog

import android.view.View

import cn.calravio.chatroom.databinding.ModuleChartroomDialogFurnaceBinding
import cn.calravio.chatroom.entity.SynthesisV2

import java.math.BigDecimal

internal class FurnaceDialogSynthesisResultHandler(
    private val binding: ModuleChartroomDialogFurnaceBinding?,
    private val dialog: FurnaceDialog
) : (SynthesisV2?) -> Unit {
    override fun invoke(it: SynthesisV2?) {
        binding?.desc?.text = "选择背包礼物进行熔炼"
        binding?.guaranteeCheckBox?.isChecked = false
        if (!dialog.floorPerAdd.isNullOrEmpty()) {
            binding?.supperGuarantee?.text = "加入强化保底 +" + dialog.floorPerAdd
        }
        dialog.selectList?.clear()
        binding?.buttonSmelt?.isEnabled = false
        // A missing response or info field stores "0", so the BigDecimal parsing below gets a
        // number.
        dialog.floorTimes = it?.info?.floorTimes ?: "0"
        dialog.usedFloorTimes = it?.info?.usedFloorTimes ?: "0"
        // The remaining count is floorTimes minus usedFloorTimes. For example, 5 and 2 give 3,
        // shown as (3/5) with the red tip visible.
        val useds = (dialog.floorTimes ?: "0").toBigDecimal().subtract(BigDecimal(dialog.usedFloorTimes ?: "0"))
        if (useds > BigDecimal.ZERO) {
            binding?.redTip?.visibility = View.VISIBLE
            binding?.guaranteeCheckBox?.text = "强化保底 ($useds/${dialog.floorTimes})"
        } else {
            binding?.redTip?.visibility = View.GONE
            binding?.guaranteeCheckBox?.text = "强化保底 (0/${dialog.floorTimes})"
        }
        dialog.loadFile()
    }
}
