/*
 * Opens the system picker for an image, and saves a bitmap as a JPEG into a folder. After saving,
 * it asks the media scanner to index the new file so gallery apps list it.
 */
package com.cytatix.wodada.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.MediaScannerConnection;
import android.provider.MediaStore;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * 相册选图、保存图片到相册目录
 */
public class RxPhotoUtils {

    /**
     * 从相册选图的请求码（onActivityResult中data.getData()为所选图片的Uri）
     */
    private static final int GET_IMAGE_FROM_PHONE = 5002;

    /**
     * 打开相册选图
     */
    public static void openLocalImage(Activity activity) {
        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        intent.setType("image/*");
        // The pick result comes back to this activity's onActivityResult with request code
        // GET_IMAGE_FROM_PHONE.
        activity.startActivityForResult(intent, GET_IMAGE_FROM_PHONE);
    }

    /**
     * 保存图片（JPEG）到目录，并通知媒体库扫描
     *
     * @param bitmap    图片
     * @param path      目录，不存在时创建
     * @param photoName 文件名
     */
    public static void savePhotoToSDCard(Bitmap bitmap, String path, String photoName, Context context) {
        File dir = new File(path);
        dir.mkdirs();
        File photoFile = new File(dir, photoName);
        // A file that already has this name in the folder is overwritten.
        try (FileOutputStream out = new FileOutputStream(photoFile)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
        } catch (IOException e) {
            e.printStackTrace();
            // On a write error the method returns without scanning.
            return;
        }
        // With null MIME types the scanner infers the type from the file, and with a null callback
        // no completion is reported.
        MediaScannerConnection.scanFile(context, new String[]{photoFile.getAbsolutePath()}, null, null);
    }
}
