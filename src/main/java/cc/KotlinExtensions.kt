/*
 * Suspends the caller, then rethrows the given exception from a task dispatched on
 * Dispatchers.Default.
 */
@file:JvmName("KotlinExtensions")

package cc

import kotlinx.coroutines.Dispatchers
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.intercepted
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlin.coroutines.resumeWithException

suspend fun suspendAndThrow(exception: Exception) = suspendCoroutineUninterceptedOrReturn<Unit> {
	Dispatchers.Default.dispatch(it.context) {
		it.intercepted().resumeWithException(exception)
	}
	// This marker reports suspension; the dispatched task later resumes the coroutine.
	COROUTINE_SUSPENDED
}
