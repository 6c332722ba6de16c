// Stand-in for the Aliyun live pusher's AlivcResolutionEnum: the push resolution (the values the app uses).
package com.alivc.live.pusher;

public enum AlivcResolutionEnum {
    RESOLUTION_480P, RESOLUTION_720P, RESOLUTION_1080P
}
