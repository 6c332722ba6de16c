// Stand-in for the BGA adapter library's RecyclerView adapter: a working adapter over a list of models; subclasses bind each row in fillData.
package cn.bingoogolapple.androidcommon.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

public abstract class BGARecyclerViewAdapter<M> extends RecyclerView.Adapter<BGARecyclerViewAdapter.ViewHolder> {

    protected final int mItemLayoutId;
    protected Context mContext;
    protected List<M> mData = new ArrayList<>();
    protected RecyclerView mRecyclerView;
    protected BGAOnRVItemClickListener mOnRVItemClickListener;
    protected BGAOnItemChildClickListener mOnItemChildClickListener;

    public BGARecyclerViewAdapter(RecyclerView recyclerView, int itemLayoutId) {
        mRecyclerView = recyclerView;
        mContext = recyclerView.getContext();
        mItemLayoutId = itemLayoutId;
    }

    /**
     * Fills one row from its model.
     */
    protected abstract void fillData(BGAViewHolderHelper helper, int position, M model);

    /**
     * Called once for each new row, before it is first filled; a subclass may set its child click listeners here.
     */
    protected void setItemChildListener(BGAViewHolderHelper helper, int viewType) {
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(mItemLayoutId, parent, false);
        ViewHolder holder = new ViewHolder(itemView, new BGAViewHolderHelper(this, mRecyclerView, itemView));
        setItemChildListener(holder.mHelper, viewType);
        return holder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        fillData(holder.mHelper, position, getItem(position));
    }

    public M getItem(int position) {
        return mData.get(position);
    }

    public List<M> getData() {
        return mData;
    }

    /**
     * Replaces the rows by this list (kept, not copied); null or an empty list empties the list the adapter holds.
     */
    public void setData(List<M> data) {
        if (data != null && !data.isEmpty()) {
            mData = data;
        } else {
            mData.clear();
        }
        notifyDataSetChanged();
    }

    /**
     * Appends the models after the current rows.
     */
    public void addMoreData(List<M> data) {
        if (data != null && !data.isEmpty()) {
            int start = mData.size();
            mData.addAll(start, data);
            notifyItemRangeInserted(start, data.size());
        }
    }

    public void addItem(int position, M model) {
        mData.add(position, model);
        notifyItemInserted(position);
    }

    public void setItem(int position, M model) {
        mData.set(position, model);
        notifyItemChanged(position);
    }

    public void removeItem(int position) {
        mData.remove(position);
        notifyItemRemoved(position);
    }

    public void clear() {
        mData.clear();
        notifyDataSetChanged();
    }

    public void setOnRVItemClickListener(BGAOnRVItemClickListener onRVItemClickListener) {
        mOnRVItemClickListener = onRVItemClickListener;
    }

    public void setOnItemChildClickListener(BGAOnItemChildClickListener onItemChildClickListener) {
        mOnItemChildClickListener = onItemChildClickListener;
    }

    /**
     * The row holder: a click on the row goes to the adapter's BGAOnRVItemClickListener, when one is set.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        final BGAViewHolderHelper mHelper;

        ViewHolder(View itemView, BGAViewHolderHelper helper) {
            super(itemView);
            mHelper = helper;
            helper.setViewHolder(this);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            BGAOnRVItemClickListener listener = mHelper.mAdapter.mOnRVItemClickListener;
            int position = getAdapterPosition();
            if (listener != null && position != RecyclerView.NO_POSITION) {
                listener.onRVItemClick(mHelper.mAdapterView, v, position);
            }
        }
    }
}
