// Stand-in for SVGAPlayer (com.opensource.svgaplayer): a parsed animation. The stand-in parser has no decoder, so the
// ones it yields have no frames.
package com.opensource.svgaplayer;

public class SVGAVideoEntity {
    private final int frames;

    SVGAVideoEntity(int frames) {
        this.frames = frames;
    }

    public int getFrames() {
        return frames;
    }

    /** Frees the decoded images; the stand-in holds none. */
    public void safeRecycle() {
    }
}
