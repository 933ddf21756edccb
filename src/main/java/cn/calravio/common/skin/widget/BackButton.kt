/*
 * An image view that navigates up when clicked, finding the NavController from its own view
 * hierarchy on each click.
 */
package cn.calravio.common.skin.widget

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import androidx.navigation.findNavController

class BackButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null) : AppCompatImageView(context,attrs){

    init {
        setOnClickListener {
            findNavController().back()
        }
    }
}
