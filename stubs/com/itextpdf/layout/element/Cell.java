// Small working replacement for the iText classes that the PDF export calls (iText is not used
// for its licence): a table cell holding paragraphs and images, with a 0.5 pt border by default.
package com.itextpdf.layout.element;

import com.itextpdf.layout.borders.Border;

import java.util.ArrayList;
import java.util.List;

public class Cell {
    private final List<Object> children = new ArrayList<>();
    private Border border = new Border(0.5f);

    public Cell add(Paragraph paragraph) {
        children.add(paragraph);
        return this;
    }

    public Cell add(Image image) {
        children.add(image);
        return this;
    }

    public Cell setBorder(Border border) {
        this.border = border;
        return this;
    }

    public Border getBorder() {
        return border;
    }

    /** Paragraphs and Images, in order. */
    public List<Object> getChildren() {
        return children;
    }
}
