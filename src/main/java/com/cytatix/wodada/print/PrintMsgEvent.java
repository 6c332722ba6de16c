package com.cytatix.wodada.print;

/**
 * EventBus event of the printing code. Type 2 carries a message for the user (shown as a toast).
 */
public class PrintMsgEvent {
    public int type;
    public String msg;

    public PrintMsgEvent(int type, String msg) {
        this.type = type;
        this.msg = msg;
    }
}
