// Stand-in for SVGAPlayer (com.opensource.svgaplayer): images and texts for named slots of an
// animation. Nothing is rendered, so they are not kept.
package com.opensource.svgaplayer;

import android.graphics.Bitmap;
import android.text.StaticLayout;

public class SVGADynamicEntity {
    public void setDynamicImage(Bitmap bitmap, String forKey) {
    }

    public void setDynamicImage(String url, String forKey) {
    }

    public void setDynamicText(StaticLayout layout, String forKey) {
    }
}
