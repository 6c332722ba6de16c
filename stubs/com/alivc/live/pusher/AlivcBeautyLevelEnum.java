// Stand-in for the Aliyun live pusher's AlivcBeautyLevelEnum: the beauty level (the values the app uses).
package com.alivc.live.pusher;

public enum AlivcBeautyLevelEnum {
    BEAUTY_Professional
}
