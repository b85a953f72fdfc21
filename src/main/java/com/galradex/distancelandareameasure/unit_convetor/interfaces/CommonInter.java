/*
 * Callback that carries the name of a tapped list item to its owner.
 */
package com.galradex.distancelandareameasure.unit_convetor.interfaces;

public interface CommonInter {

    void clickItem(String selectedItem);
}
