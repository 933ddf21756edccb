/*
 * Runs chat-room view animations. There are three of them: a banner that slides in, may scroll
 * overlong text and then slides out; an entry effect that drifts in and flies off; and a gift
 * image that travels from the sender's seat to the window centre and on to the recipients' seats.
 * initTailAnimator must run before playTail. It places one hidden 72dp ImageView over each
 * attached seat item inside an overlay and appends that image's centring offsets to
 * lowGiftBeanList, which playTail then reads by seat index. The three animation methods chain
 * their stages through end listeners, and each hides its views before calling onEnd.
 * bannerAnimation and playTail wait between stages in the activity's lifecycleScope.
 */
package cn.calravio.chatroom.utils

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.app.Activity
import android.graphics.Paint
import android.graphics.Rect
import android.util.SparseBooleanArray
import android.view.View
import android.view.animation.AccelerateInterpolator
import android.view.animation.AnticipateInterpolator
import android.view.animation.DecelerateInterpolator
import android.widget.FrameLayout
import android.widget.HorizontalScrollView
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.get
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import androidx.window.layout.WindowMetricsCalculator

import cn.calravio.chatroom.R
import cn.calravio.chatroom.entity.GiftsMessage
import cn.calravio.chatroom.entity.LowGiftBean
import cn.calravio.chatroom.entity.MikeMultipleEntity

import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.SizeUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.Target

import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

