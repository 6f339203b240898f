// Stand-in for io.reactivex.schedulers.Schedulers (obfuscated name a.a.h.a_2): a() is io(), handed on to the real RxJava.
package a.a.h;

import io.reactivex.Scheduler;
import io.reactivex.schedulers.Schedulers;

public final class a_2 {
    public static Scheduler a() {
        return Schedulers.io();
    }
}
