/*
 * A horizontal RecyclerView that steps itself toward the start on a timer and ignores every touch.
 * One AutoPollTask is posted and then reposts itself for as long as both the running and started
 * flags are set; the start and stop methods flip running and add or remove that single callback. A
 * scroll listener uses the scroll states. When scrolling goes idle it hides the first and last
 * children and records the views one position inside each edge. When settling begins it shows
 * every child again and, under MyLayoutManager, plays fade animators on the recorded views.
 */
package com.galnoto.guoguo.fragment.childfag;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SizeUtils;
import com.galnoto.guoguo.adapter.MyLayoutManager;

import java.lang.ref.WeakReference;

public class AutoRecyclerView extends RecyclerView {
    /**
     * Milliseconds between auto-scroll steps, used both for the first post and for every repost.
     */
    public static final long AUTO_SCROLL_DELAY = 1500;

    /**
     * Static, and it holds the view only through a WeakReference, so a pending callback does not
     * keep a detached view alive.
     */
    public static class AutoPollTask implements Runnable {

        public final WeakReference<AutoRecyclerView> viewRef;

        public AutoPollTask(AutoRecyclerView view) {
            viewRef = new WeakReference<>(view);
        }

        @Override
        public void run() {
            AutoRecyclerView view = viewRef.get();
            // A run that is already dequeued when stopAutoScroll clears running does nothing and
            // schedules nothing more.
            if (view != null && view.running && view.started) {
                // Step in pixels: four 18dp widths minus three 4dp gaps, divided by 4. At a
                // density of 3 px per dp that is (216 - 36) / 4 = 45 px. The negative dx moves the
                // list toward its start.
                int offset = (SizeUtils.dp2px(18) * 4 - SizeUtils.dp2px(4) * 3) / 4;
                view.smoothScrollBy(-offset, 0);
                // The task reposts itself after each step, so the chain continues until a flag is
                // cleared, the callback is removed, or the view is collected.
                view.postOnAnimationDelayed(view.pollTask, AUTO_SCROLL_DELAY);
            }
        }
    }

    /**
     * A single instance per view, so removeCallbacks(pollTask) cancels whichever post is pending.
     */
    public final AutoPollTask pollTask = new AutoPollTask(this);

    /**
     * True while the poll chain should keep going; set by startAutoScroll and cleared by
     * stopAutoScroll.
     */
    public boolean running;
    /**
     * Set by startAutoScroll and never cleared in this class.
     */
    public boolean started;


    /**
     * Captured when scrolling goes idle: the views at the first visible position + 1 and the last
     * visible position - 1. Either may be null when that position has no laid-out view.
     */
    public View leadingView;
    public View trailingView;

    /**
     * Created with a null target. setTarget assigns a view before each start, and listeners are
     * replaced each time.
     */
    public final ObjectAnimator leadingFadeAnimator = ObjectAnimator.ofFloat(null, "alpha", 1f,3f);
    public final ObjectAnimator trailingFadeAnimator;

    public AutoRecyclerView(@NonNull Context context) {
        this(context, null);
    }

