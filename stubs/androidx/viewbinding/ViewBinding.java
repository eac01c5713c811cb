// Stand-in for AndroidX ViewBinding.
package androidx.viewbinding;

/**
 * Unlike the AndroidX ViewBinding, this stub declares no getRoot() method.
 */
public interface ViewBinding {
}
