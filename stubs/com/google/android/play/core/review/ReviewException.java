// Stand-in for Play Core in-app review (app store): a failed review request with its error code.
package com.google.android.play.core.review;

import com.google.android.play.core.review.model.ReviewErrorCode;

public class ReviewException extends Exception {
    private final int errorCode;

    public ReviewException(@ReviewErrorCode int errorCode) {
        super("Review error: " + errorCode);
        this.errorCode = errorCode;
    }

    @ReviewErrorCode
    public int getErrorCode() {
        return errorCode;
    }
}
