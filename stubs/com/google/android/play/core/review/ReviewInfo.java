// Stand-in for Play Core in-app review (app store): the token of a granted review flow.
package com.google.android.play.core.review;

public class ReviewInfo {
    ReviewInfo() {
    }
}
