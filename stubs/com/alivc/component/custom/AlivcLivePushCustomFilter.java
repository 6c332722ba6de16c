// Stand-in for the Aliyun live pusher's custom beauty-filter hook: the app's filter for camera textures (the stand-in pusher has no frames).
package com.alivc.component.custom;

public interface AlivcLivePushCustomFilter {

    void customFilterCreate();

    void customFilterUpdateParam(float fSkinSmooth, float fWhiten, float fWholeFacePink, float fThinFaceHorizontal,
                                 float fCheekPink, float fShortenFaceVertical, float fBigEye);

    void customFilterSwitch(boolean needProcessTextureId);

    int customFilterProcess(int textureId, int textureWidth, int textureHeight, long extra);

    void customFilterDestroy();
}
