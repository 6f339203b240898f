// Stand-in for androidx.room.RxRoom, the real name of androidx.room.p: createSingle.
package androidx.room;

import java.util.concurrent.Callable;

public class RxRoom extends p {
    public static <T> io.reactivex.Single<T> createSingle(Callable<T> callable) {
        return a(callable);
    }
}
