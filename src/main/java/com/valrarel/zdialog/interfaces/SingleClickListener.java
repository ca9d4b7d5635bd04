/*
 * Callback without arguments that the material dialog runs when one of its buttons is pressed.
 */
package com.valrarel.zdialog.interfaces;

public interface SingleClickListener {
    void onClick();
}
