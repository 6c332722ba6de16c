/*
 * Converts between Android bitmaps and Base64 text. One method compresses a bitmap to full-quality
 * JPEG bytes and encodes them; the other strips known data-URI prefixes and decodes the bytes back
 * into a bitmap. The two methods share no state.
 */
package com.cytatix.wodada.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Base64;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

public class Base64BitmapUtil {

    /**
     * bitmap转base64
     *
     * @param bitmap
     * @return
     */
    public static String bitmapToBase64(Bitmap bitmap) {

        // Stays null when the bitmap is null or writing fails, so callers must handle a null
        // result.
        String result = null;
        ByteArrayOutputStream baos = null;
        try {
            if (bitmap != null) {
                baos = new ByteArrayOutputStream();
                // Quality 100 keeps the most detail, but JPEG has no alpha channel, so transparent
                // pixels do not survive a round trip.
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos);

                baos.flush();
                baos.close();

                byte[] bitmapBytes = baos.toByteArray();
                result = Base64.encodeToString(bitmapBytes, Base64.DEFAULT);
            }
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            try {
                if (baos != null) {
                    baos.flush();
                    baos.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return result;
    }


    /**
     * base64转bitmap
     *
     * @param base64Data
     * @return bitmap
     */
    public static Bitmap base64ToBitmap(String base64Data) {
        String encondTip = "data:image/png;base64,";
        String encodeJpg = "data:image/jpg;base64,";
        String encodeJpeg = "data:image/jpeg;base64,";
        String encodeGif = "data:image/gif;base64,";

        // Each known prefix is removed wherever it appears, which leaves the raw Base64 payload; a
        // null input throws at this call.
        base64Data = base64Data.replace(encondTip, "");
        base64Data = base64Data.replace(encodeJpg, "");
        base64Data = base64Data.replace(encodeJpeg, "");
        base64Data = base64Data.replace(encodeGif, "");

        byte[] bytes = Base64.decode(base64Data, Base64.DEFAULT);
        // BitmapFactory returns null when the decoded bytes are not a readable image.
        return BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
    }

}
