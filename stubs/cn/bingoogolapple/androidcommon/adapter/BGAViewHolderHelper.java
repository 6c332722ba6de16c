// Stand-in for the BGA adapter library's view-holder helper: finds a row's views by id (cached) and sets their texts, colours, images and states.
package cn.bingoogolapple.androidcommon.adapter;

import android.support.v4.content.ContextCompat;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Checkable;
import android.widget.ImageView;
import android.widget.TextView;

public class BGAViewHolderHelper implements View.OnClickListener {

    protected final SparseArray<View> mViews = new SparseArray<>();
    protected final ViewGroup mAdapterView;
    protected final View mConvertView;
    protected final BGARecyclerViewAdapter<?> mAdapter;
    protected BGARecyclerViewAdapter.ViewHolder mViewHolder;

    BGAViewHolderHelper(BGARecyclerViewAdapter<?> adapter, ViewGroup adapterView, View convertView) {
        mAdapter = adapter;
        mAdapterView = adapterView;
        mConvertView = convertView;
    }

    void setViewHolder(BGARecyclerViewAdapter.ViewHolder viewHolder) {
        mViewHolder = viewHolder;
    }

    @SuppressWarnings("unchecked")
    public <T extends View> T getView(int viewId) {
        View view = mViews.get(viewId);
        if (view == null) {
            view = mConvertView.findViewById(viewId);
            mViews.put(viewId, view);
        }
        return (T) view;
    }

    public TextView getTextView(int viewId) {
        return getView(viewId);
    }

    public ImageView getImageView(int viewId) {
        return getView(viewId);
    }

    public BGAViewHolderHelper setText(int viewId, CharSequence text) {
        getTextView(viewId).setText(text);
        return this;
    }

    public BGAViewHolderHelper setTextColor(int viewId, int textColor) {
        getTextView(viewId).setTextColor(textColor);
        return this;
    }

    public BGAViewHolderHelper setTextColorRes(int viewId, int textColorResId) {
        getTextView(viewId).setTextColor(ContextCompat.getColor(mConvertView.getContext(), textColorResId));
        return this;
    }

    public BGAViewHolderHelper setBackgroundColor(int viewId, int color) {
        getView(viewId).setBackgroundColor(color);
        return this;
    }

    public BGAViewHolderHelper setBackgroundRes(int viewId, int backgroundResId) {
        getView(viewId).setBackgroundResource(backgroundResId);
        return this;
    }

    public BGAViewHolderHelper setImageResource(int viewId, int imageResId) {
        getImageView(viewId).setImageResource(imageResId);
        return this;
    }

    public BGAViewHolderHelper setVisibility(int viewId, int visibility) {
        getView(viewId).setVisibility(visibility);
        return this;
    }

    public BGAViewHolderHelper setChecked(int viewId, boolean checked) {
        ((Checkable) getView(viewId)).setChecked(checked);
        return this;
    }

    /**
     * A click on this child goes to the adapter's BGAOnItemChildClickListener (looked up at click time),
     * with the row's current position.
     */
    public void setItemChildClickListener(int viewId) {
        getView(viewId).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        BGAOnItemChildClickListener listener = mAdapter.mOnItemChildClickListener;
        if (listener != null && mViewHolder != null) {
            int position = mViewHolder.getAdapterPosition();
            if (position != android.support.v7.widget.RecyclerView.NO_POSITION) {
                listener.onItemChildClick(mAdapterView, v, position);
            }
        }
    }
}
