// Stand-in for the Aliyun face detector: finds no faces (answers 0 for every frame, as the app does without a detector).
package com.alivc.live.detect;

import android.content.Context;

import com.alivc.component.custom.AlivcLivePushCustomDetect;

public class TaoFaceFilter implements AlivcLivePushCustomDetect {

    public TaoFaceFilter(Context context) {
    }

    @Override
    public void customDetectCreate() {
    }

    @Override
    public long customDetectProcess(long data, int width, int height, int rotation, int format, long extra) {
        return 0;
    }

    @Override
    public void customDetectDestroy() {
    }
}
