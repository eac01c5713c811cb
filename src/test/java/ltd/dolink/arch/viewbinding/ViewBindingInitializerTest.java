/*
 * Checks that the binding from get() survives ON_STOP but is rebuilt after ON_DESTROY and after
 * close(), firing events through the observer the fake lifecycle captures.
 */
package ltd.dolink.arch.viewbinding;

import static org.junit.Assert.*;

import androidx.lifecycle.*;
import androidx.viewbinding.ViewBinding;

import org.junit.Test;

public class ViewBindingInitializerTest extends ViewBindingInitializer<ViewBinding> {

    private LifecycleEventObserver observer;

    private final Lifecycle lifecycle = new Lifecycle() {
        @Override
        public void addObserver(LifecycleObserver added) {
            // Keeps the registered observer so the test can fire lifecycle events by hand; the
            // cast throws if any other observer type is added.
            observer = (LifecycleEventObserver) added;
        }

        @Override
        public void removeObserver(LifecycleObserver removed) {
        }

        @Override
        public State getCurrentState() {
            return null;
        }
    };

    @Override
    public LifecycleOwner getLifecycleOwner() {
        return () -> lifecycle;
    }

    @Override
    protected ViewBinding initializeViewBinding() {
        return new ViewBinding() {
        };
    }

    @Test
    public void releasesBindingOnDestroyAndClose() {
        ViewBinding binding = get();
        observer.onStateChanged(null, Lifecycle.Event.ON_STOP);
        assertSame(binding, get());
        observer.onStateChanged(null, Lifecycle.Event.ON_DESTROY);
        // Reassigns binding to the rebuilt instance, so the check after close() compares against
        // the post-destroy binding.
        assertNotSame(binding, binding = get());
        close();
        assertNotSame(binding, get());
    }
}
