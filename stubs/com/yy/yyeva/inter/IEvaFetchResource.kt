// Stand-in for YYEVA (com.yy.yyeva): supplies the images and texts of an effect's named slots.
package com.yy.yyeva.inter

import android.graphics.Bitmap
import com.yy.yyeva.mix.EvaResource
import com.yy.yyeva.mix.EvaSrc

interface IEvaFetchResource {
    fun setImage(resource: EvaResource, callback: (bitmap: Bitmap?, fitType: EvaSrc.FitType?) -> Unit)

    fun setText(resource: EvaResource, callback: (EvaResource) -> Unit)

    fun releaseSrc(srcList: MutableList<EvaResource>)
}
