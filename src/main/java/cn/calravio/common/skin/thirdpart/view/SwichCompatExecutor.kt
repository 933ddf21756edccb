package cn.calravio.common.skin.thirdpart.view

import android.graphics.drawable.Drawable
import androidx.appcompat.widget.SwitchCompat
import org.elvedor.component.skin.executor.SkinElement
import org.elvedor.component.skin.executor.ViewSkinExecutor

/**
 * SwitchCompat 主题换肤工具.
 */
internal class SwichCompatExecutor(fullElement: SkinElement) :
    ViewSkinExecutor<SwitchCompat>(fullElement) {

    /**
     * @param view 控件
     * @param drawable drawable
     * @param attrName 属性名
     */
    override fun applyDrawable(
        view: SwitchCompat,
        drawable: Drawable,
        attrName: String
    ) {
        super.applyDrawable(view, drawable, attrName)
        // The name is a literal here, not a builder constant. Only "track" sets the track
        // drawable and "thumb" sets the thumb drawable; any other name gets only the base class handling.
        if (attrName == "track") {
            // 轨道背景图
            view.trackDrawable = drawable
        } else if (attrName == "thumb") {
            view.thumbDrawable = drawable
        }
    }
}
