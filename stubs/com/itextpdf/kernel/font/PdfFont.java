// Small working replacement for the iText classes that the PDF export calls (iText is not used
// for its licence): one of the PDF standard 14 fonts, as a PDFBox font.
package com.itextpdf.kernel.font;

import org.apache.pdfbox.pdmodel.font.PDFont;

public class PdfFont {
    private final PDFont font;

    PdfFont(PDFont font) {
        this.font = font;
    }

    /** The PDFBox font that writes the text. */
    public PDFont getPdfBoxFont() {
        return font;
    }
}
