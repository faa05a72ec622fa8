/*
 * A coroutine scope on the main dispatcher with a SupervisorJob, so one failing child does not
 * cancel the others. The constructor registers an observer on the lifecycle, and close cancels the
 * job together with every coroutine started in the scope.
 */
package com.telvirel.coroutine

import androidx.lifecycle.Lifecycle
import java.io.Closeable
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel

/**
 * Describe: 跟随生命周期自动关闭的协程作用域，[lifeEvent] 到来时由 RxLifeScopeObserver 关闭
 */
class RxLifeScope(
    lifecycle: Lifecycle,
    lifeEvent: Lifecycle.Event = Lifecycle.Event.ON_DESTROY
) : CoroutineScope, Closeable {

    /**
     * Main.immediate runs a launched block at once when the caller is already on the main thread,
     * instead of posting it.
     */
    override val coroutineContext: CoroutineContext = SupervisorJob() + Dispatchers.Main.immediate

    init {
        lifecycle.addObserver(RxLifeScopeObserver(lifeEvent, this, lifecycle))
    }

    override fun close() {
        // After close, the job stays cancelled, so coroutines launched in this scope afterwards
        // are cancelled immediately.
        coroutineContext.cancel()
    }
}
