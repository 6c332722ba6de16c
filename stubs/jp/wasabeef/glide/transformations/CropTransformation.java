// Stand-in for glide-transformations' CropTransformation (Glide 3): crops the centre of the Bitmap to the target's width/height ratio and scales it to that size.
package jp.wasabeef.glide.transformations;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

public class CropTransformation extends BitmapTransformation {

    public CropTransformation(Context context) {
        super(context);
    }

    /**
     * The stub crops and scales to outWidth by outHeight; the library's context-only constructor
     * leaves width and height at 0, so it keeps the source's own size instead.
     */
    @Override
    protected Bitmap transform(BitmapPool pool, Bitmap source, int outWidth, int outHeight) {
        int srcWidth = source.getWidth();
        int srcHeight = source.getHeight();
        // The largest centred part of the source with the target's ratio.
        int cropWidth = srcWidth;
        int cropHeight = (int) ((long) srcWidth * outHeight / outWidth);
        if (cropHeight > srcHeight) {
            cropHeight = srcHeight;
            cropWidth = (int) ((long) srcHeight * outWidth / outHeight);
        }
        int left = (srcWidth - cropWidth) / 2;
        int top = (srcHeight - cropHeight) / 2;

        Bitmap.Config config = source.getConfig() != null ? source.getConfig() : Bitmap.Config.ARGB_8888;
        Bitmap result = pool.get(outWidth, outHeight, config);
        if (result == null) {
            result = Bitmap.createBitmap(outWidth, outHeight, config);
        }
        Canvas canvas = new Canvas(result);
        canvas.drawBitmap(source, new Rect(left, top, left + cropWidth, top + cropHeight),
                new RectF(0, 0, outWidth, outHeight), new Paint(Paint.FILTER_BITMAP_FLAG));
        return result;
    }

    @Override
    public String getId() {
        return "CropTransformation()";
    }
}
