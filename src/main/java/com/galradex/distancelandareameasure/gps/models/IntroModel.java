/*
 * Plain value holder: the constructor sets all four fields and the getters only read them. There
 * are no setters, though the package-private fields can still be changed from the same package.
 */
package com.galradex.distancelandareameasure.gps.models;

/**
 * One intro page: title, description, the page's picture and its page-indicator picture.
 */
public class IntroModel {

    String title;
    String description;
    int screenImg;
    int indicatorImage;

    public IntroModel(String title, String description, int screenImg, int indicatorImage) {
        this.title = title;
        this.description = description;
        this.screenImg = screenImg;
        this.indicatorImage = indicatorImage;
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public int getScreenImg() {
        return screenImg;
    }

    public int getIndicatorImage() {
        return indicatorImage;
    }
}
