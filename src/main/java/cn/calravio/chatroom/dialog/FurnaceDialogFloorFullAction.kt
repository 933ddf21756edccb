/*
 * Puts the guarantee panel into its reinforced state when invoked as a no-argument function. The
 * primary progress keeps the dialog's current floor progress, while the secondary layer and the
 * text show the projected value read from the shared IntRef at call time.
 */
package cn.calravio.chatroom.dialog

import cn.calravio.chatroom.databinding.ModuleChartroomDialogFurnaceBinding

import kotlin.jvm.internal.Ref

internal class FurnaceDialogFloorFullAction(
    private val binding: ModuleChartroomDialogFurnaceBinding,
    private val dialog: FurnaceDialog,
    private val progress: Ref.IntRef
) : () -> Unit {
    override fun invoke() {
        binding.guaranteeCheckBox.isChecked = true
        binding.supperGuarantee.text = "已强化，增强" + dialog.floorPerAdd + "点熔炼保底"
        binding.guaranteeProgressBar.max = dialog.floorTotalMax
        binding.guaranteeProgressBar.progress = dialog.floorProgress
        // The secondary layer over the primary marks the projected gain. For example, progress 30
        // and element 50 leave a band from 30 to 50.
        binding.guaranteeProgressBar.secondaryProgress = progress.element
        binding.guaranteeProgressText.text = "${progress.element}/${dialog.floorTotalMax}"
    }
}
