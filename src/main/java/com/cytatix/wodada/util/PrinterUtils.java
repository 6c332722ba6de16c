/*
 * Holds ESC/POS command bytes for a receipt printer and lays out text lines to the paper's
 * character width. selectCommand writes the commands straight to a stream. The layout methods only
 * build strings, measured by textWidth and padded with spaces so each row fills lineWidth, which
 * setPrinterSize picks.
 */
package com.cytatix.wodada.util;

import android.content.Context;

import java.io.IOException;
import java.io.OutputStream;

/**
 * 小票打印机（ESC/POS）指令与排版
 * 58mm纸每行32个字符宽，80mm纸每行48个字符宽；汉字等非ASCII字符占两个字符宽（GB2312下为两个字节）。
 */
public class PrinterUtils {

    /**
     * 复位打印机 ESC @
     */
    public static final byte[] RESET = {0x1b, 0x40};

    /**
     * 默认行间距 ESC 2
     */
    public static final byte[] LINE_SPACING_DEFAULT = {0x1b, 0x32};

    /**
     * 左对齐 ESC a 0
     */
    public static final byte[] ALIGN_LEFT = {0x1b, 0x61, 0x00};

    /**
     * 居中对齐 ESC a 1
     */
    public static final byte[] ALIGN_CENTER = {0x1b, 0x61, 0x01};

    /**
     * 倍宽倍高 GS ! 0x11
     */
    public static final byte[] LARGE = {0x1d, 0x21, 0x11};

    /**
     * 正常大小 GS ! 0
     */
    public static final byte[] NORMAL = {0x1d, 0x21, 0x00};

    /**
     * 加粗 ESC E 1
     */
    public static final byte[] BOLD = {0x1b, 0x45, 0x01};

    /**
     * 取消加粗 ESC E 0
     */
    public static final byte[] BOLD_CANCEL = {0x1b, 0x45, 0x00};

    /**
     * 走纸后切纸 GS V 66 0
     */
    private static final byte[] CUT_PAPER = {0x1d, 0x56, 0x42, 0x00};

    private static final int LINE_WIDTH_58 = 32;
    private static final int LINE_WIDTH_80 = 48;

    private Context context;
    private OutputStream outputStream;
    private boolean isconnected;
    /**
     * Characters per line used by printTwoData and printThreeData; it stays at the 58 mm width
     * until setPrinterSize changes it.
     */
    private int lineWidth = LINE_WIDTH_58;

    public void setContext(Context context) {
        this.context = context;
    }

    public void setOutputStream(OutputStream outputStream) {
        this.outputStream = outputStream;
    }

    public OutputStream getOutputStream() {
        return outputStream;
    }

    public void setIsconnected(boolean isconnected) {
        this.isconnected = isconnected;
    }

    /**
     * 纸宽
     *
     * @param size 0：58mm；1：80mm
     */
    public void setPrinterSize(int size) {
        // Any size other than 1 falls back to 58 mm.
        lineWidth = size == 1 ? LINE_WIDTH_80 : LINE_WIDTH_58;
    }

    /**
     * 发送指令
     */
    public static void selectCommand(OutputStream outputStream, byte[] command) throws IOException {
        outputStream.write(command);
        // Flushes so any buffered bytes of the command go out before the call returns.
        outputStream.flush();
    }

    /**
     * 切纸指令
     */
    public static byte[] getCutPaperByte() {
        return CUT_PAPER;
    }

    /**
     * 两列：左边靠左，右边靠右，占满一行
     */
    public String printTwoData(String leftText, String rightText) {
        // At 32 columns, "合计" (width 4) and "12.50" (width 5) get 23 spaces between them. If the
        // texts are wider than the line, spaces still adds one and the line runs over.
        int space = lineWidth - textWidth(leftText) - textWidth(rightText);
        return leftText + spaces(space) + rightText;
    }

    /**
     * 三列：左边靠左，中间居中，右边靠右，占满一行
     */
    public String printThreeData(String leftText, String middleText, String rightText) {
        int leftWidth = textWidth(leftText);
        int middleWidth = textWidth(middleText);
        int rightWidth = textWidth(rightText);
        // Centres the middle text on the whole line, then pads the left text up to it. At 32
        // columns with three texts of width 4, leftSpace = (32 - 4) / 2 - 4 = 10 and rightSpace =
        // 32 - 4 - 10 - 4 - 4 = 10.
        int leftSpace = (lineWidth - middleWidth) / 2 - leftWidth;
        if (leftSpace < 1) {
            leftSpace = 1;
        }
        // Whatever is left goes to the right gap; a zero or negative result still yields one space
        // through spaces.
        int rightSpace = lineWidth - leftWidth - leftSpace - middleWidth - rightWidth;
        return leftText + spaces(leftSpace) + middleText + spaces(rightSpace) + rightText;
    }

    /**
     * 打印宽度：ASCII占1，其他字符占2
     */
    private static int textWidth(String text) {
        int width = 0;
        for (int i = 0; i < text.length(); i++) {
            // Counts per UTF-16 char: below 0x80 is one column, anything else is two.
            width += text.charAt(i) < 0x80 ? 1 : 2;
        }
        return width;
    }

    /**
     * n个空格，至少一个
     */
    private static String spaces(int n) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < Math.max(n, 1); i++) {
            sb.append(' ');
        }
        return sb.toString();
    }
}
