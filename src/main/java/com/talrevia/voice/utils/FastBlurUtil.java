/*
 * Produces a blurred copy of a bitmap for use as a background. getBlurBackgroundDrawer shrinks the
 * image to a quarter of each side, applies fastblur with radius 20, then scales the result up by
 * four. A 400x800 source is blurred at 100x200 and returned at 400x800. fastblur is a stack blur:
 * a horizontal pass writes each pixel's red, green and blue into three arrays, then a vertical
 * pass reads those arrays and writes the final colours back into the pixels.
 */
package com.talrevia.voice.utils;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.util.DisplayMetrics;
import android.view.View;

import java.lang.reflect.Array;

public class FastBlurUtil {
    private static Bitmap big(Bitmap bitmap) {
        Matrix matrix = new Matrix();
        // Scales both sides by 4, which undoes small. The filter flag smooths the enlarged pixels.
        matrix.postScale(4f, 4f); //长和宽放大缩小的比例
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
    }

    // Stack blur: a horizontal pass into separate channel arrays, then a vertical pass back into the pixels
    public static Bitmap fastblur(Bitmap bitmap, int radius) {
        // The blur works on a mutable copy, so the input bitmap is left unchanged. A radius below
        // 1 returns null instead of a bitmap.
        Bitmap blurred = bitmap.copy(bitmap.getConfig(), true);
        if (radius < 1) {
            return null;
        }
        int width = blurred.getWidth();
        int height = blurred.getHeight();
        int pixelCount = width * height;
        int[] pixels = new int[pixelCount];
        blurred.getPixels(pixels, 0, width, 0, 0, width, height);
        int maxX = width - 1;
        int maxY = height - 1;
        // div is the window width, 2r+1 pixels: 41 for the radius 20 used here.
        int div = (radius + radius) + 1;
        int[] reds = new int[pixelCount];
        int[] greens = new int[pixelCount];
        int[] blues = new int[pixelCount];
        int[] edgeOffsets = new int[Math.max(width, height)];
        // Each window is weighted as a triangle 1..r+1..1, and these weights sum to (r+1)^2, so
        // divTable turns a weighted sum straight into an average. For r = 20, halfDiv is 21,
        // divSum is 441 and the table size is 112,896. The largest possible sum, 255*441 =
        // 112,455, stays inside the table.
        int halfDiv = (div + 1) >> 1;
        int divSum = halfDiv * halfDiv;
        int tableSize = divSum * 256;
        int[] divTable = new int[tableSize];
        for (int n = 0; n < tableSize; n++) {
            divTable[n] = n / divSum;
        }
        // stack is an int[div][3] ring buffer that holds the red, green and blue of each pixel now
        // in the window.
        int[][] stack = (int[][]) Array.newInstance(Integer.TYPE, new int[]{div, 3});
        int radiusPlusOne = radius + 1;
        int index = 0;
        int rowStart = 0;
        for (int y = 0; y < height; y++) {
            int redSum = 0;
            int greenSum = 0;
            int blueSum = 0;
            int redOutSum = 0;
            int greenOutSum = 0;
            int blueOutSum = 0;
            int redInSum = 0;
            int greenInSum = 0;
            int blueInSum = 0;
            // Fills the window for the row's first pixel. Offsets left of the edge clamp to column
            // 0 and offsets right of it clamp to maxX. The out sums collect the centre and left
            // half, and the in sums collect the right half.
            for (int k = -radius; k <= radius; k++) {
                int pixel = pixels[index + Math.min(maxX, Math.max(k, 0))];
                int[] entry = stack[k + radius];
                entry[0] = (pixel & 0xff0000) >> 16;
                entry[1] = (pixel & 0xff00) >> 8;
                entry[2] = pixel & 0xff;
                int weight = radiusPlusOne - Math.abs(k);
                redSum += entry[0] * weight;
                greenSum += entry[1] * weight;
                blueSum += entry[2] * weight;
                if (k > 0) {
                    redInSum += entry[0];
                    greenInSum += entry[1];
                    blueInSum += entry[2];
                } else {
                    redOutSum += entry[0];
                    greenOutSum += entry[1];
                    blueOutSum += entry[2];
                }
            }
            // stackPointer marks the ring buffer's centre slot.
            int stackPointer = radius;
            for (int x = 0; x < width; x++) {
                // Each step emits the current average and drops the outgoing half-sum. It then
                // replaces the oldest entry with the pixel r+1 to the right and moves the new
                // centre from the in half to the out half.
                reds[index] = divTable[redSum];
                greens[index] = divTable[greenSum];
                blues[index] = divTable[blueSum];
                redSum -= redOutSum;
                greenSum -= greenOutSum;
                blueSum -= blueOutSum;
                // (stackPointer - radius + div) % div is the oldest slot. With r = 2 and the
                // pointer at 2 it is slot 0, which held offset -2.
                int[] entry = stack[(stackPointer - radius + div) % div];
                redOutSum -= entry[0];
                greenOutSum -= entry[1];
                blueOutSum -= entry[2];
                // The clamped right-hand column depends only on x, so it is computed on the first
                // row and reused for every row.
                if (y == 0) {
                    edgeOffsets[x] = Math.min(x + radius + 1, maxX);
                }
                int pixel = pixels[rowStart + edgeOffsets[x]];
                entry[0] = (pixel & 0xff0000) >> 16;
                entry[1] = (pixel & 0xff00) >> 8;
                entry[2] = pixel & 0xff;
                redInSum += entry[0];
                greenInSum += entry[1];
                blueInSum += entry[2];
                redSum += redInSum;
                greenSum += greenInSum;
                blueSum += blueInSum;
                stackPointer++;
                stackPointer %= div;
                int[] next = stack[stackPointer % div];
                redOutSum += next[0];
                greenOutSum += next[1];
                blueOutSum += next[2];
                redInSum -= next[0];
                greenInSum -= next[1];
                blueInSum -= next[2];
                index++;
            }
            rowStart += width;
        }
        for (int x = 0; x < width; x++) {
            int redSum = 0;
            int greenSum = 0;
            int blueSum = 0;
            int redOutSum = 0;
            int greenOutSum = 0;
            int blueOutSum = 0;
            int redInSum = 0;
            int greenInSum = 0;
            int blueInSum = 0;
            // rowOffset starts r rows above the top, and Math.max clamps those rows to row 0. The
            // top edge therefore repeats the same way the left edge does in the horizontal pass.
            int rowOffset = -radius * width;
            for (int k = -radius; k <= radius; k++) {
                int source = Math.max(0, rowOffset) + x;
                int[] entry = stack[k + radius];
                entry[0] = reds[source];
                entry[1] = greens[source];
                entry[2] = blues[source];
                int weight = radiusPlusOne - Math.abs(k);
                redSum += reds[source] * weight;
                greenSum += greens[source] * weight;
                blueSum += blues[source] * weight;
                if (k > 0) {
                    redInSum += entry[0];
                    greenInSum += entry[1];
                    blueInSum += entry[2];
                } else {
                    redOutSum += entry[0];
                    greenOutSum += entry[1];
                    blueOutSum += entry[2];
                }
                if (k < maxY) {
                    rowOffset += width;
                }
            }
            int stackPointer = radius;
            int target = x;
            for (int y = 0; y < height; y++) {
                // keep the original alpha, replace the colour channels
                pixels[target] = pixels[target] & ~0xffffff | divTable[redSum] << 16 | divTable[greenSum] << 8 | divTable[blueSum];
                redSum -= redOutSum;
                greenSum -= greenOutSum;
                blueSum -= blueOutSum;
                int[] entry = stack[(stackPointer - radius + div) % div];
                redOutSum -= entry[0];
                greenOutSum -= entry[1];
                blueOutSum -= entry[2];
                // edgeOffsets is reused here for row start offsets: row y + r + 1, clamped to the
                // last row, times width.
                if (x == 0) {
                    edgeOffsets[y] = Math.min(y + radiusPlusOne, maxY) * width;
                }
                int source = edgeOffsets[y] + x;
                entry[0] = reds[source];
                entry[1] = greens[source];
                entry[2] = blues[source];
                redInSum += entry[0];
                greenInSum += entry[1];
                blueInSum += entry[2];
                redSum += redInSum;
                greenSum += greenInSum;
                blueSum += blueInSum;
                stackPointer++;
                stackPointer %= div;
                int[] next = stack[stackPointer];
                redOutSum += next[0];
                greenOutSum += next[1];
                blueOutSum += next[2];
                redInSum -= next[0];
                greenInSum -= next[1];
                blueInSum -= next[2];
                target += width;
            }
        }
        blurred.setPixels(pixels, 0, width, 0, 0, width, height);
        return blurred;
    }

