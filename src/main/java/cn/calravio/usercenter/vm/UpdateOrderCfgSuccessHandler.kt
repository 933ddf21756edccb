package cn.calravio.usercenter.vm

/**
 * 修改接单配置成功处理
 */
fun updateOrderCfgSuccessHandler(success: (Any?) -> Unit): suspend (Any) -> Unit = {
    success.invoke(it)
}
