/*
 * Closes an RxLifeScope on one chosen lifecycle event. It must be added to the same Lifecycle
 * passed in, since that is the one it removes itself from.
 */
package com.telvirel.coroutine

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

/**
 * Describe: 自动销毁的协程观察者
 * 将 [scope] 关联到 [lifecycle]，
 * 当[targetEvent]到来时，将会关闭协程并移除自身
 *
 */
internal class RxLifeScopeObserver(
    private val targetEvent: Lifecycle.Event,
    private val scope: RxLifeScope,
    private val lifecycle: Lifecycle
) : LifecycleEventObserver {
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        if (targetEvent == event) {
            scope.close()
            // Removing itself after closing means later events cannot close the scope again, and
            // the lifecycle no longer holds this observer.
            lifecycle.removeObserver(this)
        }
    }
}
