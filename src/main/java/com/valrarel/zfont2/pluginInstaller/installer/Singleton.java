/*
 * Holds a lazily created value; callers fill instance from create under their own lock.
 */
package com.valrarel.zfont2.pluginInstaller.installer;

import android.content.pm.IPackageManager;

public abstract class Singleton<T> {

    public T instance;

    public abstract IPackageManager create();
}
