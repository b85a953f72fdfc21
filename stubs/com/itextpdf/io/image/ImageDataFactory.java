// Small working replacement for the iText classes that the PDF export calls (iText is not used
// for its licence): wraps encoded image bytes.
package com.itextpdf.io.image;

public final class ImageDataFactory {
    private ImageDataFactory() {
    }

    public static ImageData create(byte[] bytes) {
        return new ImageData(bytes);
    }
}
