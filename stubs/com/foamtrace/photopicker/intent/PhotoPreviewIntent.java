// Stand-in for the photo picker's PhotoPreviewIntent: shows the current photo of the list with the system's viewer (ACTION_VIEW, image/*).
package com.foamtrace.photopicker.intent;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import java.io.File;
import java.util.ArrayList;

public class PhotoPreviewIntent extends Intent {

    private int currentItem;
    private ArrayList<String> paths;

    public PhotoPreviewIntent(Context packageContext) {
        super(Intent.ACTION_VIEW);
    }

    public void setCurrentItem(int currentItem) {
        this.currentItem = currentItem;
        pointAtCurrent();
    }

    public void setPhotoPaths(ArrayList<String> paths) {
        this.paths = new ArrayList<>(paths);
        pointAtCurrent();
    }

    // A path with a scheme (http:, content:, file:) is used as it is; a plain path is a local file.
    private void pointAtCurrent() {
        if (paths == null || currentItem < 0 || currentItem >= paths.size()) {
            return;
        }
        String path = paths.get(currentItem);
        Uri uri = Uri.parse(path);
        if (uri.getScheme() == null) {
            uri = Uri.fromFile(new File(path));
        }
        setDataAndType(uri, "image/*");
    }
}
