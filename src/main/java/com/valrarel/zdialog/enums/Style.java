/*
 * Chooses the dialog layout: a header with an icon or a header with a title.
 */
package com.valrarel.zdialog.enums;

public enum Style {
    HEADER_WITH_ICON,
    HEADER_WITH_TITLE;

    private Style() {}
}
