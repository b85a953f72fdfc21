/*
 * Callback for a click that carries one data item of any type.
 */
package com.galradex.distancelandareameasure.gps.utils;

public interface GenClickListener<T> {
    void onClick(T data);
}
