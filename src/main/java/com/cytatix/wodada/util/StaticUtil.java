package com.cytatix.wodada.util;

import android.content.ContentResolver;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

/**
 * Uri工具
 */
public class StaticUtil {

    /**
     * 相册返回的Uri转为文件路径
     *
     * @param uri content://或file://的Uri
     * @return 文件路径，查不到时为null
     */
    public static String getFilePath(Uri uri) {
        if (ContentResolver.SCHEME_FILE.equals(uri.getScheme())) {
            return uri.getPath();
        }
        String path = null;
        String[] projection = {MediaStore.Images.Media.DATA};
        // query can return null, and a cursor with no rows also leaves path null.
        Cursor cursor = RxUtils.getContext().getContentResolver().query(uri, projection, null, null, null);
        if (cursor != null) {
            try {
                if (cursor.moveToFirst()) {
                    path = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA));
                }
            } finally {
                // Closing in finally releases the cursor even if the column lookup throws.
                cursor.close();
            }
        }
        return path;
    }
}
