// Stand-in for androidx.lifecycle.MutableLiveData (obfuscated name o).
package androidx.lifecycle;

public class o<T> extends LiveData<T> {
}
