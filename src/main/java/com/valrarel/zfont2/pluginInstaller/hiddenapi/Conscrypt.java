/*
 * Declares a class with no fields or methods.
 */
package com.valrarel.zfont2.pluginInstaller.hiddenapi;

public class Conscrypt {
}
