package com.galnoto.guoguo.findbuddy.discretescrollview.transform;

import android.view.View;

/**
 * Changes an item by its distance from the centre: 0 is the centred item, -1 and 1 its neighbours (in item sizes).
 */
public interface DiscreteScrollItemTransformer {
    void transformItem(View item, float position);
}
