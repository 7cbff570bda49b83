/*
 * Mutable pair of public fields; the one-argument constructor leaves second null, and className
 * holds the runtime simple name.
 */
package presenter;

public class DataHolder<T, V> {

    public DataHolder(T t, V v) {
        this.first = t;
        this.second = v;
    }

    public DataHolder(T t) {
        this.first = t;
    }

    public T first;
    public V second;

    public final String className = getClass().getSimpleName();

}
