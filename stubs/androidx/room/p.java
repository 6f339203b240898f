// Stand-in for androidx.room.RxRoom under its obfuscated name androidx.room.p: a(callable) is createSingle, a Single
// (a.a.e_2) that runs the callable when subscribed.
package androidx.room;

import io.reactivex.Single;

import java.util.concurrent.Callable;

public class p {
    public static <T> a.a.e_2<T> a(Callable<T> callable) {
        return a.a.e_2.a(Single.fromCallable(callable));
    }
}
