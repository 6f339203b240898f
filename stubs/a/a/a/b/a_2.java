// Stand-in for io.reactivex.android.schedulers.AndroidSchedulers (obfuscated name a.a.a.b.a_2): a() is mainThread(),
// a scheduler that posts to the main Looper.
package a.a.a.b;

import android.os.Handler;
import android.os.Looper;

import io.reactivex.Scheduler;
import io.reactivex.schedulers.Schedulers;

public final class a_2 {
    public static Scheduler a() {
        return Schedulers.from(task -> new Handler(Looper.getMainLooper()).post(task));
    }
}
