// Small working replacement for Firebase Storage: base of the upload and download tasks, a Task of
// play-services-tasks under Storage's name. Every call goes to the wrapped Task, through the same
// delegating Task that the Play Core stand-in uses.
package com.google.firebase.storage;

import com.google.android.gms.tasks.Task;

public abstract class StorageTask<ResultT> extends com.google.android.play.core.tasks.Task<ResultT> {
    StorageTask(Task<ResultT> task) {
        super(task);
    }
}
