/*
 * Suspends on repos.describeFaceVerify, passing the parameter map through and returning its
 * result.
 */
package cn.calravio.usercenter.vm

private suspend fun RealNameAuthViewModel.describeFaceVerifyRequest(map: HashMap<String,Any?>)= repos.describeFaceVerify(map)
