package cn.calravio.usercenter.vm

/**
 * 更新技能项成功处理
 */
fun updateSkillItemSuccessHandler(success: (Any?) -> Unit): suspend (Any) -> Unit = {
    success.invoke(it)
}
