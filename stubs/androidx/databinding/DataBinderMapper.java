// Small working replacement for the data-binding runtime: the base of the app's DataBinderMapperImpl.
package androidx.databinding;

import android.view.View;

import java.util.Collections;
import java.util.List;

/**
 * Maps a layout id (or a layout tag) to the binding class that binds it. DataBindingUtil asks
 * the app's mapper first and then the mappers it names in collectDependencies.
 */
public abstract class DataBinderMapper {

    /**
     * Returns the binding for a layout whose root is view, or null if this mapper does not know
     * layoutId.
     */
    public abstract ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
            int layoutId);

    /**
     * Returns the binding for a layout with several roots (a merge layout), or null.
     */
    public abstract ViewDataBinding getDataBinder(DataBindingComponent bindingComponent,
            View[] view, int layoutId);

    /**
     * Returns the layout id for a root tag such as "layout/activity_start_0", or 0 if unknown.
     */
    public abstract int getLayoutId(String tag);

    /**
     * Returns the name of a binding variable id, or null if unknown.
     */
    public abstract String convertBrIdToString(int id);

    /**
     * Returns the mappers of the modules this one depends on.
     */
    public List<DataBinderMapper> collectDependencies() {
        return Collections.emptyList();
    }
}
