// Small working replacement for the iText classes that the PDF export calls (iText is not used
// for its licence): an image in a paragraph or cell, one point a pixel, shrunk to fit.
package com.itextpdf.layout.element;

import com.itextpdf.io.image.ImageData;

public class Image {
    private final ImageData imageData;

    public Image(ImageData imageData) {
        this.imageData = imageData;
    }

    public ImageData getImageData() {
        return imageData;
    }
}
