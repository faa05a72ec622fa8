// Stand-in for UnPeekLiveData (com.kunminx.architecture.ui.callback), which no registry here serves:
// a MutableLiveData that gives an observer only the values set after it began to observe, not the last one.
package com.kunminx.architecture.ui.callback;

import androidx.annotation.NonNull;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

public class UnPeekLiveData<T> extends MutableLiveData<T> {
    private int version;

    @Override
    public void setValue(T value) {
        version++;
        super.setValue(value);
    }

    @Override
    public void observe(@NonNull LifecycleOwner owner, @NonNull Observer<? super T> observer) {
        final int start = version;
        super.observe(owner, value -> {
            if (version > start) observer.onChanged(value);
        });
    }
}
