package unnamed

import android.graphics.Typeface
import android.widget.TextView

/**
 * Loaded once from the app's assets and shared by every number shown in DIN Alternate Bold.
 */
private var dinABold: Typeface? = null

/**
 * Shows text in DIN Alternate Bold (the digits of counts, scores and balances); null shows nothing.
 */
fun TextView.setTextToDinABold(text: CharSequence?) {
    val typeface = dinABold
        ?: Typeface.createFromAsset(context.applicationContext.assets, "fonts/din_alternate_bold.ttf")
            .also { dinABold = it }
    this.typeface = typeface
    this.text = text
}

@JvmName("setTextViewToDinABold")
fun setTextToDinABold(textView: TextView, text: CharSequence?) {
    textView.setTextToDinABold(text)
}
