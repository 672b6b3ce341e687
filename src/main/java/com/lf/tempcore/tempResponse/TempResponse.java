package com.lf.tempcore.tempResponse;

/**
 * the server's envelope: flag 1 is success, msg a message for the user
 */
public class TempResponse {
    private int flag;
    private String msg;

    public int getFlag() {
        return flag;
    }

    public String getMsg() {
        return msg;
    }
}
