// Stand-in for Android-PickerView's OptionsPickerView: a working one-column picker shown as a dialog with a wheel (NumberPicker); 确定 hands the picked index to the listener.
package com.bigkoo.pickerview;

import android.app.AlertDialog;
import android.content.Context;
import android.view.View;
import android.widget.NumberPicker;

import java.util.List;

public class OptionsPickerView {

    public interface OnOptionsSelectListener {
        void onOptionsSelect(int options1, int options2, int options3, View v);
    }

    private final Context context;
    private final OnOptionsSelectListener optionsSelectListener;
    private final String titleText;
    private int selectedOption;
    private List<?> options;
    private AlertDialog dialog;

    private OptionsPickerView(Builder builder) {
        context = builder.context;
        optionsSelectListener = builder.optionsSelectListener;
        titleText = builder.titleText;
        selectedOption = builder.option1;
    }

    public void setPicker(List<?> optionsItems) {
        options = optionsItems;
    }

    /**
     * Shows the options on a wheel that starts at the last picked one (at first the builder's setSelectOptions).
     */
    public void show() {
        // A platform NumberPicker inside an AlertDialog takes the place of the library's own wheel
        // view and bottom dialog.
        final NumberPicker wheel = new NumberPicker(context);
        wheel.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
        int count = options == null ? 0 : options.size();
        if (count > 0) {
            String[] labels = new String[count];
            for (int i = 0; i < count; i++) {
                labels[i] = String.valueOf(options.get(i));
            }
            wheel.setMinValue(0);
            wheel.setMaxValue(count - 1);
            wheel.setDisplayedValues(labels);
            wheel.setWrapSelectorWheel(false);
            wheel.setValue(Math.max(0, Math.min(selectedOption, count - 1)));
        }
        final int optionCount = count;
        dialog = new AlertDialog.Builder(context)
                .setTitle(titleText)
                .setView(wheel)
                .setNegativeButton("取消", null)
                .setPositiveButton("确定", (d, which) -> {
                    if (optionCount > 0 && optionsSelectListener != null) {
                        selectedOption = wheel.getValue();
                        optionsSelectListener.onOptionsSelect(selectedOption, 0, 0, dialog.getButton(which));
                    }
                })
                .create();
        dialog.show();
    }

    public static class Builder {

        private final Context context;
        private final OnOptionsSelectListener optionsSelectListener;
        private String titleText;
        private int option1;

        public Builder(Context context, OnOptionsSelectListener listener) {
            this.context = context;
            this.optionsSelectListener = listener;
        }

        public Builder setTitleText(String textContentTitle) {
            this.titleText = textContentTitle;
            return this;
        }

        // The wheel keeps the platform's text size, divider and spacing.
        public Builder setContentTextSize(int textSizeContent) {
            return this;
        }

        public Builder setDividerColor(int dividerColor) {
            return this;
        }

        public Builder setLineSpacingMultiplier(float lineSpacingMultiplier) {
            return this;
        }

        public Builder setSelectOptions(int option1) {
            this.option1 = option1;
            return this;
        }

        public OptionsPickerView build() {
            return new OptionsPickerView(this);
        }
    }
}
