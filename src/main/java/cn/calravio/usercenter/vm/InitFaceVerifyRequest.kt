/*
 * Suspends on repos.initFaceVerify with the map unchanged; the return type follows that call.
 */
package cn.calravio.usercenter.vm

private suspend fun RealNameAuthViewModel.initFaceVerifyRequest(map: HashMap<String,Any?>)= repos.initFaceVerify(map)
