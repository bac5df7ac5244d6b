// Stand-in for BluetoothKit's SearchRequest: a row of LE and classic scans; only their total time
// (in milliseconds) is kept.
package com.inuker.bluetooth.library.search;

public class SearchRequest {
    private final int mDuration;

    private SearchRequest(int duration) {
        mDuration = duration;
    }

    public int getDuration() {
        return mDuration;
    }

    public static class Builder {
        private int mDuration;

        public Builder searchBluetoothLeDevice(int duration, int times) {
            mDuration += duration * times;
            return this;
        }

        public Builder searchBluetoothLeDevice(int duration) {
            return searchBluetoothLeDevice(duration, 1);
        }

        public Builder searchBluetoothClassicDevice(int duration) {
            mDuration += duration;
            return this;
        }

        public SearchRequest build() {
            return new SearchRequest(mDuration);
        }
    }
}
