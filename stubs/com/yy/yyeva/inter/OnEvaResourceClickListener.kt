// Stand-in for YYEVA (com.yy.yyeva): a tap on a slot of a playing effect.
package com.yy.yyeva.inter

import com.yy.yyeva.mix.EvaResource

interface OnEvaResourceClickListener {
    fun onClick(resource: EvaResource)
}
