// Stand-in for the Aliyun live pusher's custom face-detect hook: the app's detector for camera frames (the stand-in pusher has no frames).
package com.alivc.component.custom;

public interface AlivcLivePushCustomDetect {

    void customDetectCreate();

    long customDetectProcess(long data, int width, int height, int rotation, int format, long extra);

    void customDetectDestroy();
}
