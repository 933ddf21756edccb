/*
 * Sends the selected gifts to the view model for synthesis, with each count converted to an int,
 * and passes whether the guarantee checkbox is ticked as useFloor.
 */
package cn.calravio.chatroom.dialog

import cn.calravio.chatroom.databinding.ModuleChartroomDialogFurnaceBinding

import java.math.BigDecimal

/** 提交所选礼物进行熔炼，有选中礼物时才提交 */
internal fun FurnaceDialog.submitSynthesis(binding: ModuleChartroomDialogFurnaceBinding?) {
    val detail = this.selectList?.map {
        // A null selectNum counts as 0; toInt drops any fraction, so "2.7" becomes 2.
        mutableMapOf("giftId" to it.giftId, "num" to BigDecimal(it.selectNum ?: "0").toInt())
    }
    // A null or empty selection sends no request.
    if (!detail.isNullOrEmpty()) {
        chatViewModel.synthesisV2(
            mutableMapOf(
                "detail" to detail,
                "useFloor" to (binding?.guaranteeCheckBox?.isChecked ?: false)
            )
        )
    }
}
