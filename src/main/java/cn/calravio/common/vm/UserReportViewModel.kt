/*
 * Backs a user-report screen by supplying a fixed list of report reasons and sending a report
 * through the repository. The outcome is exposed as two LiveData values: the returned map goes to
 * report and the failure goes to apiError. After calling report(), observe both values to see
 * which outcome arrived.
 */
package cn.calravio.common.vm

import androidx.lifecycle.MutableLiveData

import cn.calravio.common.net.BaseViewModel
import cn.calravio.common.net.exception.ApiException
import cn.calravio.common.repository.UserReportRepository
import cn.calravio.entity.ReasonBean

class UserReportViewModel(val baseService: UserReportRepository):BaseViewModel(baseService) {

    internal val report : MutableLiveData<Map<String,Any?>> = MutableLiveData<Map<String, Any?>>()
    internal val apiError : MutableLiveData<ApiException> = MutableLiveData()

    fun getApiError(): MutableLiveData<ApiException> = apiError
    fun getReport(): MutableLiveData<Map<String,Any?>> = report

    /**
     * Builds a fresh list of seven reasons in a fixed order on each call.
     */
    fun initReasonList(): List<ReasonBean> {
        val reasonList = mutableListOf<ReasonBean>()
        reasonList.add(ReasonBean("政治敏感（政治话题等）"))
        reasonList.add(ReasonBean("色情低俗（低俗信息等）"))
        reasonList.add(ReasonBean("违法行为（诈骗、赌博、涉毒等）"))
        reasonList.add(ReasonBean("营销广告（骚扰、游戏、垃圾广告等）"))
        reasonList.add(ReasonBean("诋毁谩骂（人身攻击、地域攻击等））"))
        reasonList.add(ReasonBean("侵权行为（泄密隐私等）"))
        reasonList.add(ReasonBean("涉未成年有害信息(充值,消费等)"))
        return reasonList
    }

    /**
     * Passes the map unchanged to the repository and routes success and failure into separate
     * LiveData values.
     */
    fun report(mutableMap: Map<String,Any?>) {
        request {
            onBlock = {
                baseService.report(mutableMap)
            }
            onSuccess = {
                report.value = it
            }
            onError = {
                apiError.value = it
            }
        }
    }

}
