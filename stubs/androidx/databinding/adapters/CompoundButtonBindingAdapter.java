// Small working replacement for the data-binding runtime: the CompoundButton adapters that the BindingImpl classes call.
package androidx.databinding.adapters;

import android.widget.CompoundButton;

import androidx.databinding.InverseBindingListener;

public class CompoundButtonBindingAdapter {

    /**
     * Changes the checked state only when it differs, so no listener fires for an echo.
     */
    public static void setChecked(CompoundButton view, boolean checked) {
        if (view.isChecked() != checked) {
            view.setChecked(checked);
        }
    }

    /**
     * Sets one checked-change listener that calls listener (if any) and then
     * attrChange.onChange (if any).
     */
    public static void setListeners(CompoundButton view, final OnCheckedListener listener,
            final InverseBindingListener attrChange) {
        if (attrChange == null) {
            view.setOnCheckedChangeListener(listener);
        } else {
            view.setOnCheckedChangeListener((buttonView, isChecked) -> {
                if (listener != null) {
                    listener.onCheckedChanged(buttonView, isChecked);
                }
                attrChange.onChange();
            });
        }
    }

    public interface OnCheckedListener extends CompoundButton.OnCheckedChangeListener {
    }
}
