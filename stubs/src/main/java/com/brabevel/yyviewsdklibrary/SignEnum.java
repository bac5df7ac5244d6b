// Stand-in for the maker's view SDK: the app-signature keys that YYSDK.isRightSign checks.
package com.brabevel.yyviewsdklibrary;

public enum SignEnum {
    hao
}
