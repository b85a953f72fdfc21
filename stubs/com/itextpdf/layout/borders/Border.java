// Small working replacement for the iText classes that the PDF export calls (iText is not used
// for its licence): a cell border of a width in points; NO_BORDER draws none.
package com.itextpdf.layout.borders;

public class Border {
    public static final Border NO_BORDER = new Border(0f);

    private final float width;

    public Border(float width) {
        this.width = width;
    }

    public float getWidth() {
        return width;
    }
}
