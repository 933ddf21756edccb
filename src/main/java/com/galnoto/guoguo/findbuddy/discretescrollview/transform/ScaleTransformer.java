/*
 * Scales each item linearly between minScale and maxScale according to its distance from the
 * centre, about the chosen horizontal pivot and the vertical middle. The Builder sets the bounds
 * and works out the gap between them in build.
 */
package com.galnoto.guoguo.findbuddy.discretescrollview.transform;

import android.view.View;

/**
 * Scales the centred item to maxScale and the others down to minScale by their distance from the centre.
 */
public class ScaleTransformer implements DiscreteScrollItemTransformer {

    private Pivot.X pivotX = Pivot.X.CENTER;
    private float minScale = 0.8f;
    private float maxMinDiff = 0.2f;

    @Override
    public void transformItem(View item, float position) {
        pivotX.setOn(item);
        item.setPivotY(item.getHeight() * 0.5f);
        // Items one item size or more away get minScale: with the defaults 0.8 and 1, a distance
        // of 0.25 gives 0.8 + 0.2 × 0.75 = 0.95.
        float closenessToCenter = 1f - Math.min(1f, Math.abs(position));
        float scale = minScale + maxMinDiff * closenessToCenter;
        item.setScaleX(scale);
        item.setScaleY(scale);
    }

    public static class Builder {

        private final ScaleTransformer transformer = new ScaleTransformer();
        private float maxScale = 1f;

        public Builder setMinScale(float scale) {
            transformer.minScale = scale;
            return this;
        }

        public Builder setMaxScale(float scale) {
            maxScale = scale;
            return this;
        }

        public Builder setPivotX(Pivot.X pivotX) {
            transformer.pivotX = pivotX;
            return this;
        }

        public ScaleTransformer build() {
            transformer.maxMinDiff = maxScale - transformer.minScale;
            return transformer;
        }
    }
}
