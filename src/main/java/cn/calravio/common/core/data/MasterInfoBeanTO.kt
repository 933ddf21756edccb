package cn.calravio.common.core.data

/**
 * /gameBuddy/getBuddy 的返回：陪玩师资料和其佩戴的装扮。
 */
data class MasterInfoBeanTO(
    val buddy: MasterInfoBean? = null,
    val decorateL: List<Decorate>? = null
)
