// Stand-in for androidx.fragment.app.FragmentTransaction (obfuscated name androidx.f.a.o): hands on to the framework
// android.app.FragmentTransaction.
package androidx.f.a;

import android.app.FragmentTransaction;

public class o {
    private final FragmentTransaction transaction;

    o(FragmentTransaction transaction) {
        this.transaction = transaction;
    }

    /** add(containerViewId, fragment) */
    public o a(int containerViewId, d fragment) {
        transaction.add(containerViewId, fragment);
        return this;
    }

    /** replace(containerViewId, fragment) */
    public o b(int containerViewId, d fragment) {
        transaction.replace(containerViewId, fragment);
        return this;
    }

    /** addToBackStack(null) */
    public o a() {
        transaction.addToBackStack(null);
        return this;
    }

    /** commit */
    public int c() {
        return transaction.commit();
    }
}
