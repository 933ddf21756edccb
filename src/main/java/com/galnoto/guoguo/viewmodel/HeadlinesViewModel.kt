/*
 * Loads one page of headlines for the given page token through the repository by handing the
 * inherited request helper a block of four handlers, and passes the resulting HeadlinesList to the
 * caller's success callback.
 */
package com.galnoto.guoguo.viewmodel

import cn.calravio.common.net.BaseViewModel
import cn.calravio.common.net.exception.ApiException
import cn.calravio.entity.HeadlinesList
import com.galnoto.guoguo.repository.HeadlinesRepository

class HeadlinesViewModel(private val headlinesRepository: HeadlinesRepository) :
    BaseViewModel(headlinesRepository) {
    fun getHeadlineData(
        pageToken: String = "",
        complete: (() -> Unit)? = null,
        success: (HeadlinesList) -> Unit,
        error: ((ApiException) -> Unit)? = null
    ) {
        request({
            onBlock = {
                headlinesRepository.getHeadlineData(pageToken)
            }
            // The complete and error callbacks are optional and called with safe calls, so leaving
            // either null makes that outcome do nothing here.
            onComplete = {
                complete?.invoke()
            }
            onSuccess = {
                success(it)
            }
            onError = {
                error?.invoke(it)
            }
        })
    }
}
