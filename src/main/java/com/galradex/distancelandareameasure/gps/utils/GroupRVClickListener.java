/*
 * Callback that reports a click on a group by its integer position.
 */
package com.galradex.distancelandareameasure.gps.utils;

public interface GroupRVClickListener {
    void onGroupClick(int position);
}
