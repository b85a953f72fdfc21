// Small working replacement for the iText classes that the PDF export calls (iText is not used
// for its licence): lays paragraphs and tables out top-down on A4 pages (36 pt margins, 12 pt
// text, word-wrapped, new page when full) and draws them with PDFBox; close() writes the PDF.
// Characters the standard fonts cannot encode are written as '?'.
package com.itextpdf.layout;

import com.itextpdf.kernel.pdf.PdfDocument;
import com.itextpdf.layout.element.Cell;
import com.itextpdf.layout.element.Image;
import com.itextpdf.layout.element.Paragraph;
import com.itextpdf.layout.element.Table;

import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.pdmodel.PDPage;
import org.apache.pdfbox.pdmodel.PDPageContentStream;
import org.apache.pdfbox.pdmodel.common.PDRectangle;
import org.apache.pdfbox.pdmodel.font.PDFont;
import org.apache.pdfbox.pdmodel.font.PDType1Font;
import org.apache.pdfbox.pdmodel.font.Standard14Fonts;
import org.apache.pdfbox.pdmodel.graphics.image.PDImageXObject;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.util.ArrayList;
import java.util.List;

/**
 * Keeps each text line, image and table row whole, unlike iText, which splits a table row that
 * does not fit across pages: here a row that does not fit below y is moved whole to a new page.
 */
public class Document {
    private static final float MARGIN = 36f;
    private static final float FONT_SIZE = 12f;
    private static final float LEADING = 14.4f;
    private static final float PADDING = 2f;

    private final PdfDocument pdfDocument;
    private final PDDocument document;
    private final PDFont defaultFont = new PDType1Font(Standard14Fonts.FontName.HELVETICA);
    private final PDRectangle pageSize = PDRectangle.A4;
    private PDPageContentStream content;
    private float y;

    /** One laid-out line: text in a font, or an image. */
    private static final class Line {
        String text;
        PDFont font;
        PDImageXObject image;
        float width;
        float height;
    }

    public Document(PdfDocument pdfDocument) {
        this.pdfDocument = pdfDocument;
        this.document = pdfDocument.getPdfBoxDocument();
    }

