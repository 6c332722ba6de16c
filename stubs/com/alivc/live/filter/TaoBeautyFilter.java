// Stand-in for the Aliyun beauty filter: passes each texture through unchanged.
package com.alivc.live.filter;

import com.alivc.component.custom.AlivcLivePushCustomFilter;

public class TaoBeautyFilter implements AlivcLivePushCustomFilter {

    @Override
    public void customFilterCreate() {
    }

    @Override
    public void customFilterUpdateParam(float fSkinSmooth, float fWhiten, float fWholeFacePink, float fThinFaceHorizontal,
                                        float fCheekPink, float fShortenFaceVertical, float fBigEye) {
    }

    @Override
    public void customFilterSwitch(boolean needProcessTextureId) {
    }

    @Override
    public int customFilterProcess(int textureId, int textureWidth, int textureHeight, long extra) {
        // This stub returns the texture unchanged; the Aliyun filter applies its beauty effects.
        return textureId;
    }

    @Override
    public void customFilterDestroy() {
    }
}
