/*
 * A MutableLiveData whose setValue hands each new value to an optional delegate, which decides
 * what, if anything, gets stored and sent to observers.
 */
package com.galradex.distancelandareameasure.gps.utils;

import androidx.core.util.Consumer;
import androidx.lifecycle.MutableLiveData;

public class DelegatedMutableLiveData<T> extends MutableLiveData<T> {
    public interface Delegate<T> {
        void onSet(T value, Consumer<T> setter);
    }

    private final Delegate<T> delegate;

    public DelegatedMutableLiveData(Delegate<T> delegate) {
        this.delegate = delegate;
    }

    public DelegatedMutableLiveData(T value, Delegate<T> delegate) {
        super(value);
        this.delegate = delegate;
    }

    @Override
    public void setValue(T value) {
        // The delegate may change, hold back or drop the value; only a call to the setter reaches
        // super.setValue and notifies observers, and a null delegate stores values directly.
        if (delegate!=null) delegate.onSet(value, item -> super.setValue(item));
        else super.setValue(value);
    }
}
