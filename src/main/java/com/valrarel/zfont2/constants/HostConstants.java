/*
 * Declares an empty HostConstants class with no fields or methods.
 */
package com.valrarel.zfont2.constants;

public class HostConstants {
}
