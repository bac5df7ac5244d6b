// Stand-in for the maker's view SDK: the pick callback of its popup and bottom lists.
package com.brabevel.yyviewsdklibrary.Dialog.interfaces;

public interface OnSelectListener {
    void onSelect(int position, String item);
}
