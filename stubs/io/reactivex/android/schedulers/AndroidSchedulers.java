// Stand-in for io.reactivex.android.schedulers.AndroidSchedulers (RxAndroid): mainThread() is a scheduler that posts
// to the main Looper.
package io.reactivex.android.schedulers;

import android.os.Handler;
import android.os.Looper;

import io.reactivex.Scheduler;
import io.reactivex.schedulers.Schedulers;

public final class AndroidSchedulers {
    public static Scheduler mainThread() {
        // A new scheduler on each call, unlike RxAndroid's one shared main-thread scheduler.
        return Schedulers.from(task -> new Handler(Looper.getMainLooper()).post(task));
    }
}
