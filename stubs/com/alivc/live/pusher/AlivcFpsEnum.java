// Stand-in for the Aliyun live pusher's AlivcFpsEnum: the push frame rate (the values the app uses).
package com.alivc.live.pusher;

public enum AlivcFpsEnum {
    FPS_25
}
