/*
 * Holds one row of three ColumnData entries, each a weight with its text; the constructor marks
 * all three as non-null and stores them as given.
 */
package com.dorronor.shbbiz.model;

import androidx.annotation.NonNull;

/**
 * 左、中、右三列显示的数据
 */

public class MutipleColumn {
    public ColumnData leftColumn;
    public ColumnData middleColumn;
    public ColumnData rightColumn;

    public MutipleColumn(@NonNull ColumnData leftColumn, @NonNull ColumnData middleColumn, @NonNull ColumnData rightColumn) {
        this.leftColumn = leftColumn;
        this.middleColumn = middleColumn;
        this.rightColumn = rightColumn;
    }

    public static class ColumnData {
        public int weight;
        public String text;

        public ColumnData (int weight, String text) {
            this.weight = weight;
            this.text = text;
        }
    }
}
