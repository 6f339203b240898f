// Stand-in for io.reactivex.Single under its obfuscated name a.a.e_2; it hands on to the real RxJava Single.
// b(scheduler) is subscribeOn, a(scheduler) is observeOn, a(observer) is subscribe.
package a.a;

import io.reactivex.Scheduler;
import io.reactivex.Single;
import io.reactivex.SingleObserver;

public abstract class e_2<T> extends Single<T> {
    public static <T> e_2<T> a(Single<T> source) {
        return new e_2<T>() {
            @Override
            protected void subscribeActual(SingleObserver<? super T> observer) {
                source.subscribe(observer);
            }
        };
    }

    public final e_2<T> b(Scheduler scheduler) {
        return a(subscribeOn(scheduler));
    }

    public final e_2<T> a(Scheduler scheduler) {
        return a(observeOn(scheduler));
    }

    public final void a(a.a.f.b_2<? super T> observer) {
        subscribe(observer);
    }
}
