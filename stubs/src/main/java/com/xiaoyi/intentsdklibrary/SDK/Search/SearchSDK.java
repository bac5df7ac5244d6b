// Stand-in for the maker's intent SDK state queries: whether the GPS provider is on.
package com.xiaoyi.intentsdklibrary.SDK.Search;

import android.content.Context;
import android.location.LocationManager;

public class SearchSDK {
    private static final SearchSDK ourInstance = new SearchSDK();

    public static SearchSDK getInstance() {
        return ourInstance;
    }

    private SearchSDK() {
    }

    public boolean getGPSState(Context context) {
        LocationManager lm = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        return lm != null && lm.isProviderEnabled(LocationManager.GPS_PROVIDER);
    }
}
