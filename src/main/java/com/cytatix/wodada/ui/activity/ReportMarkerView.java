package com.cytatix.wodada.ui.activity;

import android.content.Context;
import android.widget.TextView;

import com.cytatix.wodada.R;
import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;
import com.github.mikephil.charting.highlight.Highlight;

import java.util.ArrayList;
import java.util.List;

/**
 * 报表图表的提示框: shows the tip of the picked entry. Tip i belongs to the entry at x = i (grouped
 * bars sit at i + a fraction); an entry without a tip shows its x label.
 */
public class ReportMarkerView extends MarkerView {

    private TextView tvContent;
    private IAxisValueFormatter xAxisValueFormatter;
    private List<String> markTipArray = new ArrayList<>();

    public ReportMarkerView(Context context, int layoutResource, IAxisValueFormatter xAxisValueFormatter) {
        super(context, layoutResource);
        this.xAxisValueFormatter = xAxisValueFormatter;
        tvContent = findViewById(R.id.tvContent);
    }

    public void setMarkTipArray(List<String> markTipArray) {
        this.markTipArray = markTipArray;
    }

    @Override
    public void refreshContent(Entry e, Highlight highlight) {
        int index = (int) e.getX();
        if (index >= 0 && index < markTipArray.size()) {
            tvContent.setText(markTipArray.get(index));
        } else {
            tvContent.setText(xAxisValueFormatter.getFormattedValue(e.getX(), null));
        }
        super.refreshContent(e, highlight);
    }
}
