/*
 * Checks the underage tag for the given uid through rechargeRepository.
 */
package cn.calravio.usercenter.vm

class CheckUnderageTagRequest(
    val viewModel:RechargeViewModel,
    val uid:String
) {
    suspend operator fun invoke() = viewModel.rechargeRepository.checkUnderageTag(uid)
}
