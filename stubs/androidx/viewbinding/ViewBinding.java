// Small working replacement for the data-binding runtime (androidx.viewbinding): the interface every binding class implements.
package androidx.viewbinding;

import android.view.View;

import androidx.annotation.NonNull;

/**
 * A class that holds the views of one inflated layout.
 */
public interface ViewBinding {
    /**
     * Returns the outermost view of the layout this binding holds.
     */
    @NonNull
    View getRoot();
}
