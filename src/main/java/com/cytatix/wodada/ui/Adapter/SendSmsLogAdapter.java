/*
 * Shows the log of sent member messages: send time, message count, content, member count, coupon
 * names and, for send type "0", the push channel. An action button appears only while state is "0"
 * and the add minute is empty or at most 5. Clicks on that button and on tv_member go to the
 * owner's item-child listener.
 */
package com.cytatix.wodada.ui.Adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import cn.bingoogolapple.androidcommon.adapter.BGARecyclerViewAdapter;
import cn.bingoogolapple.androidcommon.adapter.BGAViewHolderHelper;

import com.cytatix.wodada.R;
import com.cytatix.wodada.bean.SmsLogData;

public class SendSmsLogAdapter extends BGARecyclerViewAdapter<SmsLogData> {

    public SendSmsLogAdapter(RecyclerView recyclerView) {
        super(recyclerView, R.layout.item_send_sms_log);
    }

    @Override
    protected void fillData(BGAViewHolderHelper helper, final int position, SmsLogData model) {
        // Keeps only the first 16 characters of the add time.
        helper.setText(R.id.tv_sendtime,model.getDwns_addtime().substring(0,16));
        // The push count is shown when it is non-empty; otherwise the user count is shown.
        helper.setText(R.id.tv_sendnum,(model.getDwns_push_num().equals("")?model.getDwns_user_num():model.getDwns_push_num())+"条");
        // Send types "2" and "3" show the send content, and every other type shows the title.
        helper.setText(R.id.tv_sendcontent,model.getDwns_sendtype().equals("2")||model.getDwns_sendtype().equals("3")?model.getDwns_send_con():model.getDwns_title());
        helper.setText(R.id.tv_sendvipnum,model.getDwns_user_num()+"位");
        helper.setText(R.id.tv_sendcoupon,model.getDwns_coupon_names().equals("")?"无":model.getDwns_coupon_names());
        if(model.getDwns_sendtype().equals("0")){
            helper.setVisibility(R.id.ll_sendtype, View.VISIBLE);
            // With both SMS content and a title the label reads official account plus SMS template
            // push; with SMS content only, SMS push; otherwise official account push.
            helper.setText(R.id.tv_sendtype,(model.getDwns_sms_content().length()>0&&model.getDwns_title().length()>0)?"公众号+短信模板推送":model.getDwns_sms_content().length()>0?"短信消息推送":"公众号消息推送");
        }else {
            helper.setVisibility(R.id.ll_sendtype, View.GONE);
        }
        if(model.getDwns_state().equals("0")){
            // An empty add minute counts as recent. Otherwise the value is parsed, so "3" shows
            // the button and "6" hides it.
            if(model.getAddminute().equals("")||Integer.valueOf(model.getAddminute())<=5){
                helper.setVisibility(R.id.tv_button, View.VISIBLE);
                helper.setItemChildClickListener( R.id.tv_button);
            }else{
                helper.setVisibility(R.id.tv_button, View.GONE);
            }
        }else {
            helper.setVisibility(R.id.tv_button, View.GONE);
        }
        // tv_member is made clickable on every row, whatever the state.
        helper.setItemChildClickListener( R.id.tv_member);


    }

}
