/*
 * Turns one receipt JSON into ESC/POS bytes and queues them for the Bluetooth printer.
 * onHandleIntent maps the action to a paper size, and printReceipt builds the bytes from
 * PrintUtil.Printjson with getReceiptBytes. It then passes them to PrintQueue.add, which sends
 * them on this service's worker thread. Bad JSON or an encoding failure becomes a type 2
 * PrintMsgEvent instead of a print. Printjson is read when the intent is handled, not when it is
 * sent.
 */
package com.cytatix.wodada.service;

import android.app.IntentService;
import android.content.Intent;

import com.cytatix.wodada.print.PrintMsgEvent;
import com.cytatix.wodada.print.PrintQueue;
import com.cytatix.wodada.print.PrintUtil;
import com.cytatix.wodada.util.PrinterUtils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import de.greenrobot.event.EventBus;

/**
 * 蓝牙打印服务: prints the receipt JSON of PrintUtil.Printjson on the default Bluetooth printer,
 * through PrintQueue. Action "action_print_58" prints for 58 mm paper, "action_print_80" for
 * 80 mm. The receipt is laid out as the WiFi receipts are (storename, title, subtitle, the rows
 * of group[0], end).
 */
public class BtService extends IntentService {

    private static final String ACTION_PRINT_58 = "action_print_58";
    private static final String ACTION_PRINT_80 = "action_print_80";

    public BtService() {
        super("BtService");
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        // Calling equals on the constant keeps a null action from throwing. Any action other than
        // these two prints nothing.
        if (ACTION_PRINT_58.equals(intent.getAction())) {
            printReceipt(0);
        } else if (ACTION_PRINT_80.equals(intent.getAction())) {
            printReceipt(1);
        }
    }

    /**
     * @param printerSize 0 为58mm, 1 为80mm
     */
    private void printReceipt(int printerSize) {
        try {
            // Any JSON or encoding error is thrown here, before anything is queued, so a malformed
            // receipt never reaches the printer.
            byte[] bytes = getReceiptBytes(PrintUtil.Printjson, printerSize);
            // add blocks while it connects and writes. That is acceptable because IntentService
            // runs onHandleIntent on a worker thread and handles intents one at a time.
            PrintQueue.getQueue(getApplicationContext()).add(bytes);
        } catch (JSONException e) {
            e.printStackTrace();
            // Both failure kinds post the same message, so the user cannot tell a malformed
            // receipt from an encoding failure.
            EventBus.getDefault().post(new PrintMsgEvent(2, "打印数据有误"));
        } catch (IOException e) {
            e.printStackTrace();
            EventBus.getDefault().post(new PrintMsgEvent(2, "打印数据有误"));
        }
    }

