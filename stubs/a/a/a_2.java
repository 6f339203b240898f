// Stand-in for io.reactivex.Completable under its obfuscated name a.a.a_2; it hands on to the real RxJava Completable.
package a.a;

import io.reactivex.Completable;
import io.reactivex.CompletableObserver;

import java.util.concurrent.Callable;

public abstract class a_2 extends Completable {
    public static a_2 a(Callable<?> callable) {
        Completable source = Completable.fromCallable(callable);
        return new a_2() {
            @Override
            protected void subscribeActual(CompletableObserver observer) {
                source.subscribe(observer);
            }
        };
    }
}
