package com.brabevel.autoese.AD;

/**
 * Callback with a success flag and a message; the shown callers ignore both.
 */
public interface OnBasicListener {
    void result(boolean scuess,String Msg);
}
