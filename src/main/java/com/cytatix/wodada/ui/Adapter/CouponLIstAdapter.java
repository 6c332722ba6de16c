package com.cytatix.wodada.ui.Adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import cn.bingoogolapple.androidcommon.adapter.BGARecyclerViewAdapter;
import cn.bingoogolapple.androidcommon.adapter.BGAViewHolderHelper;

import com.cytatix.wodada.R;
import com.cytatix.wodada.bean.CouponData;

/**
 * 可用优惠券 (coupons of the member at the cashier): check box, value, name and threshold. A tap on
 * a row goes to the OnClickListener with the row's holder, so the screen can set its check box.
 */
public class CouponLIstAdapter extends BGARecyclerViewAdapter<CouponData> {

    public interface OnClickListener {
        void onClick(ViewGroup parent, BGAViewHolderHelper helper, CouponData data, int position);
    }

    private OnClickListener onClickListener;

    public CouponLIstAdapter(RecyclerView recyclerView) {
        super(recyclerView, R.layout.item_coupon_list);
    }

    public void setOnClickListener(OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    @Override
    protected void setItemChildListener(BGAViewHolderHelper helper, int viewType) {
        // The row's root has an id, so the helper finds the row itself.
        View itemView = helper.getView(R.id.ll_coupon_item);
        itemView.setOnClickListener(v -> {
            int position = mRecyclerView.getChildAdapterPosition(itemView);
            if (onClickListener != null && position != RecyclerView.NO_POSITION) {
                onClickListener.onClick(mRecyclerView, helper, getItem(position), position);
            }
        });
    }

    @Override
    protected void fillData(BGAViewHolderHelper helper, int position, CouponData model) {
        helper.setChecked(R.id.cb_check, model.getChecked().equals("1"));
        helper.setText(R.id.tv_coupon_name, model.getC_name());
        // c_type "1" is a discount (c_type_val 折); the others take c_type_val yuan off.
        if (model.getC_type().equals("1")) {
            helper.setText(R.id.tv_coupon_money, model.getC_type_val() + "折");
        } else {
            helper.setText(R.id.tv_coupon_money, "￥" + model.getC_type_val());
        }
        if (Float.valueOf(model.getC_money()) > 0) {
            helper.setText(R.id.tv_coupon_condition, "满" + model.getC_money() + "元可用");
        } else {
            helper.setText(R.id.tv_coupon_condition, "无门槛");
        }
    }

}