    public Document add(Paragraph paragraph) {
        try {
            for (Line line : lines(paragraph.getParts(), font(paragraph), contentWidth())) {
                ensureSpace(line.height);
                draw(line, MARGIN, y);
                y -= line.height;
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return this;
    }

    public Document add(Table table) {
        try {
            float[] relative = table.getColumnWidths();
            float sum = 0;
            for (float w : relative) {
                sum += w;
            }
            float[] widths = new float[relative.length];
            for (int i = 0; i < relative.length; i++) {
                // Column widths are only proportions here, stretched so the columns fill the
                // content width: {1, 3} on A4 gives 130.82 and 392.46 pt. iText's Table(float[])
                // constructor takes the numbers as preferred widths in points instead.
                widths[i] = contentWidth() * relative[i] / sum;
            }
            List<Cell> cells = table.getCells();
            for (int row = 0; row * widths.length < cells.size(); row++) {
                List<List<Line>> rowLines = new ArrayList<>();
                float rowHeight = 0;
                for (int col = 0; col < widths.length && row * widths.length + col < cells.size(); col++) {
                    List<Line> cellLines = cellLines(cells.get(row * widths.length + col), widths[col] - 2 * PADDING);
                    float h = 2 * PADDING;
                    for (Line line : cellLines) {
                        h += line.height;
                    }
                    rowHeight = Math.max(rowHeight, h);
                    rowLines.add(cellLines);
                }
                ensureSpace(rowHeight);
                float x = MARGIN;
                for (int col = 0; col < rowLines.size(); col++) {
                    float border = cells.get(row * widths.length + col).getBorder() != null
                            ? cells.get(row * widths.length + col).getBorder().getWidth() : 0f;
                    if (border > 0) {
                        content.setLineWidth(border);
                        content.addRect(x, y - rowHeight, widths[col], rowHeight);
                        content.stroke();
                    }
                    float top = y - PADDING;
                    for (Line line : rowLines.get(col)) {
                        draw(line, x + PADDING, top);
                        top -= line.height;
                    }
                    x += widths[col];
                }
                y -= rowHeight;
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return this;
    }

    /** Ends the last page and writes the PDF to the writer's stream. */
    public void close() {
        try {
            if (content == null) {
                newPage();
            }
            content.close();
            pdfDocument.close();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    private float contentWidth() {
        return pageSize.getWidth() - 2 * MARGIN;
    }

    private PDFont font(Paragraph paragraph) {
        return paragraph.getFont() != null ? paragraph.getFont().getPdfBoxFont() : defaultFont;
    }

    private List<Line> cellLines(Cell cell, float width) throws IOException {
        List<Line> lines = new ArrayList<>();
        for (Object child : cell.getChildren()) {
            if (child instanceof Paragraph) {
                lines.addAll(lines(((Paragraph) child).getParts(), font((Paragraph) child), width));
            } else {
                lines.addAll(lines(List.of(child), defaultFont, width));
            }
        }
        return lines;
    }

    private List<Line> lines(List<Object> parts, PDFont font, float width) throws IOException {
        List<Line> lines = new ArrayList<>();
        for (Object part : parts) {
            if (part instanceof Image) {
                Line line = new Line();
                line.image = PDImageXObject.createFromByteArray(document, ((Image) part).getImageData().getData(), null);
                float scale = Math.min(1f, Math.min(width / line.image.getWidth(),
                        (pageSize.getHeight() - 2 * MARGIN) / line.image.getHeight()));
                line.width = line.image.getWidth() * scale;
                line.height = line.image.getHeight() * scale;
                lines.add(line);
                continue;
            }
            for (String raw : encodable(String.valueOf(part).replace("\t", "    "), font).split("\n", -1)) {
                for (String text : wrap(raw, font, width)) {
                    Line line = new Line();
                    line.text = text;
                    line.font = font;
                    line.height = LEADING;
                    lines.add(line);
                }
            }
        }
        return lines;
    }

    private static String encodable(String text, PDFont font) {
        StringBuilder sb = new StringBuilder();
        text.codePoints().forEach(cp -> {
            String s = new String(Character.toChars(cp));
            try {
                font.encode(s);
                sb.append(s);
            } catch (IllegalArgumentException | IOException e) {
                sb.append(cp == '\n' ? "\n" : "?");
            }
        });
        return sb.toString();
    }

    /** Greedy word wrap; a single word wider than the line stays whole. */
    private static List<String> wrap(String text, PDFont font, float width) throws IOException {
        List<String> out = new ArrayList<>();
        StringBuilder line = new StringBuilder();
        for (String word : text.split("(?<= )")) {
            String candidate = (line + word).replaceAll(" +$", "");
            if (line.length() > 0 && font.getStringWidth(candidate) / 1000f * FONT_SIZE > width) {
                out.add(line.toString().replaceAll(" +$", ""));
                line = new StringBuilder(word);
            } else {
                line.append(word);
            }
        }
        out.add(line.toString().replaceAll(" +$", ""));
        return out;
    }

    private void ensureSpace(float height) throws IOException {
        // No new page is started while y is still at the top margin, so a table row taller than
        // the page content height is drawn past the bottom margin rather than split as in iText.
        if (content == null || (y - height < MARGIN && y < pageSize.getHeight() - MARGIN)) {
            newPage();
        }
    }

    private void newPage() throws IOException {
        if (content != null) {
            content.close();
        }
        PDPage page = new PDPage(pageSize);
        document.addPage(page);
        content = new PDPageContentStream(document, page);
        y = pageSize.getHeight() - MARGIN;
    }

    private void draw(Line line, float x, float top) throws IOException {
        if (line.image != null) {
            content.drawImage(line.image, x, top - line.height, line.width, line.height);
        } else if (!line.text.isEmpty()) {
            content.beginText();
            content.setFont(line.font, FONT_SIZE);
            content.newLineAtOffset(x, top - FONT_SIZE);
            content.showText(line.text);
            content.endText();
        }
    }
}
