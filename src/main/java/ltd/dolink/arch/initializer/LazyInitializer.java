/*
 * Builds a value on the first get() through initialize() and returns the cached one afterwards.
 */
package ltd.dolink.arch.initializer;

public abstract class LazyInitializer<T> {

    protected volatile T object;

    protected abstract T initialize();

    protected boolean isSynchronized() {
        return true;
    }

    public T get() {
        if (isSynchronized()) {
            synchronized (this) {
                return getObject();
            }
        }
        return getObject();
    }

    private T getObject() {
        // A null result stays uncached, so initialize() runs again on the next call.
        if (object == null) object = initialize();
        return object;
    }
}
