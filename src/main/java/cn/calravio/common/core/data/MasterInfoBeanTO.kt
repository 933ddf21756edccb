package cn.calravio.common.core.data

/**
 * /gameBuddy 查询陪玩信息的结果：陪玩资料与其佩戴的装扮
 */
data class MasterInfoBeanTO(
    val buddy: MasterInfoBean? = null,
    val decorateL: List<Decorate>? = null
)
