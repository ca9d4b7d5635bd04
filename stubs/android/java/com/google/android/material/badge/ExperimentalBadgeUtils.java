/* Stand-in for Material's ExperimentalBadgeUtils marker (Material 1.3+, whose resources Debian's aapt
 * 10 rejects; the build has Material 1.2.1, where BadgeUtils.attachBadgeDrawable is already public). */
package com.google.android.material.badge;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.CLASS)
@Target({ElementType.TYPE, ElementType.METHOD, ElementType.CONSTRUCTOR, ElementType.FIELD})
public @interface ExperimentalBadgeUtils {
}
