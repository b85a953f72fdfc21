// Small working replacement for the iText classes that the PDF export calls (iText is not used
// for its licence): cells filled row by row; the columns share the page width in the given
// proportions.
package com.itextpdf.layout.element;

import java.util.ArrayList;
import java.util.List;

public class Table {
    private final float[] columnWidths;
    private final List<Cell> cells = new ArrayList<>();

    public Table(float[] columnWidths) {
        this.columnWidths = columnWidths.clone();
    }

    public Table addCell(Cell cell) {
        cells.add(cell);
        return this;
    }

    public float[] getColumnWidths() {
        return columnWidths;
    }

    public List<Cell> getCells() {
        return cells;
    }
}
