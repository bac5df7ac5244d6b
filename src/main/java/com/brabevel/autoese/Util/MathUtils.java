/*
 * Lenient integer parsing helper.
 */
package com.brabevel.autoese.Util;

public class MathUtils {

    //解析整数，空或非法输入返回0
    public static int parseInt(String value) {
        try {
            // A null value makes trim throw, landing on zero too; " 42 " trims to 42.
            return Integer.parseInt(value.trim());
        } catch (Exception e) {
            return 0;
        }
    }
}