object TailAnimatorUtils {
    /**
     * Fades view in while sliding it from the right edge over 2500 ms, then waits `end`
     * milliseconds. If bannerText is wider than scrollBannerLay, it first scrolls the text left by
     * the overflow. It then slides the whole banner off to the left, resets it and calls onEnd.
     */
    fun bannerAnimation(context: AppCompatActivity, view: View, scrollBannerLay: HorizontalScrollView?, bannerText: TextView?, start: Long, end: Long, onEnd: (Animator) -> Unit = {
        
    }) {
        view.visibility = View.VISIBLE
        val alphaAnimy = ObjectAnimator.ofFloat(view, "alpha", 0f, 1f)
        val screenWidth = ScreenUtils.getAppScreenWidth()
        // Starting one full screen width to the right makes the banner enter from just off the
        // right edge. DecelerateInterpolator slows it as it settles at 0.
        val translationXAnimy = ObjectAnimator.ofFloat(view, "translationX", screenWidth.toFloat(), 0f)
        translationXAnimy.interpolator = DecelerateInterpolator()
        val animatorSet = AnimatorSet()
        animatorSet.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {
            
            }
            
            override fun onAnimationEnd(animation: Animator) {
                // The pause runs in context's lifecycleScope. If the activity's lifecycle ends
                // during it, the coroutine is cancelled: nothing after the delay runs and onEnd is
                // not called.
                context.lifecycleScope.launch {
                    delay(end)
                    // The exit needs both scrollBannerLay and bannerText to be non-null. If either
                    // is null, the banner stays visible at translation 0 and onEnd is never
                    // invoked.
                    scrollBannerLay?.let {
                        val parentWidth = it.width
                        bannerText?.run {
                            // 等待布局完成后再获取宽度
                            post {
                                // This is the laid-out width of the TextView, read after post so
                                // layout has finished. It is compared with the container width
                                // captured before post.
                                val layoutMaxWidth = bannerText.width
                                // 计算文本所需宽度
                                val paint: Paint = bannerText.paint
                                val textWidth = paint.measureText(bannerText.text.toString())
                                
                                // 计算文本实际绘制区域
                                val bounds = Rect()
                                paint.getTextBounds(bannerText.text.toString(), 0, bannerText.text.toString().length, bounds)
                                
                                // 比较文本视图宽度与父视图宽度
                                if (layoutMaxWidth - parentWidth > 0) {
                                    // 滚动显示超出部分的文本
                                    val translationXAnimy = ObjectAnimator.ofFloat(bannerText, "translationX", 0f, -(layoutMaxWidth - parentWidth).toFloat())
                                    // Worked example: a container 600 px wide and a text view 900
                                    // px wide give a scroll from 0 to -300 over 1000 ms, revealing
                                    // the last 300 px of text before the banner leaves.
                                    translationXAnimy.duration = 1000L
                                    translationXAnimy.addListener(object : Animator.AnimatorListener {
                                        override fun onAnimationStart(animation: Animator) {
                                        
                                        }
                                        
                                        override fun onAnimationEnd(animation: Animator) {
                                            // The exit first nudges the banner 50 px left, then
                                            // carries it from -50 to minus the screen width, so it
                                            // finishes fully past the left edge.
                                            // AccelerateInterpolator makes both legs speed up as
                                            // they go.
                                            val translationXAnimy3 = ObjectAnimator.ofFloat(view, "translationX", 0f, -50f)
                                            translationXAnimy3.interpolator = AccelerateInterpolator()
                                            val translationXAnimy4 = ObjectAnimator.ofFloat(view, "translationX", -50f, -screenWidth.toFloat())
                                            translationXAnimy4.interpolator = AccelerateInterpolator()
                                            val animatorSet2 = AnimatorSet()
                                            animatorSet2.playSequentially(translationXAnimy3, translationXAnimy4)
                                            animatorSet2.addListener(object : Animator.AnimatorListener {
                                                override fun onAnimationStart(animation: Animator) {
                                                
                                                }
                                                
                                                // Resetting translation and alpha leaves the banner
                                                // hidden at its layout position, so the next call
                                                // can slide it in again from the right. The text
                                                // scroll is undone too, so a later message starts
                                                // unshifted.
                                                override fun onAnimationEnd(animation: Animator) {
                                                    view.visibility = View.GONE
                                                    view.translationX = 0f
                                                    view.alpha = 0f
                                                    bannerText.translationX = 0f
                                                    onEnd(animation)
                                                }
                                                
                                                override fun onAnimationCancel(animation: Animator) {
                                                
                                                }
                                                
                                                override fun onAnimationRepeat(animation: Animator) {
                                                
                                                }
                                            })
                                            // AnimatorSet.setDuration applies to every child
                                            // animator, so each of the two sequential legs lasts
                                            // 2000 ms and the exit takes about 4000 ms in all.
                                            animatorSet2.duration = 2000L
                                            animatorSet2.start()
                                        }
                                        
                                        override fun onAnimationCancel(animation: Animator) {
                                        
                                        }
                                        
                                        override fun onAnimationRepeat(animation: Animator) {
                                        
                                        }
                                    })
                                    translationXAnimy.start()
                                } else {
                                    // When the text fits, the same two-leg exit runs at once.
                                    // bannerText was never moved here, so only the banner itself
                                    // needs resetting.
                                    val translationXAnimy3 = ObjectAnimator.ofFloat(view, "translationX", 0f, -50f)
                                    translationXAnimy3.interpolator = AccelerateInterpolator()
                                    val translationXAnimy4 = ObjectAnimator.ofFloat(view, "translationX", -50f, -screenWidth.toFloat())
                                    translationXAnimy4.interpolator = AccelerateInterpolator()
                                    val animatorSet2 = AnimatorSet()
                                    animatorSet2.playSequentially(translationXAnimy3, translationXAnimy4)
                                    animatorSet2.addListener(object : Animator.AnimatorListener {
                                        override fun onAnimationStart(animation: Animator) {
                                        
                                        }
                                        
                                        override fun onAnimationEnd(animation: Animator) {
                                            view.visibility = View.GONE
                                            view.translationX = 0f
                                            view.alpha = 0f
                                            onEnd(animation)
                                        }
                                        
                                        override fun onAnimationCancel(animation: Animator) {
                                        
                                        }
                                        
                                        override fun onAnimationRepeat(animation: Animator) {
                                        
                                        }
                                    })
                                    animatorSet2.duration = 2000L
                                    animatorSet2.start()
                                }
                            }
                        }
                    }
                }
            }
            
            override fun onAnimationCancel(animation: Animator) {
            
            }
            
            override fun onAnimationRepeat(animation: Animator) {
            
            }
        })
        animatorSet.playTogether(alphaAnimy, translationXAnimy)
        animatorSet.duration = 2500L
        animatorSet.start()
    }
    
    /**
     * Fades view in while moving it 288 px left over 4200 ms, then flies it from -288 to -2000 in
     * 1000 ms, hides it and calls onEnd. The offsets are raw pixels rather than dp, so the
     * on-screen distance depends on display density.
     */
    fun entryAnimation(view: View, onEnd: (animation: Animator?) -> Unit) {
        view.visibility = View.VISIBLE
        val alphaAnimy = ObjectAnimator.ofFloat(view, "alpha", 0f, 1f)
        val translationXAnimy = ObjectAnimator.ofFloat(view, "translationX", 0f, -288f)
        translationXAnimy.interpolator = DecelerateInterpolator()
        val animatorSet = AnimatorSet()
        animatorSet.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {
            
            }
            
            override fun onAnimationEnd(animation: Animator) {
                val translationXAnimy2 = ObjectAnimator.ofFloat(view, "translationX", -288f, -2000f)
                // AnticipateInterpolator first pulls the view slightly back to the right before
                // accelerating left, so it winds up before leaving.
                translationXAnimy2.interpolator = AnticipateInterpolator()
                translationXAnimy2.duration = 1000L
                translationXAnimy2.addListener(object : Animator.AnimatorListener {
                    override fun onAnimationStart(animation: Animator) {
                    
                    }
                    
                    override fun onAnimationEnd(animation: Animator) {
                        // The view is returned to hidden, untranslated and transparent, the same
                        // state the next call expects before fading it in from alpha 0.
                        view.visibility = View.GONE
                        view.translationX = 0f
                        view.alpha = 0f
                        onEnd(animation)
                    }
                    
                    override fun onAnimationCancel(animation: Animator) {
                    
                    }
                    
                    override fun onAnimationRepeat(animation: Animator) {
                    
                    }
                })
                translationXAnimy2.start()
            }
            
            override fun onAnimationCancel(animation: Animator) {
            
            }
            
            override fun onAnimationRepeat(animation: Animator) {
            
            }
        })
        animatorSet.playTogether(alphaAnimy, translationXAnimy)
        animatorSet.duration = 4200L
        animatorSet.start()
    }
    
    /**
     * 初始化数据
     */
    fun initTailAnimator(
        context: Activity,
        otherMaiWeiList: RecyclerView?,
        lowGiftAnimationView: FrameLayout?,
        lowGiftBeanList: MutableList<LowGiftBean>
    ) {
        // Runs 500 ms later through the RecyclerView's message queue, so seat items have been laid
        // out and report real screen positions. If otherMaiWeiList is null, nothing is scheduled.
        // Entries are appended rather than replaced, so the list must start empty for entry i to
        // describe seat i, as playTail assumes.
        otherMaiWeiList?.postDelayed({
            // The window bounds in pixels give the centre point that every gift image travels to.
            val windowRect = WindowMetricsCalculator.getOrCreate().computeCurrentWindowMetrics(context)
            val h1 = windowRect.bounds.height()
            val w1 = windowRect.bounds.width()
            
            // childCount covers only the item views currently attached, taken in layout order. A
            // seat list longer than the attached items leaves later indices without an entry.
            val listSize = otherMaiWeiList?.childCount ?: 0
            for (position in 0 until listSize) {
                val itemView = otherMaiWeiList?.get(position) // 获取Item视图
                val location = IntArray(2) // 创建一个整型数组，用于存储视图的位置信息
                
                val playItemView = itemView?.findViewById<View>(R.id.lowGiftV)
                // If an item has no lowGiftV view, location stays at (0, 0) and its image is
                // placed at the overlay's top-left corner.
                playItemView?.getLocationOnScreen(location) // 获取视图在屏幕上的位置信息
                
                val imgView = ImageView(context)
                
                // Created GONE so nothing shows until playTail makes it visible at the start of an
                // animation.
                imgView.visibility = View.GONE
                val layoutParams = if (position == 0) FrameLayout.LayoutParams(
                    SizeUtils.dp2px(72f),
                    SizeUtils.dp2px(72f)
                ) else FrameLayout.LayoutParams(
                    SizeUtils.dp2px(72f),
                    SizeUtils.dp2px(72f)
                )
                // Screen coordinates are used directly as margins inside lowGiftAnimationView.
                // Each image therefore covers its seat exactly only when that container's origin
                // is at the screen's top-left.
                layoutParams.setMargins(location[0], location[1], 0, 0)
                lowGiftAnimationView?.addView(imgView, layoutParams)
                LogUtils.e("imgView:x=${location[0]} y=${location[1]} w1=$w1 h1=$h1")
                // This offset moves the view's centre onto the window centre. Scaling pivots on
                // the view centre by default, so the 2.7x growth in playTail stays centred.
                // Example: a window width of 1080, a seat x of 100 and SizeUtils.dp2px(72f) returning
                // 216 give 540 - 100 - 108 = 332. Integer division truncates when the width is
                // odd.
                val tranWAdd = w1 / 2 - location[0] - SizeUtils.dp2px(72f) / 2
                // Same idea on the vertical axis. A window height of 2400, a seat y of 1800 and a
                // 216 px image give 1200 - 1800 - 108 = -708, a move upward.
                val tranHAdd = h1 / 2 - location[1] - SizeUtils.dp2px(72f) / 2
                lowGiftBeanList.add(LowGiftBean(imgView, tranWAdd, tranHAdd))
            }
        }, 500L)
    }
    
    /**
     * 展示礼物图片动画
     */
    fun playTail(
        context: AppCompatActivity,
        giftMessage: GiftsMessage?,
        maiWeiList: MutableList<MikeMultipleEntity>?,
        lowGiftBeanList: MutableList<LowGiftBean>,
        onEnd: (animation: Animator?) -> Unit
    ) {
        // Plays the gift in stages. The sender's seat image grows to 2.7x while moving to the
        // window centre over 1000 ms, then holds for 800 ms. It then vanishes as the recipients'
        // images appear at the centre at 2.7x and shrink back onto their seats over 1000 ms. After
        // 500 ms more, every matched image is hidden and onEnd runs. Senders and recipients share
        // the centring offsets, so both images sit at the same spot and the hand-off looks
        // continuous. togetherAnim holds the recipient animators until then.
        val togetherAnim = ArrayList<ObjectAnimator>()
        // The key is an index into maiWeiList, and lowGiftBeanList is indexed the same way, so a
        // matched index beyond its size throws. Recipients are checked after the sender, so a seat
        // that is both ends up false and animates only as a recipient. Null equals null here: with
        // a null giftMessage or sender uid, any seat whose content or uid is null counts as the
        // sender.
        val selfAnimIndexArray = SparseBooleanArray() // index - 是否自己
        maiWeiList?.forEachIndexed { index, it ->
            if (giftMessage?.from?.uid == it.content?.uid) {
                selfAnimIndexArray.put(index, true)
            }
            giftMessage?.tos?.forEach { userIt ->
                if (userIt.uid == it.content?.uid) {
                    selfAnimIndexArray.put(index, false)
                }
            }
        }
        val animatorSet2 = AnimatorSet()
        var animatorSet: AnimatorSet? = null
        val selfAnimSize: Int = selfAnimIndexArray.size()
        if (selfAnimSize > 0) {
            // 加载礼物封面图（原始尺寸）
            for (i in 0 until selfAnimSize) {
                val index = selfAnimIndexArray.keyAt(i)
                val isSelf = selfAnimIndexArray.valueAt(i)
                // The cover is requested at its source resolution so it stays sharp at 2.7x. Glide
                // fills the ImageView asynchronously, so the picture may arrive after the motion
                // has begun.
                Glide.with(context)
                    .load(giftMessage?.gift?.coverUrl)
                    .override(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL)
                    .into(lowGiftBeanList[index].view as ImageView)
                if (isSelf) {
                    val x = lowGiftBeanList[index].x
                    val y = lowGiftBeanList[index].y
                    //让图片上下移动
                    val view = lowGiftBeanList[index].view
                    // The sender moves from its seat (offset 0) to the stored centre offset, while
                    // scaling about its own centre.
                    val translationYAnimY = ObjectAnimator.ofFloat(view, "translationY", 0f, y.toFloat())
                    //让图片左右移动
                    val translationXAnim1 = ObjectAnimator.ofFloat(view, "translationX", 0f, x.toFloat())
                    //图片缩放效果，从刚出现的100%变为270%
                    val scaleXAnim = ObjectAnimator.ofFloat(view, "scaleX", 1.0f, 2.7f)
                    val scaleYAnim = ObjectAnimator.ofFloat(view, "scaleY", 1.0f, 2.7f)
                    
                    // Each sender seat replaces the set built for the previous one, so only the
                    // last sender seat in index order has its motion played.
                    animatorSet = AnimatorSet()
                    animatorSet.duration = 1000L
                    animatorSet.playTogether(translationYAnimY, scaleXAnim, scaleYAnim, translationXAnim1)
                    
                } else {
                    val x = lowGiftBeanList[index].x
                    val y = lowGiftBeanList[index].y
                    //让图片上下移动
                    val view = lowGiftBeanList[index].view
                    
                    // Recipient animators run the sender's path in reverse, from the centre offset
                    // and 2.7x back to 0 and 1x. They are only gathered here and are played later,
                    // together, in animatorSet2.
                    val translationYAnim = ObjectAnimator.ofFloat(view, "translationY", y.toFloat(), 0f)
                    //让图片左右移回原位
                    val translationXAnim2 = ObjectAnimator.ofFloat(view, "translationX", x.toFloat(), 0f)
                    //图片缩放效果，从270%恢复为100%
                    val scaleXAnim = ObjectAnimator.ofFloat(view, "scaleX", 2.7f, 1f)
                    val scaleYAnim = ObjectAnimator.ofFloat(view, "scaleY", 2.7f, 1f)
                    
                    togetherAnim.add(translationYAnim)
                    togetherAnim.add(scaleXAnim)
                    togetherAnim.add(scaleYAnim)
                    togetherAnim.add(translationXAnim2)
                    
                }
            }
        }
        
        // When a sender seat exists, its stage plays first and the recipient stage starts from its
        // end listener. Otherwise the recipients play straight away.
        if (animatorSet != null) {
            animatorSet.addListener(object : Animator.AnimatorListener {
                override fun onAnimationRepeat(animation: Animator) {}
                override fun onAnimationCancel(animation: Animator) {}
                // Sender images are shown only when their motion begins, because initTailAnimator
                // created them GONE.
                override fun onAnimationStart(animation: Animator) {
                    for (i in 0 until selfAnimSize) {
                        val index = selfAnimIndexArray.keyAt(i)
                        val isSelf = selfAnimIndexArray.valueAt(i)
                        if (isSelf) {
                            val view = lowGiftBeanList[index].view
                            view.visibility = View.VISIBLE
                        }
                    }
                }
                
                override fun onAnimationEnd(animation: Animator) {
                    // This 800 ms pause and the 500 ms one below run in lifecycleScope. If the
                    // activity's lifecycle ends during either, the later stages and onEnd do not
                    // run.
                    context.lifecycleScope.launch {
                        delay(800L)
                        for (i in 0 until selfAnimSize) {
                            val index = selfAnimIndexArray.keyAt(i)
                            val isSelf = selfAnimIndexArray.valueAt(i)
                            if (isSelf) {
                                val view = lowGiftBeanList[index].view
                                // The sender's translation and scale are left at the centre values
                                // while hidden. The next playTail sets them again from the
                                // animators' start values.
                                view.visibility = View.GONE
                            }
                        }
                        animatorSet2.duration = 1000L
                        // All recipient animators start together, so every recipient image leaves
                        // the centre at the same moment.
                        animatorSet2.playTogether(togetherAnim.toList())
                        animatorSet2.addListener(object : Animator.AnimatorListener {
                            override fun onAnimationStart(animation: Animator) {
                                for (i in 0 until selfAnimSize) {
                                    val index = selfAnimIndexArray.keyAt(i)
                                    val isSelf = selfAnimIndexArray.valueAt(i)
                                    if (!isSelf) {
                                        lowGiftBeanList[index].view.visibility = View.VISIBLE
                                    }
                                }
                            }
                            
                            override fun onAnimationEnd(animation: Animator) {
                                context.lifecycleScope.launch {
                                    delay(500L)
                                    for (i in 0 until selfAnimSize) {
                                        val index = selfAnimIndexArray.keyAt(i)
                                        val isSelf = selfAnimIndexArray.valueAt(i)
                                        // Every matched seat is hidden here, sender included, so
                                        // no image lingers at its final position.
                                        lowGiftBeanList[index].view.visibility = View.GONE
                                    }
                                    onEnd(animation)
                                }
                            }
                            
                            override fun onAnimationCancel(animation: Animator) {
                            
                            }
                            
                            override fun onAnimationRepeat(animation: Animator) {
                            
                            }
                        })
                        animatorSet2.start()
                    }
                }
            })
            animatorSet.start()
        } else {
            // No seat holds the sender, so every matched seat is a recipient and the start
            // listener can show them all without checking isSelf. With no matched seats at all,
            // the set is started holding no animators.
            animatorSet2.duration = 1000L
            animatorSet2.playTogether(togetherAnim.toList())
            animatorSet2.addListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator) {
                    for (i in 0 until selfAnimSize) {
                        val index = selfAnimIndexArray.keyAt(i)
                        val isSelf = selfAnimIndexArray.valueAt(i)
                        lowGiftBeanList[index].view.visibility = View.VISIBLE
                    }
                }
                
                override fun onAnimationEnd(animation: Animator) {
                    // The 500 ms hold keeps the recipients' images on their seats briefly before
                    // they are hidden and onEnd runs.
                    context.lifecycleScope.launch {
                        delay(500L)
                        for (i in 0 until selfAnimSize) {
                            val index = selfAnimIndexArray.keyAt(i)
                            val isSelf = selfAnimIndexArray.valueAt(i)
                            lowGiftBeanList[index].view.visibility = View.GONE
                        }
                        onEnd(animation)
                    }
                }
                
                override fun onAnimationCancel(animation: Animator) {
                
                }
                
                override fun onAnimationRepeat(animation: Animator) {
                
                }
            })
            animatorSet2.start()
        }
    }
}
