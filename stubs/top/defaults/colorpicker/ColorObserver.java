// Small working replacement for the top.defaults colour picker: told of each colour the picker takes.
package top.defaults.colorpicker;

public interface ColorObserver {
    void onColor(int color, boolean fromUser, boolean shouldPropagate);
}
