// Stand-in for libsu's CallbackList (com.topjohnwu.superuser), which the registry does not serve:
// a list whose added elements are handed to onAddElement on the main thread.
package com.topjohnwu.superuser;

import android.os.Handler;
import android.os.Looper;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.List;

public abstract class CallbackList<E> extends AbstractList<E> {
    private final List<E> base = new ArrayList<>();
    private final Handler handler = new Handler(Looper.getMainLooper());

    protected CallbackList() {
    }

    public abstract void onAddElement(E e);

    @Override
    public E get(int index) {
        synchronized (base) {
            return base.get(index);
        }
    }

    @Override
    public int size() {
        synchronized (base) {
            return base.size();
        }
    }

    @Override
    public void add(int index, E e) {
        synchronized (base) {
            base.add(index, e);
        }
        if (Looper.myLooper() == Looper.getMainLooper()) {
            onAddElement(e);
        } else {
            handler.post(() -> onAddElement(e));
        }
    }
}