    public static Bitmap getBlurBackgroundDrawer(Bitmap bitmap) {
        return startBlurBackground(bitmap);
    }

    public static Bitmap small(Bitmap bitmap) {
        Matrix matrix = new Matrix();
        // Quarter scale on each side cuts the pixel count by 16. This makes the blur cheaper and
        // widens its visible reach once big scales the result back up.
        matrix.postScale(0.25f,0.25f); //长和宽放大缩小的比例
        return Bitmap.createBitmap(bitmap,0,0,bitmap.getWidth(),bitmap.getHeight(),matrix,true);
    }

    private static Bitmap startBlurBackground(Bitmap bitmap) {
        long currentTimeMillis = System.currentTimeMillis();
        // The radius is fixed at 20 pixels of the quarter-size image, which covers about 80 pixels
        // after scaling back up.
        Bitmap fastblur = fastblur(small(bitmap), (int) 20.0f);
        return big(fastblur);
    }

    private static Bitmap takeScreenShot(Activity activity){
        View view = activity.getWindow().getDecorView();
        view.setDrawingCacheEnabled(true);
        view.buildDrawingCache();
        Bitmap bitmap = view.getDrawingCache();

        DisplayMetrics dm = activity.getResources().getDisplayMetrics();
        int screenWidth = dm.widthPixels;
        int screenHeight = dm.heightPixels;
        Bitmap temp = Bitmap.createBitmap(bitmap,0,0,
                screenWidth,screenHeight);
        view.destroyDrawingCache();
        return temp;
    }
}
