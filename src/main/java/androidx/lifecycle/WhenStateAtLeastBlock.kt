/*
 * Runs a suspending block on the main thread through a PausingDispatcher, whose queue is handed to
 * a LifecycleController built from the lifecycle, minimum state and caller's job. The controller
 * is finished in finally, even when the block throws.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package androidx.lifecycle

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.withContext
import kotlin.coroutines.coroutineContext

suspend fun <T> whenStateAtLeast(lifecycle: Lifecycle, minState: Lifecycle.State, block: suspend CoroutineScope.() -> T): T {
	// Requires a caller Job; without one it throws IllegalStateException.
	val parentJob = coroutineContext[Job] ?: throw IllegalStateException("when[State] methods should have a parent job")
	// The controller observes the lifecycle, which is only to be touched on the main thread.
	return withContext(Dispatchers.Main.immediate) {
		val dispatcher = PausingDispatcher()
		val controller = LifecycleController(lifecycle, minState, dispatcher.dispatchQueue, parentJob)
		try {
			withContext(dispatcher) {
				block()
			}
		} finally {
			controller.finish()
		}
	}
}
