// Small working replacement for the iText classes that the PDF export calls (iText is not used
// for its licence): a PDFBox document bound to its writer.
package com.itextpdf.kernel.pdf;

import org.apache.pdfbox.pdmodel.PDDocument;

import java.io.IOException;

public class PdfDocument {
    private final PdfWriter writer;
    private final PDDocument document = new PDDocument();

    public PdfDocument(PdfWriter writer) {
        this.writer = writer;
    }

    /** The PDFBox document the pages are drawn into. */
    public PDDocument getPdfBoxDocument() {
        return document;
    }

    /** Saves the document to the writer's stream and closes both. */
    public void close() throws IOException {
        try {
            document.save(writer.getOutputStream());
        } finally {
            document.close();
            writer.getOutputStream().close();
        }
    }
}
