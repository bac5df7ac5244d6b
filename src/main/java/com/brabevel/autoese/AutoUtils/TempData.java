/*
 * Holds the command being edited in static fields shared by AutoUtils, which fills them before
 * opening the editor, and the editor that reads them; the defaults describe an empty command that
 * runs once.
 */
package com.brabevel.autoese.AutoUtils;

import com.brabevel.autoese.Bean.SQL.ActionBean;
import com.brabevel.autoese.Bean.SQL.ExecuteBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 正在编辑的指令
 */
public class TempData {
    public static String mAutoID = "";
    public static String mAutoName = "";
    public static int mRepeat = 1;
    public static List<ExecuteBean> mExecuteBeanList = new ArrayList<>();
    public static List<ActionBean> mActionList = new ArrayList<>();
}
