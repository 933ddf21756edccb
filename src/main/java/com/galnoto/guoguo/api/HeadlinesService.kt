/*
 * An empty service interface that adds no calls beyond BaseService.
 */
package com.galnoto.guoguo.api

import cn.calravio.common.net.service.BaseService

@JvmSuppressWildcards
interface HeadlinesService : BaseService {

}
