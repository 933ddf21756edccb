/*
 * Suspends on repos.idCardCheck with the parameter map as given and returns its result.
 */
package cn.calravio.usercenter.vm

private suspend fun RealNameAuthViewModel.idCardCheckRequest(params: HashMap<String, Any?>) = repos.idCardCheck(params)
