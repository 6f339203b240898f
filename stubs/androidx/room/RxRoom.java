// Stand-in for androidx.room.RxRoom: createSingle, a Single (io.reactivex.Single) that runs the callable when
// subscribed.
package androidx.room;

import io.reactivex.Single;

import java.util.concurrent.Callable;

public class RxRoom {
    public static <T> Single<T> createSingle(Callable<T> callable) {
        return Single.fromCallable(callable);
    }
}
