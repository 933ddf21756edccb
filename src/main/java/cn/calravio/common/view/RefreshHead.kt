/*
 * Pull-to-refresh header that plays a frame animation drawable. At construction the layout is
 * inflated into the component, the animation is started and the night-mode flag is sampled. On
 * each state change the flag is compared with the current skin mode. When the mode has switched,
 * the drawable is reloaded and restarted so the skinned version is shown.
 */
package cn.calravio.common.view

import android.content.Context
import android.graphics.drawable.AnimationDrawable
import android.util.AttributeSet
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import cn.calravio.common.R
import cn.calravio.common.skin.SKinManager
import cn.calravio.common.skin.basic.utils.getDrawableResource
import com.scwang.smart.refresh.layout.api.RefreshHeader
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.constant.RefreshState
import com.scwang.smart.refresh.layout.simple.SimpleComponent

class RefreshHead
/**
 * SmartRefreshLayout 的刷新 Header
 */
@JvmOverloads
constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : SimpleComponent(context, attrs, defStyleAttr), RefreshHeader {

    // Night mode as of the last check in onStateChanged; a direct call to reset does not update
    // it.
    private var isNight = SKinManager.isNightMode

    private var imgAnim: AppCompatImageView? = null

    init {
        val refreshHead = View.inflate(context, R.layout.my_refresh_head, this)
        imgAnim = refreshHead.findViewById(R.id.imgAnim)
        imgAnim?.apply {
            setImageDrawable(getDrawableResource(R.drawable.anim_refresh_head))
            // Only frame animations are started; other drawables are shown as they are.
            if(drawable is AnimationDrawable) {
                (drawable as AnimationDrawable).start()
            }
        }
    }

    /**
     * 完成刷新
     *
     * @param refreshLayout  刷新布局
     * @param success 数据是否成功刷新或加载
     * @return 完成刷新动作的延时（调用 {@link RefreshLayout#finishRefresh()} 或者 {@link RefreshLayout#finishLoadMore() }）
     */
    override fun onFinish(refreshLayout: RefreshLayout, success: Boolean): Int {
        // clearAnimation acts on View animations of the image; the parent's finish delay is
        // returned unchanged.
        imgAnim?.clearAnimation()
        return super.onFinish(refreshLayout, success)
    }

    /**
     * 状态改变
     * @param refreshLayout 刷新布局
     * @param oldState 改变之前的状态
     * @param newState 改变之后的状态
     */
    override fun onStateChanged(refreshLayout: RefreshLayout, oldState: RefreshState, newState: RefreshState) {
        if(isNight != SKinManager.isNightMode){
            reset()
            isNight = SKinManager.isNightMode
        }
    }

    // Reloads the drawable through the skin resource lookup and restarts it if it is an
    // AnimationDrawable; it can also be called directly.
    fun reset(){
        imgAnim?.apply {
            setImageDrawable(getDrawableResource(R.drawable.anim_refresh_head))
            if(drawable is AnimationDrawable) {
                (drawable as AnimationDrawable).start()
            }
        }
    }

}
