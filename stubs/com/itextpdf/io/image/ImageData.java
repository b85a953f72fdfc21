// Small working replacement for the iText classes that the PDF export calls (iText is not used
// for its licence): image bytes (PNG or JPEG) for a layout Image; PDFBox embeds them.
package com.itextpdf.io.image;

public class ImageData {
    private final byte[] data;

    ImageData(byte[] data) {
        this.data = data;
    }

    public byte[] getData() {
        return data;
    }
}
