package com.cytatix.wodada.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.cytatix.wodada.http.ApiConstant;
import com.cytatix.wodada.ui.activity.LoginActivity;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;

/**
 * 微信回调: WeChat opens it with the answer to a request of the app. An accepted sign-in hands its
 * code to the login screen (LoginActivity.authResult); other answers (shares, a refused sign-in)
 * only close it.
 */
public class WXEntryActivity extends Activity implements IWXAPIEventHandler {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ApiConstant.WX_API.handleIntent(getIntent(), this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        ApiConstant.WX_API.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq baseReq) {
        finish();
    }

    @Override
    public void onResp(BaseResp baseResp) {
        if (baseResp.getType() == ConstantsAPI.COMMAND_SENDAUTH && baseResp.errCode == BaseResp.ErrCode.ERR_OK) {
            LoginActivity.loginActivity.authResult(((SendAuth.Resp) baseResp).code);
        }
        finish();
    }
}
