/*
 * Subclass of DataHolder that adds nothing; both constructors forward to it.
 */
package presenter;

public class SimpleDataHolder<T, V> extends DataHolder<T, V> {

    public SimpleDataHolder(T t, V v) {
        super(t, v);
    }

    public SimpleDataHolder(T t) {
        super(t);
    }
}
