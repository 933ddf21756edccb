/*
 * Builds arguments for the backpack gift dialog from the current selection and shows that dialog.
 * Each selected gift becomes a giftId and num object in a JSON array string. A null selection or a
 * serialization failure gives "[]". The diamond range is passed through as is.
 */
package cn.calravio.chatroom.dialog

import android.os.Bundle

import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.JSONObject

import java.math.BigDecimal

/** 打开背包礼物弹窗，并传入钻石范围和已选礼物明细 */
internal fun FurnaceDialog.showGiftKnapsack() {
    val detailJson: String = this.selectList?.map {
        JSONObject().apply {
            put("giftId", it.giftId)
            // A null selectNum is sent as "0", and the count stays a decimal string.
            put("num", BigDecimal(it.selectNum ?: "0").toString())
        }
    }?.let {
        try {
            JSON.toJSONString(it)
        } catch (e: Exception) {
            e.printStackTrace()
            "[]"
        }
    } ?: "[]"
    // The new dialog replaces any earlier reference held in giftKnapsackDialog before it is shown.
    giftKnapsackDialog = GiftKnapsackDialog().apply {
        arguments = Bundle().apply {
            putString("minDiamonds", this@showGiftKnapsack.minDiamonds)
            putString("maxDiamonds", this@showGiftKnapsack.maxDiamonds)
            putString("detailJson", detailJson)
        }
    }
    giftKnapsackDialog?.show(requireActivity().supportFragmentManager, "giftKnapsackDialog")
}
