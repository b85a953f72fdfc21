// Small working replacement for the iText classes that the PDF export calls (iText is not used
// for its licence): text and images in one font, laid out by Document.
package com.itextpdf.layout.element;

import com.itextpdf.kernel.font.PdfFont;

import java.util.ArrayList;
import java.util.List;

public class Paragraph {
    private final List<Object> parts = new ArrayList<>();
    private PdfFont font;

    public Paragraph() {
    }

    public Paragraph(String text) {
        parts.add(text);
    }

    public Paragraph add(Image image) {
        parts.add(image);
        return this;
    }

    public Paragraph setFont(PdfFont font) {
        this.font = font;
        return this;
    }

    /** The font, or null for the default (Helvetica). */
    public PdfFont getFont() {
        return font;
    }

    /** Strings and Images, in order. */
    public List<Object> getParts() {
        return parts;
    }
}
