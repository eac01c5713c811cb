/*
 * Lazily builds a view binding and watches the owner's lifecycle so the stored binding is cleared
 * when the owner is destroyed.
 */
package ltd.dolink.arch.viewbinding;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.viewbinding.ViewBinding;

import java.util.Objects;

import ltd.dolink.arch.initializer.LazyInitializer;

public abstract class ViewBindingInitializer<VB extends ViewBinding> extends LazyInitializer<VB> implements AutoCloseable {

    @NonNull
    public abstract LifecycleOwner getLifecycleOwner();

    /**
     * Final so subclasses supply the binding only through initializeViewBinding; a null owner
     * makes requireNonNull throw before any binding is built.
     */
    @Override
    protected final VB initialize() {
        // Release the binding once the owner is destroyed
        Objects.requireNonNull(getLifecycleOwner()).getLifecycle().addObserver((LifecycleEventObserver) (source, event) -> {
            if (Objects.equals(event, Lifecycle.Event.ON_DESTROY)) close();
        });
        return initializeViewBinding();
    }

    protected abstract VB initializeViewBinding();

    @Override
    public void close() {
        // When isSynchronized() is true, the field is cleared while holding this object's monitor;
        // otherwise it is cleared directly.
        if (isSynchronized()) {
            synchronized (this) {
                object = null;
            }
        } else {
            object = null;
        }
    }
}
