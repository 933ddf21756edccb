/*
 * Supplies a click listener for the furnace animation view whose handler ignores every click.
 */
package cn.calravio.chatroom.dialog

import com.yy.yyeva.inter.OnEvaResourceClickListener
import com.yy.yyeva.mix.EvaResource

/** 熔炉动效点击空实现 */
internal class FurnaceDialogPlayerViewClickListener : OnEvaResourceClickListener {
    override fun onClick(resource: EvaResource) {}
}
