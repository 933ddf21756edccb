/*
 * Returns the guarantee panel to its unreinforced state. The checkbox is cleared, and the bar and
 * the text show only the dialog's current floor progress.
 */
package cn.calravio.chatroom.dialog

import cn.calravio.chatroom.databinding.ModuleChartroomDialogFurnaceBinding

internal class FurnaceDialogFloorResetAction(
    private val binding: ModuleChartroomDialogFurnaceBinding,
    private val dialog: FurnaceDialog
) : () -> Unit {
    override fun invoke() {
        binding.guaranteeCheckBox.isChecked = false
        binding.supperGuarantee.text = "加入强化保底 +" + dialog.floorPerAdd
        binding.guaranteeProgressBar.max = dialog.floorTotalMax
        binding.guaranteeProgressBar.progress = dialog.floorProgress
        // Setting the secondary value equal to the primary one removes any projected band left by
        // the reinforced state.
        binding.guaranteeProgressBar.secondaryProgress = dialog.floorProgress
        binding.guaranteeProgressText.text = "${dialog.floorProgress}/${dialog.floorTotalMax}"
    }
}
