package org.lsposed.hiddenapibypass;

import java.util.LinkedHashSet;
import java.util.Set;

/**
 * Stand-in for HiddenApiBypass. The real library (served) edits the Android runtime's hidden-API
 * policy through Unsafe, which the JVM that hosts the app here (Robolectric) refuses; this host
 * has no such policy. It keeps the prefixes it is asked to exempt and reports that it changed no
 * runtime policy.
 */
public final class HiddenApiBypass {
    public static final Set<String> requestedExemptions = new LinkedHashSet<>();

    public static boolean addHiddenApiExemptions(String... signaturePrefixes) {
        for (String prefix : signaturePrefixes) requestedExemptions.add(prefix);
        return false;
    }
}
