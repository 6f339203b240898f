// Stand-in for io.reactivex.observers.DisposableSingleObserver (obfuscated name a.a.f.b_2): a(T) is onSuccess, a(Throwable) is onError.
package a.a.f;

import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;

public abstract class b_2<T> implements SingleObserver<T> {
    public abstract void a(T t);

    public abstract void a(Throwable e);

    @Override
    public void onSubscribe(Disposable disposable) {
    }

    @Override
    public void onSuccess(T t) {
        a(t);
    }

    @Override
    public void onError(Throwable e) {
        a(e);
    }
}