    /**
     * The ESC/POS bytes of one receipt, text in GB2312.
     */
    private byte[] getReceiptBytes(String printjson, int printerSize) throws JSONException, IOException {
        PrinterUtils printerUtils = new PrinterUtils();
        printerUtils.setPrinterSize(printerSize);
        // The separator is longer on 80 mm paper so that it spans the wider line.
        byte[] linedata = "- - - - - - - - - - - - - - - - - \n".getBytes("GB2312");
        if (printerSize == 1) {
            linedata = "- - - - - - - - - - - - - - - - - - - - - -\n".getBytes("GB2312");
        }

        // getString and getJSONArray throw when storename, title, subtitle, end or group is
        // missing, so all five keys are required. title and subtitle may be empty strings. An
        // empty group array also fails, at getJSONObject(0).
        JSONObject jsonObject = new JSONObject(printjson);
        String storename = jsonObject.getString("storename");
        String title = jsonObject.getString("title");//标题
        String subtitle = jsonObject.getString("subtitle");//子标题
        String end = jsonObject.getString("end");
        JSONArray ary = jsonObject.getJSONArray("group");
        // Only the first element of "group" is printed; each of its keys is a section of rows.
        JSONObject mapJSON = ary.getJSONObject(0);

        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        OutputStream outputStream = byteArrayOutputStream;
        // RESET comes first so that size, alignment and bold set for an earlier receipt do not
        // carry over.
        PrinterUtils.selectCommand(outputStream, PrinterUtils.RESET);//复位打印机
        PrinterUtils.selectCommand(outputStream, PrinterUtils.LINE_SPACING_DEFAULT);//默认行间距
        PrinterUtils.selectCommand(outputStream, PrinterUtils.ALIGN_CENTER);
        // Only the store name prints LARGE. Title and subtitle each switch to NORMAL before
        // printing, and an empty one is skipped without a blank line.
        PrinterUtils.selectCommand(outputStream, PrinterUtils.LARGE);
        outputStream.write((storename + "\n").getBytes("GB2312"));
        if (!title.equals("")) {
            PrinterUtils.selectCommand(outputStream, PrinterUtils.ALIGN_CENTER);
            PrinterUtils.selectCommand(outputStream, PrinterUtils.NORMAL);
            outputStream.write((title + "\n").getBytes("GB2312"));
        }
        if (!subtitle.equals("")) {
            PrinterUtils.selectCommand(outputStream, PrinterUtils.ALIGN_CENTER);
            PrinterUtils.selectCommand(outputStream, PrinterUtils.NORMAL);
            outputStream.write((subtitle + "\n").getBytes("GB2312"));
        }
        PrinterUtils.selectCommand(outputStream, PrinterUtils.NORMAL);
        PrinterUtils.selectCommand(outputStream, PrinterUtils.ALIGN_LEFT);

        // Each key of the group object is one section, opened by a separator line. The key's name
        // itself is never printed.
        Iterator<String> iterator = mapJSON.keys();
        while (iterator.hasNext()) {
            PrinterUtils.selectCommand(outputStream, PrinterUtils.ALIGN_CENTER);
            PrinterUtils.selectCommand(outputStream, PrinterUtils.BOLD_CANCEL);
            PrinterUtils.selectCommand(outputStream, PrinterUtils.NORMAL);
            outputStream.write(linedata);
            JSONArray rows = mapJSON.getJSONArray(iterator.next());
            for (int i = 0; i < rows.length(); i++) {
                JSONObject row = rows.getJSONObject(i);
                // "column" gives the row's layout (1, 2 or 3 columns); "style" is "large" or
                // "strong"; "title" is printed centred on its own line. The other keys are the
                // cells: 1 column prints the key, 2 columns key and value, 3 columns the first
                // three keys.
                int column = row.optInt("column");
                // A style other than large or strong, or no style, gives normal non-bold text,
                // since optString returns an empty string for a missing key.
                boolean islarge = "large".equals(row.optString("style"));
                boolean isstrong = "strong".equals(row.optString("style"));
                List<String> cells = new ArrayList<>();
                Iterator<String> keys = row.keys();
                while (keys.hasNext()) {
                    String key = keys.next();
                    // toString turns numbers and booleans into text, so cell values need not be
                    // JSON strings.
                    String value = row.get(key).toString();
                    // Bold and size are set before every key and cleared after it. The row's style
                    // applies to each cell and never leaks into the next row.
                    PrinterUtils.selectCommand(outputStream, isstrong ? PrinterUtils.BOLD : PrinterUtils.BOLD_CANCEL);
                    PrinterUtils.selectCommand(outputStream, islarge ? PrinterUtils.LARGE : PrinterUtils.NORMAL);
                    // The three layout keys never print as cells. A title prints only when it is
                    // non-empty.
                    if (key.equals("column") || key.equals("title") || key.equals("style")) {
                        if (key.equals("title") && value.length() > 0) {
                            PrinterUtils.selectCommand(outputStream, PrinterUtils.ALIGN_CENTER);
                            outputStream.write((value + "\n").getBytes("GB2312"));
                        }
                    } else if (column <= 1) {
                        PrinterUtils.selectCommand(outputStream, PrinterUtils.ALIGN_CENTER);
                        outputStream.write((key + "\n").getBytes("GB2312"));
                    } else if (column == 2) {
                        PrinterUtils.selectCommand(outputStream, PrinterUtils.ALIGN_CENTER);
                        // Every key-value pair of a 2-column row becomes its own line, so a row
                        // with three cells prints three lines.
                        outputStream.write((printerUtils.printTwoData(key, value) + "\n").getBytes("GB2312"));
                    } else {
                        // Any column value above 2 collects keys for one 3-column line instead of
                        // printing at once.
                        cells.add(key);
                    }
                    PrinterUtils.selectCommand(outputStream, PrinterUtils.BOLD_CANCEL);
                    PrinterUtils.selectCommand(outputStream, PrinterUtils.NORMAL);
                }
                // The line prints after all of the row's keys are read and uses only the first
                // three collected. For example, a row with column 3 and four cell keys prints one
                // line of the first three. With fewer than three cells, only the title, if any,
                // prints.
                if (cells.size() >= 3) {
                    PrinterUtils.selectCommand(outputStream, PrinterUtils.ALIGN_CENTER);
                    outputStream.write((printerUtils.printThreeData(cells.get(0), cells.get(1), cells.get(2)) + "\n").getBytes("GB2312"));
                }
            }
        }
        // The footer is normal, non-bold, centred text: a separator, then the end text between
        // line breaks.
        PrinterUtils.selectCommand(outputStream, PrinterUtils.BOLD_CANCEL);
        PrinterUtils.selectCommand(outputStream, PrinterUtils.NORMAL);
        PrinterUtils.selectCommand(outputStream, PrinterUtils.ALIGN_CENTER);
        outputStream.write(linedata);
        outputStream.write(("\n" + end + "\n").getBytes("GB2312"));
        outputStream.write(0x55);
        // The cut command is the last byte sequence of the receipt.
        outputStream.write(PrinterUtils.getCutPaperByte());
        return byteArrayOutputStream.toByteArray();
    }
}
