// Small working replacement for the iText classes that the PDF export calls (iText is not used
// for its licence): makes a standard 14 font by name, e.g. "Helvetica-Bold".
package com.itextpdf.kernel.font;

import org.apache.pdfbox.pdmodel.font.PDType1Font;
import org.apache.pdfbox.pdmodel.font.Standard14Fonts;

import java.io.IOException;

public final class PdfFontFactory {
    private PdfFontFactory() {
    }

    public static PdfFont createFont(String fontProgram) throws IOException {
        Standard14Fonts.FontName name = Standard14Fonts.getMappedFontName(fontProgram);
        if (name == null) {
            throw new IOException("Font not found: " + fontProgram);
        }
        return new PdfFont(new PDType1Font(name));
    }
}
