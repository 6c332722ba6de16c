/*
 * Loads bitmaps from a URL, a path or a File, shrinks them by width or by JPEG quality, and saves
 * them as JPEG files. None of the methods changes the bitmap passed in.
 */
package com.cytatix.wodada.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

/**
 * 图片读取、压缩、保存
 */
public class RxImageUtils {

    /**
     * 读取本地或网络图片（阻塞，在io线程调用）
     *
     * @param url http(s)地址或本地文件路径
     */
    public static Bitmap GetLocalOrNetBitmap(String url) throws IOException {
        // The scheme test is case-sensitive, and anything else is read as a local path.
        // try-with-resources closes the stream even if decoding throws, and an undecodable image
        // gives null.
        if (url.startsWith("http://") || url.startsWith("https://")) {
            try (InputStream in = new URL(url).openStream()) {
                return BitmapFactory.decodeStream(in);
            }
        }
        return BitmapFactory.decodeFile(url);
    }

    /**
     * 读取图片文件
     */
    public static Bitmap getBitmap(File file) {
        return BitmapFactory.decodeFile(file.getAbsolutePath());
    }

    /**
     * 按宽度等比缩放
     *
     * @param src      原图
     * @param newWidth 新宽度
     */
    public static Bitmap compressByScale(Bitmap src, float newWidth) {
        float scale = newWidth / src.getWidth();
        // Height keeps the aspect ratio: an 800×600 image with newWidth 400 gets scale 0.5 and
        // height 300.
        int newHeight = Math.round(src.getHeight() * scale);
        return Bitmap.createScaledBitmap(src, Math.round(newWidth), newHeight, true);
    }

    /**
     * 按质量压缩（JPEG）
     *
     * @param quality 0-100
     */
    public static Bitmap compressByQuality(Bitmap src, int quality) {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        src.compress(Bitmap.CompressFormat.JPEG, quality, baos);
        byte[] bytes = baos.toByteArray();
        // Decoding the JPEG bytes back gives a bitmap that carries the quality loss.
        return BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
    }

    /**
     * 保存为JPEG文件，上级目录不存在时创建
     *
     * @param path 文件完整路径
     */
    public static File saveBitmapFile(Bitmap bitmap, String path) {
        File file = new File(path);
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            // A false result from compress becomes an IOException so it takes the same path as a
            // write error: the partial file is deleted and null is returned.
            if (!bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out)) {
                throw new IOException("compress failed: " + path);
            }
        } catch (IOException e) {
            e.printStackTrace();
            file.delete();
            return null;
        }
        return file;
    }
}
