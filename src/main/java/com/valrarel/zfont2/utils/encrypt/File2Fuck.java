/*
 * Declares an empty class in the encrypt package with no members.
 */
package com.valrarel.zfont2.utils.encrypt;

public class File2Fuck {
}
