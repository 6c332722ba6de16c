// Stand-in for the Aliyun live pusher's AlivcPreviewOrientationEnum: the preview orientation (the values the app uses).
package com.alivc.live.pusher;

public enum AlivcPreviewOrientationEnum {
    ORIENTATION_PORTRAIT, ORIENTATION_LANDSCAPE_HOME_LEFT, ORIENTATION_LANDSCAPE_HOME_RIGHT
}
