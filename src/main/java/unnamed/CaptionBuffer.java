package unnamed;

import android.graphics.Color;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.style.BackgroundColorSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.text.style.UnderlineSpan;

import java.util.ArrayList;

/**
 * Builds caption text with styling spans. Finished lines go into rows, and the line in progress
 * stays in buffer.
 */
public final class CaptionBuffer {

    public static final int defaultForegroundColor;
    public static final int defaultBackgroundColor;
    public static final int[] indentTable;
    public static final int[] styleTable;
    public static final int[] channelTable;
    public static final boolean[] underlineTable;
    public static final int[] backgroundTable;
    public static final int[] tabTable;
    public static final int[] rowTable;
    public static final int[] colorTable;
    public final SpannableStringBuilder buffer;
    public int backgroundColor;
    public int foregroundColor;
    public int italicStart;
    public int underlineStart;
    public int foregroundStart;
    public int backgroundStart;
    public int currentBackgroundColor;
    public int currentStyle;
    public int indent;
    public int maxRows;
    public int rowCount;
    public int cursorRow;
    public int cursorColumn;
    public int pendingIndent;
    public int pendingTab;
    public boolean isDisplayed;
    public boolean isRollUp;
    public boolean isHidden;
    public int completedRowCount;
    public final ArrayList rows;

    public CaptionBuffer() {
        ArrayList arrayList = new ArrayList();
        this.rows = arrayList;
        this.buffer = new SpannableStringBuilder();
        reset();
    }


    /**
     * Channels above 1 become 255, otherwise 0. Opacity 2 gives alpha 127, 3 gives 0, and any
     * other value gives 255. For example, (2,2,2,0) is opaque white.
     */
    public static int makeColor(int red, int green, int blue, int opacity) {
        u81.s(red, 4);
        u81.s(green, 4);
        u81.s(blue, 4);
        u81.s(opacity, 4);
        int alpha = opacity != 0 && opacity != 1 ? opacity != 2 ? opacity != 3 ? 255 : 0 : 127 : 255;
        return Color.argb(alpha, red > 1 ? 255 : 0, green > 1 ? 255 : 0, blue > 1 ? 255 : 0);
    }

    /**
     * A newline freezes the current line, with its open spans, into rows. Open span starts then
     * move to 0 so styling carries onto the next line.
     */
    public final void appendChar(char c) {
        SpannableStringBuilder spannableStringBuilder = this.buffer;
        if (c == '\n') {
            SpannableString line = buildText();
            ArrayList arrayList = this.rows;
            arrayList.add(line);
            spannableStringBuilder.clear();
            if (this.italicStart != -1) {
                this.italicStart = 0;
            }
            if (this.underlineStart != -1) {
                this.underlineStart = 0;
            }
            if (this.foregroundStart != -1) {
                this.foregroundStart = 0;
            }
            if (this.backgroundStart != -1) {
                this.backgroundStart = 0;
            }
            // Keeps fewer rows than both maxRows and 15. For example, with maxRows 4 at most 3
            // rows remain after each newline.
            while (arrayList.size() >= this.maxRows || arrayList.size() >= 15) {
                arrayList.remove(0);
            }
            this.completedRowCount = arrayList.size();
            return;
        }
        spannableStringBuilder.append(c);
    }

    /**
     * Works on a copy and closes every still-open span at the end, so the live buffer's open spans
     * stay open. Flag 33 is SPAN_EXCLUSIVE_EXCLUSIVE, and StyleSpan(2) is italic.
     */
    public final SpannableString buildText() {
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(this.buffer);
        int length = spannableStringBuilder.length();
        if (length > 0) {
            if (this.italicStart != -1) {
                spannableStringBuilder.setSpan(new StyleSpan(2), this.italicStart, length, 33);
            }
            if (this.underlineStart != -1) {
                spannableStringBuilder.setSpan(new UnderlineSpan(), this.underlineStart, length, 33);
            }
            if (this.foregroundStart != -1) {
                spannableStringBuilder.setSpan(new ForegroundColorSpan(this.foregroundColor), this.foregroundStart, length, 33);
            }
            if (this.backgroundStart != -1) {
                spannableStringBuilder.setSpan(new BackgroundColorSpan(this.currentBackgroundColor), this.backgroundStart, length, 33);
            }
        }
        return new SpannableString(spannableStringBuilder);
    }

