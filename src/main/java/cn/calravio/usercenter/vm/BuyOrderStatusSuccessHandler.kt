package cn.calravio.usercenter.vm

import cn.calravio.usercenter.data.SkillMusicUrl

/**
 * 更新购买订单状态成功处理
 */
fun buyOrderStatusSuccessHandler(success: (Any?) -> Unit): suspend (SkillMusicUrl) -> Unit = {
    success.invoke(it)
}
