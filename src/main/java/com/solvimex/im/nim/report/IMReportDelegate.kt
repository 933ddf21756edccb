package com.solvimex.im.nim.report

/*
* 打点上报接口
* */
interface IMReportDelegate {

    /**
     * 统一打点上报接口  上传到sls服务器
     *
     * @param module  模块 例如: IM
     * @param event   事件
     * @param extras  数据集合
     */
    fun writeToSls(module: String, event: String, extras: Map<String, Any?>?, immediately: Boolean = false)
}
