/*
 * Declares an empty, final GlideApp type with no members.
 */
package com.valrarel.zfont2.glide;

public final class GlideApp {
}
