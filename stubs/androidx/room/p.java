// Stand-in for androidx.room.RxRoom under its obfuscated name androidx.room.p: a(callable) is createSingle, a Single
// (io.reactivex.Single) that runs the callable when subscribed.
package androidx.room;

import io.reactivex.Single;

import java.util.concurrent.Callable;

public class p {
    public static <T> Single<T> a(Callable<T> callable) {
        return Single.fromCallable(callable);
    }
}
