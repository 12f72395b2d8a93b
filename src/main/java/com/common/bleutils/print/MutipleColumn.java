/*
 * Holds the three text cells of one printed row, each with an integer weight. Each order print
 * builds one per product with weights 2, 1 and 1 and passes it to BtPrintUtil.addThreeColumnsData.
 */
package com.common.bleutils.print;

import androidx.annotation.NonNull;

public class MutipleColumn {

    public MutipleColumn(@NonNull ColumnData leftColumn, @NonNull ColumnData middleColumn, @NonNull ColumnData rightColumn) {
        this.leftColumn = leftColumn;
        this.middleColumn = middleColumn;
        this.rightColumn = rightColumn;
    }

    public ColumnData leftColumn;
    public ColumnData middleColumn;
    public ColumnData rightColumn;

    public static class ColumnData {
        public int weight;
        public String text;

        public ColumnData(int weight, String text) {
            this.weight = weight;
            this.text = text;
        }
    }

}
