// Stand-in for the BGA adapter library's child click listener: called with the RecyclerView, the clicked child view and its row position.
package cn.bingoogolapple.androidcommon.adapter;

import android.view.View;
import android.view.ViewGroup;

public interface BGAOnItemChildClickListener {

    void onItemChildClick(ViewGroup parent, View childView, int position);
}
