/*
 * Renders a tree of store nodes as nested lists. Each row binds one NodeListData and puts a new
 * adapter of this same class inside it for the node's children, so fillData draws the tree by
 * recursion. A node's checked state is mirrored into the static
 * StoreReportFragment.nodeListSelector map, keyed by ss_id with ss_name as the value. Taps on a
 * child's expand or check area flip that child's flags and rebind it. Taps on top-level rows go to
 * whatever item-child listener the owner sets.
 */
package com.cytatix.wodada.ui.Adapter;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import cn.bingoogolapple.androidcommon.adapter.BGAOnItemChildClickListener;
import cn.bingoogolapple.androidcommon.adapter.BGARecyclerViewAdapter;
import cn.bingoogolapple.androidcommon.adapter.BGAViewHolderHelper;

import com.cytatix.wodada.R;
import com.cytatix.wodada.bean.NodeListData;
import com.cytatix.wodada.ui.fragment.StoreReportFragment;

import java.util.List;

public class ReportStoreNodeListAdapter extends BGARecyclerViewAdapter<NodeListData> {

    public ReportStoreNodeListAdapter(RecyclerView recyclerView) {
        super(recyclerView, R.layout.item_node_list);
    }

    @Override
    protected void fillData(BGAViewHolderHelper helper, final int position, final NodeListData model) {
        helper.setText(R.id.tv_nickname,model.getSs_name());
        // Vertical scrolling is turned off for the nested child list, so drag gestures are left to
        // the enclosing list.
        final LinearLayoutManager linearLayoutManager7 = new LinearLayoutManager(mContext) {
            @Override
            public boolean canScrollVertically() {
                //禁止RecyclerView滑动
                return false;
            }
        };
        RecyclerView recSubnode = helper.getView(R.id.rec_subnode);
        recSubnode.setLayoutManager(linearLayoutManager7);
        // The child adapter is this same class, so children bind through this fillData and nest
        // their own children in turn, as deep as the subjson lists go.
        final ReportStoreNodeListAdapter storeNodeListAdapter = new ReportStoreNodeListAdapter(recSubnode);
        recSubnode.setAdapter(storeNodeListAdapter);
        helper.setChecked(R.id.cb_check,model.isIschecked());
        // The selector is updated on every bind, so the map follows the flag as rows are drawn.
        if( model.isIschecked() ){
            StoreReportFragment.nodeListSelector.put(model.getSs_id(), model.getSs_name());
        }else {
            StoreReportFragment.nodeListSelector.remove(model.getSs_id());
        }
        // isopen sets both whether the subtree is visible and which way the arrow points, up when
        // open and down when closed.
        if( model.isIsopen() ){
            helper.setVisibility(R.id.rec_subnode,View.VISIBLE);
            helper.setImageResource(R.id.iv_more,R.mipmap.xingcheng_jiantouup_icon);
        }else {
            helper.setVisibility(R.id.rec_subnode,View.GONE);
            helper.setImageResource(R.id.iv_more,R.mipmap.xingcheng_jiantoudown_icon);
        }
        // getSubjson is dereferenced without a null check, here and in applyChecked, so every node
        // needs a list, and a leaf's list is empty.
        List<NodeListData> nodeListData = model.getSubjson();
        if(nodeListData.size()>0){
            helper.setVisibility(R.id.iv_more,View.VISIBLE);

            // The parent's check state is copied onto every descendant and recorded in the
            // selector. A child's own toggle lasts only until the parent row is bound again.
            applyChecked(nodeListData, model.isIschecked());
            storeNodeListAdapter.setData(nodeListData);
        }else {
            // A leaf hides both its sublist and its arrow, and its child adapter gets no data.
            helper.setVisibility(R.id.rec_subnode,View.GONE);
            helper.setVisibility(R.id.iv_more,View.GONE);
            storeNodeListAdapter.setData(null);
        }
        // Both areas are registered as clickable children. For nested rows the parent's listener
        // below handles them; top-level rows report them to the owner's listener.
        helper.setItemChildClickListener(R.id.ll_itemsub);
        helper.setItemChildClickListener(R.id.ll_check);
        storeNodeListAdapter.setOnItemChildClickListener(new BGAOnItemChildClickListener() {
            @Override
            public void onItemChildClick(ViewGroup parent, View childView, int position) {
                switch (childView.getId()){
                    case R.id.ll_itemsub:
                       List<NodeListData> listData = storeNodeListAdapter.getData();
                        // Toggles expansion; the rebind at the end of this listener shows or hides
                        // that child's subtree.
                        if(listData.get(position).isIsopen()){
                            listData.get(position).setIsopen(false);

                        }else {
                            listData.get(position).setIsopen(true);
                        }
                        break;
                    case R.id.ll_check:
                        List<NodeListData> listData1 = storeNodeListAdapter.getData();
                        // Toggles the check. The rebind runs fillData for the child, which copies
                        // the new flag to all of its descendants and updates the selector.
                        if(listData1.get(position).isIschecked()){
                            listData1.get(position).setIschecked(false);

                        }else {
                            listData1.get(position).setIschecked(true);
                        }
                        break;
                }
                // Only the tapped child row is rebound, whichever branch ran.
                storeNodeListAdapter.notifyItemChanged(position);
            }
        });
    }

    /**
     * Depth-first walk that sets the flag on every node and adds it to or removes it from the
     * selector. For example, if checked is true and node A has a child B, both A and B become
     * checked and both ss_ids are put in the map.
     */
    private static void applyChecked(List<NodeListData> list, boolean checked) {
        for (NodeListData node : list) {
            node.setIschecked(checked);
            if (checked) {
                StoreReportFragment.nodeListSelector.put(node.getSs_id(), node.getSs_name());
            } else {
                StoreReportFragment.nodeListSelector.remove(node.getSs_id());
            }
            applyChecked(node.getSubjson(), checked);
        }
    }

}
