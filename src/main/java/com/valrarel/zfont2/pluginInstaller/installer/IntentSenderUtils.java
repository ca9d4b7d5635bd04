/*
 * Wraps a binder-side IIntentSender in a public IntentSender by invoking the
 * IntentSender(IIntentSender) constructor reflectively; reflection errors pass to the caller, and
 * ApkInstaller turns them into a failed install.
 */
package com.valrarel.zfont2.pluginInstaller.installer;

import android.content.IIntentSender;
import android.content.IntentSender;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;

public class IntentSenderUtils {
    public static IntentSender createIntentSender(final IIntentSender target)
            throws NoSuchMethodException, IllegalAccessException, InstantiationException, InvocationTargetException {
        final Constructor<IntentSender> constructor = IntentSender.class.getConstructor(IIntentSender.class);
        return constructor.newInstance(target);
    }
}
