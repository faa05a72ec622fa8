/*
 * Base for ad holders that need lifecycle callbacks from their activity; subclasses override
 * onCreateX, onResumeX or onDestroyX and must call super.
 */
package com.daldero.library.ad.view

import android.app.Activity
import androidx.annotation.CallSuper
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.OnLifecycleEvent

open class BaseAdHolder(
    val context: Activity
) : LifecycleObserver {

    /**
     * Registration happens only when the activity is a LifecycleOwner; otherwise none of the hooks
     * are ever called, so destroy cleanup is skipped.
     */
    init {
        if (context is LifecycleOwner) {
            (context as LifecycleOwner).lifecycle.addObserver(this)
        }
    }

    @CallSuper
    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    open fun onCreateX(owner: LifecycleOwner) {
    }


    @CallSuper
    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    open fun onResumeX(owner: LifecycleOwner) {
    }

    @CallSuper
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    open fun onDestroyX(owner: LifecycleOwner) {

    }

}
