package com.brabevel.autoese.AD;

/**
 * Callback reporting an operation's outcome as a flag plus message.
 */
public interface OnBasicListener {
    void result(boolean success,String message);
}
