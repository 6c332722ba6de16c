package com.cytatix.wodada.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.cytatix.wodada.MainActivity;
import com.cytatix.wodada.base.BaseConfig;
import com.cytatix.wodada.http.ApiConstant;
import com.cytatix.wodada.ui.activity.TxWebViewActivity;
import com.cytatix.wodada.ui.activity.WebViewActivity;
import com.cytatix.wodada.ui.activity.member.SmsRechargeActivity;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;

/**
 * 微信支付回调: WeChat opens it with the result of a payment (errCode 0 paid, -1 error, -2
 * cancelled). The result goes to the screen that started the payment, known by
 * BaseConfig.getPaytype(): "smsrecharge" SmsRechargeActivity, "webviewpay" the web page (a
 * TxWebViewActivity, which is only ever opened above a WebViewActivity, when one is open; else
 * the WebViewActivity), anything else ("storerenzheng") MainActivity.
 */
public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {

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
        if (baseResp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
            switch (BaseConfig.getPaytype()) {
                case "smsrecharge":
                    SmsRechargeActivity.smsRechargeActivity.payResult(baseResp.errCode, baseResp.errStr);
                    break;
                case "webviewpay":
                    TxWebViewActivity txWebViewActivity = TxWebViewActivity.TxWebViewActivity_2;
                    if (txWebViewActivity != null && !txWebViewActivity.isFinishing() && !txWebViewActivity.isDestroyed()) {
                        txWebViewActivity.payResult(baseResp.errCode, baseResp.errStr);
                    } else {
                        WebViewActivity.webViewActivity.payResult(baseResp.errCode, baseResp.errStr);
                    }
                    break;
                default:
                    MainActivity.mainActivity.payResult(baseResp.errCode, baseResp.errStr);
                    break;
            }
        }
        finish();
    }
}
