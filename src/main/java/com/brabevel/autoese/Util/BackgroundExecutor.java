/*
 * Gives all background work one shared thread pool and a helper that runs code on the main thread,
 * inline when already there.
 */
package com.brabevel.autoese.Util;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * 后台线程池（所有后台任务共用），以及回到主线程执行
 */
public class BackgroundExecutor {
    /**
     * A cached pool reuses idle threads and creates new ones on demand, so tasks never queue
     * behind each other.
     */
    private static final ExecutorService mExecutor = Executors.newCachedThreadPool();

    public static void execute(Runnable runnable) {
        mExecutor.execute(runnable);
    }

    public static void runOnMain(Runnable runnable) {
        // On the main thread the runnable runs synchronously before this method returns; from any
        // other thread it is only posted and runs later.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            runnable.run();
        } else {
            new Handler(Looper.getMainLooper()).post(runnable);
        }
    }
}