    /**
     * A start offset of -1 means that style is not open. Rows go back to 4, and maxRows goes back
     * to 15.
     */
    public final void reset() {
        this.rows.clear();
        this.buffer.clear();
        this.italicStart = -1;
        this.underlineStart = -1;
        this.foregroundStart = -1;
        this.backgroundStart = -1;
        this.completedRowCount = 0;
        this.isDisplayed = false;
        this.isRollUp = false;
        this.rowCount = 4;
        this.isHidden = false;
        this.cursorRow = 0;
        this.cursorColumn = 0;
        this.indent = 0;
        this.maxRows = 15;
        this.currentStyle = 0;
        this.pendingIndent = 0;
        this.pendingTab = 0;
        this.backgroundColor = defaultBackgroundColor;
        this.foregroundColor = defaultForegroundColor;
        this.currentBackgroundColor = defaultBackgroundColor;
    }



    /**
     * Opening records the current length as the start, and closing applies a span from there to
     * the end. Calling again with the same state changes nothing.
     */
    public final void setItalicUnderline(boolean italic, boolean underline) {
        int start = this.italicStart;
        SpannableStringBuilder spannableStringBuilder = this.buffer;
        if (start != -1) {
            if (!italic) {
                spannableStringBuilder.setSpan(new StyleSpan(2), this.italicStart, spannableStringBuilder.length(), 33);
                this.italicStart = -1;
            }
        } else if (italic) {
            this.italicStart = spannableStringBuilder.length();
        }
        if (this.underlineStart != -1) {
            if (underline) {
                return;
            }
            spannableStringBuilder.setSpan(new UnderlineSpan(), this.underlineStart, spannableStringBuilder.length(), 33);
            this.underlineStart = -1;
            return;
        }
        if (underline) {
            this.underlineStart = spannableStringBuilder.length();
        }
    }

    /**
     * Moving away from the open colour closes its span at the current end; a non-default colour
     * then opens a new span here.
     */
    public final void setColors(int foreground, int background) {
        int start = this.foregroundStart;
        SpannableStringBuilder spannableStringBuilder = this.buffer;
        if (start != -1 && this.foregroundColor != foreground) {
            spannableStringBuilder.setSpan(new ForegroundColorSpan(this.foregroundColor), this.foregroundStart, spannableStringBuilder.length(), 33);
            this.foregroundStart = -1;
        }
        if (foreground != defaultForegroundColor && (this.foregroundStart == -1 || this.foregroundColor != foreground)) {
            this.foregroundStart = spannableStringBuilder.length();
            this.foregroundColor = foreground;
        }
        if (this.backgroundStart != -1 && this.currentBackgroundColor != background) {
            spannableStringBuilder.setSpan(new BackgroundColorSpan(this.currentBackgroundColor), this.backgroundStart, spannableStringBuilder.length(), 33);
        }
        if (background != defaultBackgroundColor) {
            this.backgroundStart = spannableStringBuilder.length();
            this.currentBackgroundColor = background;
        }
    }



    static {
        int[] colors = new int[7];
        int[] backgrounds = new int[7];
        // Opaque white: alpha 255 and every channel 255.
        defaultForegroundColor = makeColor(2, 2, 2, 0);
        // Opaque black.
        defaultBackgroundColor = makeColor(0, 0, 0, 0);
        // Opacity 3 gives alpha 0, so this colour is fully transparent.
        int transparentBlack = makeColor(0, 0, 0, 3);
        indentTable = new int[]{0, 0, 0, 0, 0, 2, 0};
        styleTable = new int[]{0, 0, 0, 0, 0, 0, 2};
        channelTable = new int[]{3, 3, 3, 3, 3, 3, 1};
        underlineTable = new boolean[]{false, false, false, true, true, true, false};
        backgrounds[0] = defaultBackgroundColor;
        backgrounds[1] = transparentBlack;
        backgrounds[2] = defaultBackgroundColor;
        backgrounds[3] = defaultBackgroundColor;
        backgrounds[4] = transparentBlack;
        backgrounds[5] = defaultBackgroundColor;
        backgrounds[6] = defaultBackgroundColor;
        backgroundTable = backgrounds;
        tabTable = new int[]{0, 1, 2, 3, 4, 3, 4};
        rowTable = new int[]{0, 0, 0, 0, 0, 3, 3};
        colors[0] = defaultBackgroundColor;
        colors[1] = defaultBackgroundColor;
        colors[2] = defaultBackgroundColor;
        colors[3] = defaultBackgroundColor;
        colors[4] = defaultBackgroundColor;
        colors[5] = transparentBlack;
        colors[6] = transparentBlack;
        colorTable = colors;
    }
}
