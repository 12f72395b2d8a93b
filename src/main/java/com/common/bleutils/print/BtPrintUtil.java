/*
 * Builds printer bytes into a List<Byte> that the caller owns and later sends. Each public method
 * appends one or more text lines, and each line ends with a line feed. Style switches such as
 * bold, alignment and size are set before the text and reset afterwards, so the next call starts
 * from plain, left-aligned, normal-size text. Widths are GBK byte counts, which is how the
 * divider, border and column layouts pad and wrap. init appends the reset command and cutter
 * appends the cut command.
 */
package com.common.bleutils.print;

import java.nio.charset.Charset;
import java.util.List;

/**
 * ESC/POS commands for a 58 mm printer: 32 columns per line, a GBK Chinese character takes two.
 */
public class BtPrintUtil {
    private static final int WIDTH = 32;
    private static final Charset GBK = Charset.forName("GBK");

    public static void init(List<Byte> buffer) {
        add(buffer, 0x1B, 0x40);
    }

    public static void addSeparate(List<Byte> buffer, int lines) {
        for (int i = 0; i < lines; i++) {
            add(buffer, 0x0A);
        }
    }

    public static void addLineText(List<Byte> buffer, String text) {
        addText(buffer, text);
        add(buffer, 0x0A);
    }

    /** A bold line, centred when center is true. */
    public static void addBoldContent(List<Byte> buffer, String text, boolean center) {
        bold(buffer, true);
        align(buffer, center ? 1 : 0);
        addLineText(buffer, text);
        align(buffer, 0);
        bold(buffer, false);
    }

    /** A line of dashes with the text in the middle; large prints it double height. */
    public static void addDividerLineText(List<Byte> buffer, String text, boolean bold, boolean large) {
        // Null or empty text gets no surrounding spaces, so the whole line is dashes.
        String middle = text == null || text.isEmpty() ? "" : " " + text + " ";
        // For example, " 合计 " is 6 columns wide, leaving 26 columns for 13 dashes on each side.
        // With an odd rest such as 25, the extra dash goes to the right: 12 on the left and 13 on
        // the right.
        int rest = Math.max(0, WIDTH - width(middle));
        bold(buffer, bold);
        size(buffer, large ? 0x01 : 0x00);
        addLineText(buffer, repeat('-', rest / 2) + middle + repeat('-', rest - rest / 2));
        size(buffer, 0x00);
        bold(buffer, false);
    }

    public static void addCustomSplitLine(List<Byte> buffer, int length) {
        addLineText(buffer, repeat('-', length));
    }

    /** Left text at the left border and right text at the right border of one line. */
    public static void addAlignBorderText(List<Byte> buffer, String left, String right, boolean bold) {
        // For example, "Total" and "12.00" are 5 columns each, which leaves a gap of 22 spaces.
        int gap = WIDTH - width(left) - width(right);
        bold(buffer, bold);
        // When the two do not fit on one line, left is printed on a line of its own. right then
        // goes on the next line, pushed to the right border, or starts at column 0 when right
        // alone is wider than the line.
        if (gap < 1) {
            addLineText(buffer, left);
            gap = Math.max(0, WIDTH - width(right));
            left = "";
        }
        addLineText(buffer, nonNull(left) + repeat(' ', gap) + nonNull(right));
        bold(buffer, false);
    }

    /** Double width and height, centred. */
    public static void addTitle(List<Byte> buffer, String text, boolean bold) {
        bold(buffer, bold);
        align(buffer, 1);
        size(buffer, 0x11);
        addLineText(buffer, text);
        size(buffer, 0x00);
        align(buffer, 0);
        bold(buffer, false);
    }

    public static void cutter(List<Byte> buffer) {
        add(buffer, 0x1D, 0x56, 0x42, 0x00);
    }

    /**
     * Splits the line by the columns' weights. The left text wraps inside its column; the middle
     * one is left-aligned and the right one right-aligned on the first line.
     */
    public static void addThreeColumnsData(List<Byte> buffer, MutipleColumn data, boolean bold) {
        // Integer division rounds the left and middle widths down, and the right column takes the
        // remainder, so the three always add up to 32. For weights 2, 1, 1 the widths are 16, 8
        // and 8; for 1, 1, 1 they are 10, 10 and 12.
        int total = data.leftColumn.weight + data.middleColumn.weight + data.rightColumn.weight;
        int leftWidth = WIDTH * data.leftColumn.weight / total;
        int middleWidth = WIDTH * data.middleColumn.weight / total;
        int rightWidth = WIDTH - leftWidth - middleWidth;
        String left = nonNull(data.leftColumn.text);
        String middle = nonNull(data.middleColumn.text);
        String right = nonNull(data.rightColumn.text);
        bold(buffer, bold);
        boolean first = true;
        // A do-while loop, so that an empty left text still prints one line with the middle and
        // right texts.
        do {
            int end = fit(left, leftWidth);
            String part = left.substring(0, end);
            left = left.substring(end);
            // If fit forced in a character wider than the column, the pad count is negative and
            // repeat adds nothing.
            StringBuilder line = new StringBuilder(part).append(repeat(' ', leftWidth - width(part)));
            if (first) {
                // Middle and right share the remaining middleWidth + rightWidth columns, with
                // spaces between them so that right ends at column 32. Wrapped continuation lines
                // carry only left text.
                line.append(middle).append(repeat(' ', middleWidth - width(middle) + rightWidth - width(right))).append(right);
                first = false;
            }
            addLineText(buffer, line.toString());
        } while (!left.isEmpty());
        bold(buffer, false);
    }

    /**
     * Returns the char index where text stops fitting in the given columns. It walks by code point
     * so that surrogate pairs stay whole.
     */
    private static int fit(String text, int columns) {
        int used = 0;
        int i = 0;
        while (i < text.length()) {
            int cp = text.codePointAt(i);
            int w = width(new String(Character.toChars(cp)));
            if (used + w > columns) {
                break;
            }
            used += w;
            i += Character.charCount(cp);
        }
        // Non-empty text always yields at least one code point, so wrapping moves forward even
        // when a 2-column character meets a 1-column width.
        return i == 0 && !text.isEmpty() ? Character.charCount(text.codePointAt(0)) : i;
    }

    /**
     * A GBK byte is one column: ASCII takes one, and a Chinese character takes two.
     */
    private static int width(String text) {
        return nonNull(text).getBytes(GBK).length;
    }

    private static String nonNull(String text) {
        return text == null ? "" : text;
    }

    private static String repeat(char c, int count) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < count; i++) {
            sb.append(c);
        }
        return sb.toString();
    }

    private static void bold(List<Byte> buffer, boolean on) {
        add(buffer, 0x1B, 0x45, on ? 1 : 0);
    }

    private static void align(List<Byte> buffer, int mode) {
        add(buffer, 0x1B, 0x61, mode);
    }

    private static void size(List<Byte> buffer, int mode) {
        add(buffer, 0x1D, 0x21, mode);
    }

    private static void addText(List<Byte> buffer, String text) {
        // Null text adds no bytes, and only the caller's line feed follows.
        for (byte b : nonNull(text).getBytes(GBK)) {
            buffer.add(b);
        }
    }

    private static void add(List<Byte> buffer, int... bytes) {
        for (int b : bytes) {
            // Casting to byte keeps the low 8 bits of each int.
            buffer.add((byte) b);
        }
    }
}
