/*
 * Blurs a bitmap by reading its pixels into an int array, running three rounds of a horizontal
 * then a vertical box blur, and writing the result back. The two passes ping-pong between two
 * arrays. The horizontal pass reads pixels and writes temp, and the vertical pass reads temp and
 * writes pixels, so after each round the result is back in pixels, which setPixels reads.
 */
package com.cytatix.wodada.util;

import android.graphics.Bitmap;

/**
 * 图片处理
 */
public class ImageUtil {

    /**
     * 模糊（高斯模糊的近似：横竖各做三次均值模糊）
     *
     * @param sentBitmap        原图
     * @param radius            模糊半径（像素）
     * @param canReuseInBitmap  true时直接改原图（原图须可修改），false时在副本上模糊
     * @return 模糊后的图
     */
    public static Bitmap GaussianBlur(Bitmap sentBitmap, int radius, boolean canReuseInBitmap) {
        Bitmap bitmap = canReuseInBitmap ? sentBitmap : sentBitmap.copy(Bitmap.Config.ARGB_8888, true);
        int w = bitmap.getWidth();
        int h = bitmap.getHeight();
        int[] pixels = new int[w * h];
        int[] temp = new int[w * h];
        bitmap.getPixels(pixels, 0, w, 0, 0, w, h);

        // Each box pass uses half the requested radius, never less than 1. Radius 5 gives 2 (a
        // 5-pixel window), and radius 0 or 1 gives 1 (a 3-pixel window).
        int boxRadius = Math.max(1, radius / 2);
        for (int i = 0; i < 3; i++) {
            boxBlurHorizontal(pixels, temp, w, h, boxRadius);
            boxBlurVertical(temp, pixels, w, h, boxRadius);
        }

        bitmap.setPixels(pixels, 0, w, 0, 0, w, h);
        return bitmap;
    }

    private static void boxBlurHorizontal(int[] src, int[] dst, int w, int h, int r) {
        int div = 2 * r + 1;
        for (int y = 0; y < h; y++) {
            int row = y * w;
            int sa = 0, sr = 0, sg = 0, sb = 0;
            for (int i = -r; i <= r; i++) {
                // Seeds the sum for x = 0. Window positions left of the row start are clamped to
                // column 0, so the edge pixel counts several times instead of reading into the
                // previous row.
                int p = src[row + Math.min(Math.max(i, 0), w - 1)];
                // The unsigned shift keeps alpha positive, so an alpha byte of 0xFF adds 255
                // rather than -1.
                sa += p >>> 24;
                sr += (p >> 16) & 0xff;
                sg += (p >> 8) & 0xff;
                sb += p & 0xff;
            }
            for (int x = 0; x < w; x++) {
                dst[row + x] = ((sa / div) << 24) | ((sr / div) << 16) | ((sg / div) << 8) | (sb / div);
                // Slides the window one step for x + 1: drops column x - r and adds column x + r +
                // 1, each clamped into the row, so the cost per pixel does not grow with r.
                int out = src[row + Math.max(x - r, 0)];
                int in = src[row + Math.min(x + r + 1, w - 1)];
                sa += (in >>> 24) - (out >>> 24);
                sr += ((in >> 16) & 0xff) - ((out >> 16) & 0xff);
                sg += ((in >> 8) & 0xff) - ((out >> 8) & 0xff);
                sb += (in & 0xff) - (out & 0xff);
            }
        }
    }

    private static void boxBlurVertical(int[] src, int[] dst, int w, int h, int r) {
        int div = 2 * r + 1;
        for (int x = 0; x < w; x++) {
            int sa = 0, sr = 0, sg = 0, sb = 0;
            for (int i = -r; i <= r; i++) {
                // Works like the horizontal pass but down a column, stepping by w through the
                // array and clamping rows to 0..h-1.
                int p = src[Math.min(Math.max(i, 0), h - 1) * w + x];
                sa += p >>> 24;
                sr += (p >> 16) & 0xff;
                sg += (p >> 8) & 0xff;
                sb += p & 0xff;
            }
            for (int y = 0; y < h; y++) {
                dst[y * w + x] = ((sa / div) << 24) | ((sr / div) << 16) | ((sg / div) << 8) | (sb / div);
                int out = src[Math.max(y - r, 0) * w + x];
                int in = src[Math.min(y + r + 1, h - 1) * w + x];
                sa += (in >>> 24) - (out >>> 24);
                sr += ((in >> 16) & 0xff) - ((out >> 16) & 0xff);
                sg += ((in >> 8) & 0xff) - ((out >> 8) & 0xff);
                sb += (in & 0xff) - (out & 0xff);
            }
        }
    }
}
