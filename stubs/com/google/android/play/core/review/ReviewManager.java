// Stand-in for Play Core in-app review (app store): the review flow is granted and completes
// without showing anything, as the real one does when the quota of prompts is used up.
package com.google.android.play.core.review;

import android.app.Activity;

import com.google.android.gms.tasks.Tasks;
import com.google.android.play.core.tasks.Task;

public class ReviewManager {
    ReviewManager() {
    }

    public Task<ReviewInfo> requestReviewFlow() {
        return new Task<>(Tasks.forResult(new ReviewInfo()));
    }

    public Task<Void> launchReviewFlow(Activity activity, ReviewInfo reviewInfo) {
        return new Task<>(Tasks.forResult(null));
    }
}
