/*
 * Supplies a click listener for the single-pill animation view whose handler ignores every click.
 */
package cn.calravio.chatroom.dialog

import com.yy.yyeva.inter.OnEvaResourceClickListener
import com.yy.yyeva.mix.EvaResource

/** 单丹动效点击空实现 */
internal class FurnaceDialogDanPlayerViewClickListener : OnEvaResourceClickListener {
    override fun onClick(resource: EvaResource) {}
}
