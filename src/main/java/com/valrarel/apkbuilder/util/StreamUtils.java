/*
 * Declares an empty class with no fields, constructors or methods.
 */
package com.valrarel.apkbuilder.util;

public class StreamUtils {
}