    public AutoRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AutoRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Field initializers run right after super(), so leadingFadeAnimator already exists when
        // the constructor body reaches this call.
        leadingFadeAnimator.setDuration(500);
        trailingFadeAnimator = ObjectAnimator.ofFloat(null, "alpha", 3f,1f);
        trailingFadeAnimator.setDuration(500);
        this.addOnScrollListener(new RecyclerView.OnScrollListener() {

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }

            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                //RecyclerView.SCROLL_STATE_IDLE:RecyclerView滚动停止

                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    // Idle: child 0 fades from 1 to 0 over 500 ms and is then made GONE, the last
                    // child is made GONE when its own 500 ms animator ends, and every child in
                    // between is made VISIBLE. With a single child only the first branch runs.
                    for (int i = 0; i < recyclerView.getChildCount(); i++) {
                        View child =  recyclerView.getChildAt(i);
                        if (i == 0) {
                            ObjectAnimator ofFloat = ObjectAnimator.ofFloat(child, "alpha", 1f, 0f);
                            ofFloat.setDuration(500);
                            ofFloat.addListener(new Animator.AnimatorListener() {
                                @Override
                                public void onAnimationStart(Animator animation) {

                                }

                                @Override
                                public void onAnimationEnd(Animator animation) {
                                    child.setVisibility(View.GONE);
                                    // Alpha goes back to 1 after hiding, so the child is fully
                                    // opaque when settling makes it VISIBLE again.
                                    child.setAlpha(1f);
                                }

                                @Override
                                public void onAnimationCancel(Animator animation) {

                                }

                                @Override
                                public void onAnimationRepeat(Animator animation) {

                                }
                            });
                            ofFloat.start();
                        }else if (i == recyclerView.getChildCount() -1){
                            // This animator has no target, so no property of the child is
                            // animated. Only its end callback changes the child.
                            ObjectAnimator ofFloat = ObjectAnimator.ofFloat(null,"alpha",5f,0f);
                            ofFloat.addListener(new Animator.AnimatorListener() {
                                @Override
                                public void onAnimationStart(Animator animation) {

                                }

                                @Override
                                public void onAnimationEnd(Animator animation) {
                                    child.setVisibility(GONE);
                                    child.setAlpha(1f);
                                }

                                @Override
                                public void onAnimationCancel(Animator animation) {

                                }

                                @Override
                                public void onAnimationRepeat(Animator animation) {

                                }
                            });
                            ofFloat.setDuration(500);
                            ofFloat.start();
                        }else {
                            child.setVisibility(VISIBLE);
                        }

                    }
                    // Example: first visible position 3 and last visible 8 give leadingView at
                    // position 4 and trailingView at position 7.
                    if (recyclerView.getLayoutManager() instanceof MyLayoutManager){
                        int leadingIndex = ((MyLayoutManager)recyclerView.getLayoutManager()).findFirstVisibleItemPosition() + 1;
                        int trailingIndex = ((MyLayoutManager)recyclerView.getLayoutManager()).findLastVisibleItemPosition() -1;
                        leadingView = recyclerView.getLayoutManager().findViewByPosition(leadingIndex);
                        trailingView = recyclerView.getLayoutManager().findViewByPosition(trailingIndex);
                    }
                }else if (newState == RecyclerView.SCROLL_STATE_DRAGGING){
                 // Dragging triggers no action here.
                 if (recyclerView.getLayoutManager() instanceof LinearLayoutManager){
                 }
                }else if (newState == RecyclerView.SCROLL_STATE_SETTLING){
                    // Settling undoes the GONE set at idle, so every attached child is visible
                    // while the list moves.
                    for (int i = 0; i < recyclerView.getChildCount(); i++) {
                        recyclerView.getChildAt(i).setVisibility(VISIBLE);
                    }
                   if (recyclerView.getLayoutManager() instanceof MyLayoutManager){
                       //触发动画
                       if (!leadingFadeAnimator.isRunning() && leadingView != null){
                           leadingFadeAnimator.setTarget(leadingView);
                           leadingFadeAnimator.removeAllListeners();
                           leadingFadeAnimator.addListener(new Animator.AnimatorListener() {
                               @Override
                               public void onAnimationStart(Animator animation) {

                               }

                               @Override
                               public void onAnimationEnd(Animator animation) {
                                   // Reads the field when the animation ends, so it acts on
                                   // whatever view was most recently captured at idle.
                                   if (leadingView != null){
                                       leadingView.setAlpha(1f);
                                   }

                               }

                               @Override
                               public void onAnimationCancel(Animator animation) {

                               }

                               @Override
                               public void onAnimationRepeat(Animator animation) {

                               }
                           });
                           leadingFadeAnimator.start();
                       }

                       // Same handling for the trailing side, animating alpha from 3 down to 1.
                       if (!trailingFadeAnimator.isRunning()&& trailingView != null){
                           trailingFadeAnimator.setTarget(trailingView);
                           trailingFadeAnimator.removeAllListeners();
                           trailingFadeAnimator.addListener(new Animator.AnimatorListener() {
                               @Override
                               public void onAnimationStart(Animator animation) {

                               }

                               @Override
                               public void onAnimationEnd(Animator animation) {
                                   if (trailingView != null){
                                       trailingView.setAlpha(1f);
                                   }
                               }

                               @Override
                               public void onAnimationCancel(Animator animation) {

                               }

                               @Override
                               public void onAnimationRepeat(Animator animation) {

                               }
                           });
                           trailingFadeAnimator.start();
                       }

                   }

                }
            }
        });
    }


    // Swallow all touch events so the list cannot be scrolled by hand.
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Returning true without calling super also keeps touch events from reaching the children,
        // so item clicks are not delivered either.
        return true;
    }

    /**
     * Reports only the running flag, not whether the list is actually moving right now.
     */
    public boolean isAutoScrolling() {
        return running;
    }

    /**
     * Clears any pending post first, so only one chain exists. The first step comes
     * AUTO_SCROLL_DELAY ms after the call.
     */
    public final void startAutoScroll() {
        if (running) stopAutoScroll();
        started = true;
        running = true;
        postDelayed(pollTask, AUTO_SCROLL_DELAY);
    }

    /**
     * Starts only when not already running, so repeated calls do not reset the delay.
     */
    public void ensureAutoScroll() {
        if (!running) startAutoScroll();
    }

    /**
     * Clears running and removes the pending task, and leaves started set.
     */
    public final void stopAutoScroll() {
        running = false;
        removeCallbacks(pollTask);
    }

    /**
     * Same effect as stopAutoScroll.
     */
    public void cancelAutoScroll() {
        stopAutoScroll();
    }
}
