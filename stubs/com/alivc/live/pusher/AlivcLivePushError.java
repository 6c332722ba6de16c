// Stand-in for the Aliyun live pusher's error: the app only reads its text; the stand-in pusher raises no errors.
package com.alivc.live.pusher;

public class AlivcLivePushError {

    private AlivcLivePushError() {
    }
}
