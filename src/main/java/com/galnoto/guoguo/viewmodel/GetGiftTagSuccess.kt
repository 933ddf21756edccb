/*
 * Saves the gift tag list to MmkvHelper as text under "params_gift_tag_list", so a null list is
 * stored as "null".
 */
package com.galnoto.guoguo.viewmodel

import cn.calravio.common.utils.MmkvHelper
import com.alibaba.fastjson.JSONObject

internal class GetGiftTagSuccess {
    suspend operator fun invoke(tagList: JSONObject?) {
        MmkvHelper.put("params_gift_tag_list", tagList.toString())
    }
}
