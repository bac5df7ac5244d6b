// Stand-in for BluetoothKit's BluetoothClient (a device, not rebuilt): a search finds nothing; it
// starts, and stops when the request's time is up or on stopSearch().
package com.inuker.bluetooth.library;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.inuker.bluetooth.library.search.SearchRequest;
import com.inuker.bluetooth.library.search.response.SearchResponse;

public class BluetoothClient {
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private SearchResponse mResponse;
    private final Runnable mStop = () -> takeResponse().onSearchStopped();

    public BluetoothClient(Context context) {
    }

    private SearchResponse takeResponse() {
        SearchResponse response = mResponse;
        mResponse = null;
        return response;
    }

    public void search(SearchRequest request, SearchResponse response) {
        stopSearch();
        mResponse = response;
        response.onSearchStarted();
        mHandler.postDelayed(mStop, request.getDuration());
    }

    public void stopSearch() {
        if (mResponse != null) {
            mHandler.removeCallbacks(mStop);
            takeResponse().onSearchCanceled();
        }
    }
}
