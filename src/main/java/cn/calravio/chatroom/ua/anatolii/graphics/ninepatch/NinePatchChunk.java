/*
 * Turns a bitmap into a NinePatchDrawable by building the serialized chunk the platform reads.
 * create9PatchDrawable checks for border marks and crops the one-pixel border when they are
 * present. It reads stretch divisions from the top row and left column with divs, reads padding
 * from the bottom row and right column with padding, and passes both to serialize. An unmarked
 * bitmap gets one division spanning each whole axis and zero padding.
 */
package cn.calravio.chatroom.ua.anatolii.graphics.ninepatch;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.NinePatchDrawable;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.ArrayList;
import java.util.List;

/**
 * Builds a {@link NinePatchDrawable} from a raw (uncompiled) 9-patch bitmap downloaded at run time:
 * the one-pixel border marks the stretchable areas (left and top) and the content padding (right and
 * bottom) with opaque black pixels. A bitmap without such marks stretches as a whole.
 */
public final class NinePatchChunk {

    /**
     * Fills every region's colour slot, so no region is treated as a single solid colour.
     */
    private static final int NO_COLOR = 0x00000001;

    private NinePatchChunk() {
    }

    public static NinePatchDrawable create9PatchDrawable(Context context, Bitmap bitmap, String srcName) {
        // The crop to width-2 by height-2 depends on this check, which rejects bitmaps under 3
        // pixels on either side.
        boolean marked = hasBorderMarks(bitmap);
        Bitmap content = marked
                ? Bitmap.createBitmap(bitmap, 1, 1, bitmap.getWidth() - 2, bitmap.getHeight() - 2)
                : bitmap;
        int width = content.getWidth();
        int height = content.getHeight();
        List<Integer> xDivs = marked ? divs(bitmap, true) : new ArrayList<Integer>();
        List<Integer> yDivs = marked ? divs(bitmap, false) : new ArrayList<Integer>();
        // With no marked run on an axis, [0, size] is the only division, so that whole axis
        // stretches.
        if (xDivs.isEmpty()) {
            xDivs.add(0);
            xDivs.add(width);
        }
        if (yDivs.isEmpty()) {
            yDivs.add(0);
            yDivs.add(height);
        }
        Rect padding = marked ? padding(bitmap) : new Rect();
        byte[] chunk = serialize(xDivs, yDivs, padding);
        return new NinePatchDrawable(context.getResources(), content, chunk, padding, srcName);
    }

    private static boolean isMark(int pixel) {
        // Only exact opaque black, 0xFF000000, counts; a translucent or near-black pixel is not a
        // mark.
        return pixel == Color.BLACK;
    }

    private static boolean hasBorderMarks(Bitmap bitmap) {
        // Only the top row and left column are inspected. A bitmap marked only on the right or
        // bottom is therefore used uncropped and without padding.
        if (bitmap.getWidth() < 3 || bitmap.getHeight() < 3) return false;
        for (int x = 1; x < bitmap.getWidth() - 1; x++) {
            if (isMark(bitmap.getPixel(x, 0))) return true;
        }
        for (int y = 1; y < bitmap.getHeight() - 1; y++) {
            if (isMark(bitmap.getPixel(0, y))) return true;
        }
        return false;
    }

    /** Start and end (exclusive) of each marked run on the top row or left column, in content coordinates. */
    private static List<Integer> divs(Bitmap bitmap, boolean horizontal) {
        List<Integer> result = new ArrayList<>();
        // Divisions alternate start, end, start and so on. For example, a 12-pixel-wide bitmap
        // with marks at pixels 4 to 6 gives content runs [3, 6]. A run that reaches the far edge
        // is closed with length.
        int length = (horizontal ? bitmap.getWidth() : bitmap.getHeight()) - 2;
        boolean inRun = false;
        for (int i = 0; i < length; i++) {
            int pixel = horizontal ? bitmap.getPixel(i + 1, 0) : bitmap.getPixel(0, i + 1);
            boolean mark = isMark(pixel);
            if (mark != inRun) {
                result.add(i);
                inRun = mark;
            }
        }
        if (inRun) result.add(length);
        return result;
    }

    /** Padding from the right column and bottom row; no marks means no padding on that axis. */
    private static Rect padding(Bitmap bitmap) {
        int width = bitmap.getWidth() - 2;
        int height = bitmap.getHeight() - 2;
        Rect rect = new Rect();
        int first = -1;
        int last = -1;
        for (int x = 0; x < width; x++) {
            if (isMark(bitmap.getPixel(x + 1, bitmap.getHeight() - 1))) {
                if (first < 0) first = x;
                last = x;
            }
        }
        if (first >= 0) {
            rect.left = first;
            // Padding is measured from the first and last marked pixels, and gaps between marks
            // are ignored. For example, content width 10 with marks at 2 to 7 gives left 2 and
            // right 10-7-1 = 2.
            rect.right = width - last - 1;
        }
        first = -1;
        last = -1;
        for (int y = 0; y < height; y++) {
            if (isMark(bitmap.getPixel(bitmap.getWidth() - 1, y + 1))) {
                if (first < 0) first = y;
                last = y;
            }
        }
        if (first >= 0) {
            rect.top = first;
            rect.bottom = height - last - 1;
        }
        return rect;
    }

    /** The serialized Res_png_9patch layout that {@link android.graphics.NinePatch} reads. */
    private static byte[] serialize(List<Integer> xDivs, List<Integer> yDivs, Rect padding) {
        int numColors = (xDivs.size() + 1) * (yDivs.size() + 1);
        // The 32 header bytes are four count bytes and seven ints. For example, two x and two y
        // divisions give 9 colours and 32 + 4*(2+2+9) = 84 bytes.
        ByteBuffer buffer = ByteBuffer.allocate(32 + 4 * (xDivs.size() + yDivs.size() + numColors))
                .order(ByteOrder.nativeOrder());
        buffer.put((byte) 1);
        buffer.put((byte) xDivs.size());
        buffer.put((byte) yDivs.size());
        buffer.put((byte) numColors);
        // The two offset ints and the colours offset are written as 0. The divisions and then the
        // colours follow the header in that order.
        buffer.putInt(0);
        buffer.putInt(0);
        buffer.putInt(padding.left);
        buffer.putInt(padding.right);
        buffer.putInt(padding.top);
        buffer.putInt(padding.bottom);
        buffer.putInt(0);
        for (int x : xDivs) buffer.putInt(x);
        for (int y : yDivs) buffer.putInt(y);
        for (int i = 0; i < numColors; i++) buffer.putInt(NO_COLOR);
        return buffer.array();
    }
}
