// Stand-in for androidx.lifecycle.Observer (obfuscated name p): a(T) is onChanged.
package androidx.lifecycle;

public interface p<T> {
    void a(T t);
}
