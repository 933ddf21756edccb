/*
 * Hook that receives each report as module, event code and field map.
 */
package cn.ixtelix.uki.nim.report

interface IMReportDelegate {

    fun writeToSls(module: String, event: String, map: Map<String, Any?>?, immId: Boolean = false)


}
