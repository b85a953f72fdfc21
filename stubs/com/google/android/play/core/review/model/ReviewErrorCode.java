// Stand-in for Play Core in-app review (app store): marks an int as a review error code.
package com.google.android.play.core.review.model;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface ReviewErrorCode {
}
