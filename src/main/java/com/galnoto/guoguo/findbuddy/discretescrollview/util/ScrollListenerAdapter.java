/*
 * Wraps a DiscreteScrollView.ScrollListener so it can be registered where a
 * ScrollStateChangeListener is expected. Only progress updates are forwarded; scroll start and end
 * are ignored.
 */
package com.galnoto.guoguo.findbuddy.discretescrollview.util;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.galnoto.guoguo.findbuddy.discretescrollview.DiscreteScrollView;

public class ScrollListenerAdapter<T extends RecyclerView.ViewHolder> implements DiscreteScrollView.ScrollStateChangeListener<T> {

    public DiscreteScrollView.ScrollListener<T> listener;

    public ScrollListenerAdapter(@NonNull DiscreteScrollView.ScrollListener<T> listener) {
        this.listener = listener;
    }

    /**
     * Two adapters are equal when their wrapped listeners are equal, so a new adapter around an
     * already registered listener matches the registered one. Any other object falls back to
     * identity comparison.
     */
    @Override
    public boolean equals(Object obj) {
        if (obj instanceof ScrollListenerAdapter) {
            return this.listener.equals(((ScrollListenerAdapter) obj).listener);
        }
        return super.equals(obj);
    }

    @Override public void onScroll(float scrollProgress, int currentPosition, int newPosition, @Nullable T currentHolder, @Nullable T newCurrent) {
        listener.onScroll(scrollProgress, currentPosition, newPosition, currentHolder, newCurrent);
    }

    @Override public void onScrollStart(@NonNull T currentItemHolder, int adapterPosition) {
        // nothing to do
    }

    @Override
    public void onScrollEnd(@NonNull T currentItemHolder, int adapterPosition) {
        // nothing to do
    }
}
