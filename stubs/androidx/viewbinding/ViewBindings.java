// Small working replacement for the data-binding runtime (androidx.viewbinding): the child lookup the binding classes use.
package androidx.viewbinding;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.IdRes;
import androidx.annotation.Nullable;

/**
 * Helpers for the generated-style binding classes.
 */
public class ViewBindings {

    private ViewBindings() {
    }

    /**
     * Finds the first view with the given id below rootView, searching its children in order
     * (depth first). rootView itself is never returned, and a rootView that is not a ViewGroup has
     * no children, so the answer is then null.
     */
    @Nullable
    public static <T extends View> T findChildViewById(View rootView, @IdRes int id) {
        if (!(rootView instanceof ViewGroup)) {
            return null;
        }
        ViewGroup group = (ViewGroup) rootView;
        for (int i = 0; i < group.getChildCount(); i++) {
            T view = group.getChildAt(i).findViewById(id);
            if (view != null) {
                return view;
            }
        }
        return null;
    }
}
