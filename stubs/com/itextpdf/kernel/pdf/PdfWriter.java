// Small working replacement for the iText classes that the PDF export calls (iText is not used
// for its licence): the stream the finished PDF is written to when the Document closes.
package com.itextpdf.kernel.pdf;

import java.io.OutputStream;

public class PdfWriter {
    private final OutputStream out;

    public PdfWriter(OutputStream out) {
        this.out = out;
    }

    public OutputStream getOutputStream() {
        return out;
    }
}
