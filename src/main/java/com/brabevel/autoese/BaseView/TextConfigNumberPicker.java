/*
 * Shows the two-digit labels "00" up to the max from XML and converts between those labels and the
 * picker's int value.
 */
package com.brabevel.autoese.BaseView;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.NumberPicker;

import java.util.Locale;

/**
 * 两位数的时间滚轮：0 到 android:max（默认59），显示 "00".."59"
 */
public class TextConfigNumberPicker extends NumberPicker {

    public TextConfigNumberPicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        // max is read from the android namespace of the XML attributes and defaults to 59; a max
        // of 23 gives the 24 labels "00" to "23".
        int max = attrs.getAttributeIntValue("http://schemas.android.com/apk/res/android", "max", 59);
        String[] values = new String[max + 1];
        for (int i = 0; i <= max; i++) {
            values[i] = String.format(Locale.US, "%02d", i);
        }
        setMinValue(0);
        setMaxValue(max);
        setDisplayedValues(values);
        // Keeps the picker's inner text field from taking focus, so its values are chosen by
        // scrolling rather than typing.
        setDescendantFocusability(FOCUS_BLOCK_DESCENDANTS);
    }

    //显示某个值，如 "08"
    public void showValue(String value) {
        // A label with a leading zero such as " 08 " parses to 8 after trimming; text that is not
        // a number throws NumberFormatException.
        setValue(Integer.parseInt(value.trim()));
    }

    //当前值，两位数，如 "08"
    public String getNowValue() {
        return String.format(Locale.US, "%02d", getValue());
    }
}
