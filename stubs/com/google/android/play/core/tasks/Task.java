// Stand-in for Play Core's task type (app store): a Task of play-services-tasks under Play Core's
// name, so review results can be held as either type. Every call goes to the wrapped Task.
package com.google.android.play.core.tasks;

import android.app.Activity;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;

import java.util.concurrent.Executor;

/**
 * Only the overridden methods reach the wrapped task; continueWith, continueWithTask,
 * onSuccessTask and addOnCanceledListener keep the play-services Task base bodies, which throw
 * UnsupportedOperationException.
 */
public class Task<T> extends com.google.android.gms.tasks.Task<T> {
    private final com.google.android.gms.tasks.Task<T> task;

    public Task(com.google.android.gms.tasks.Task<T> task) {
        this.task = task;
    }

    @Override
    public Task<T> addOnCompleteListener(OnCompleteListener<T> listener) {
        // The listener's onComplete receives the wrapped play-services task, not this wrapper.
        task.addOnCompleteListener(listener);
        return this;
    }

    @Override
    public Task<T> addOnCompleteListener(Activity activity, OnCompleteListener<T> listener) {
        task.addOnCompleteListener(activity, listener);
        return this;
    }

    @Override
    public Task<T> addOnCompleteListener(Executor executor, OnCompleteListener<T> listener) {
        task.addOnCompleteListener(executor, listener);
        return this;
    }

    @Override
    public Task<T> addOnFailureListener(OnFailureListener listener) {
        task.addOnFailureListener(listener);
        return this;
    }

    @Override
    public Task<T> addOnFailureListener(Activity activity, OnFailureListener listener) {
        task.addOnFailureListener(activity, listener);
        return this;
    }

    @Override
    public Task<T> addOnFailureListener(Executor executor, OnFailureListener listener) {
        task.addOnFailureListener(executor, listener);
        return this;
    }

    @Override
    public Task<T> addOnSuccessListener(OnSuccessListener<? super T> listener) {
        task.addOnSuccessListener(listener);
        return this;
    }

    @Override
    public Task<T> addOnSuccessListener(Activity activity, OnSuccessListener<? super T> listener) {
        task.addOnSuccessListener(activity, listener);
        return this;
    }

    @Override
    public Task<T> addOnSuccessListener(Executor executor, OnSuccessListener<? super T> listener) {
        task.addOnSuccessListener(executor, listener);
        return this;
    }

    @Override
    public Exception getException() {
        return task.getException();
    }

    @Override
    public T getResult() {
        return task.getResult();
    }

    @Override
    public <X extends Throwable> T getResult(Class<X> exceptionType) throws X {
        return task.getResult(exceptionType);
    }

    @Override
    public boolean isCanceled() {
        return task.isCanceled();
    }

    @Override
    public boolean isComplete() {
        return task.isComplete();
    }

    @Override
    public boolean isSuccessful() {
        return task.isSuccessful();
    }
}
