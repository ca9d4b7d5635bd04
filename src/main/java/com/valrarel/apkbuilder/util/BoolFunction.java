/*
 * Declares an empty generic interface with one type parameter and no methods.
 */
package com.valrarel.apkbuilder.util;

public interface BoolFunction<T> {
}
