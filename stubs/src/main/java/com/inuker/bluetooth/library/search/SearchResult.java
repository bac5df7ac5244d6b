// Stand-in for BluetoothKit's SearchResult: one device found by a search.
package com.inuker.bluetooth.library.search;

public class SearchResult {
    private final String mName;

    public SearchResult(String name) {
        mName = name;
    }

    public String getName() {
        return mName;
    }
}
