// Stand-in for SVGAPlayer (com.opensource.svgaplayer): images and texts for named slots of an
// animation. Nothing is rendered; the texts are kept per slot key, the images are not kept.
package com.opensource.svgaplayer;

import android.graphics.Bitmap;
import android.text.StaticLayout;

import java.util.HashMap;
import java.util.Map;

public class SVGADynamicEntity {
    /** The text each slot shows. */
    public final Map<String, String> dynamicText = new HashMap<>();

    public void setDynamicImage(Bitmap bitmap, String forKey) {
    }

    public void setDynamicImage(String url, String forKey) {
    }

    public void setDynamicText(StaticLayout layout, String forKey) {
        dynamicText.put(forKey, layout.getText().toString());
    }
}
