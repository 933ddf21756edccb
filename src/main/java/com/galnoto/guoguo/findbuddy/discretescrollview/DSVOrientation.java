package com.galnoto.guoguo.findbuddy.discretescrollview;

import androidx.recyclerview.widget.RecyclerView;

/**
 * The axis a {@link DiscreteScrollView} lays out and scrolls its items along.
 */
public enum DSVOrientation {
    HORIZONTAL(RecyclerView.HORIZONTAL),
    VERTICAL(RecyclerView.VERTICAL);

    final int recyclerOrientation;

    DSVOrientation(int recyclerOrientation) {
        this.recyclerOrientation = recyclerOrientation;
    }
}
