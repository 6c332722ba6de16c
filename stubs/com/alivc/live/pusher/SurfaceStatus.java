// Stand-in for the Aliyun live pusher's SurfaceStatus: the states of the preview surface, as the app tracks them (the values the app uses).
package com.alivc.live.pusher;

public enum SurfaceStatus {
    UNINITED, CREATED, CHANGED, DESTROYED, RECREATED
}
