// Stand-in for the maker's view SDK toast helper: a platform Toast, callable from any thread.
package com.brabevel.yyviewsdklibrary.Dialog.util;

import com.brabevel.yyviewsdklibrary.YYSDK;

public class ToastUtil {

    public static void warning(String msg) {
        YYSDK.toast(YYSDK.YToastEnum.warning, msg);
    }
}
