/*
 * Checks that whenStateAtLeast holds back a block until a lifecycle reaches the requested state,
 * hands back the block's value and leaves no observer registered on the registry. Each test drives
 * a LifecycleRegistry owned by a local object and launches the call in a coroutine. It then runs
 * the Robolectric main looper with idle(), so main-thread work the call queued gets to run. The
 * three cases are waiting on the main dispatcher, calling from a Default-dispatcher thread, and
 * failing when there is no parent Job or when the block throws.
 */
package androidx.lifecycle

import android.os.Looper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import kotlin.coroutines.Continuation
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.startCoroutine
import java.util.concurrent.atomic.AtomicReference

@RunWith(RobolectricTestRunner::class)
class WhenStateAtLeastTest {
    /**
     * The registry is created with the owner itself as its owner, and the owner exposes it as its
     * lifecycle.
     */
    private val owner = object : LifecycleOwner {
        val registry = LifecycleRegistry(this)
        override val lifecycle: Lifecycle get() = registry
    }
    private val registry = owner.registry
    /**
     * Drains everything queued on the main looper; nothing the call posts there runs until this is
     * called.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    @Test
    fun blockWaitsForTheStateThenReturnsItsValue() {
        registry.currentState = Lifecycle.State.CREATED
        var result: Int? = null
        // The immediate main dispatcher starts the body at once on the test thread, so the call
        // reaches its wait before launch returns.
        CoroutineScope(Job() + Dispatchers.Main.immediate).launch {
            result = whenStateAtLeast(registry, Lifecycle.State.STARTED) { 42 }
        }
        idle()
        // CREATED is below STARTED, so the block must not have run yet.
        assertNull(result)

        registry.currentState = Lifecycle.State.STARTED
        idle()
        assertEquals(42, result)
        // No observer may stay registered once the call has returned.
        assertEquals(0, registry.observerCount)
    }

    @Test
    fun blockCalledOffTheMainThreadStillRuns() {
        registry.currentState = Lifecycle.State.RESUMED
        val result = AtomicReference<Result<Int>>()
        CoroutineScope(Job() + Dispatchers.Default).launch {
            // runCatching keeps any failure so that getOrThrow below rethrows it on the test
            // thread, instead of it being lost in the Default scope.
            result.set(runCatching { whenStateAtLeast(registry, Lifecycle.State.STARTED) { 42 } })
        }
        // The loop idles the main looper until a result arrives or 5 s pass, because the call's
        // main-thread work only runs when idled here.
        val deadline = System.currentTimeMillis() + 5000
        while (result.get() == null && System.currentTimeMillis() < deadline) {
            idle()
            Thread.sleep(5)
        }
        assertEquals(42, result.get()?.getOrThrow())
        assertEquals(0, registry.observerCount)
    }

    @Test
    fun needsAParentJobAndFinishesAfterAFailingBlock() {
        registry.currentState = Lifecycle.State.RESUMED
        val errors = mutableListOf<Throwable?>()
        // A bare Continuation with an empty context gives the coroutine no Job at all.
        val collect = Continuation<Unit>(EmptyCoroutineContext) { errors.add(it.exceptionOrNull()) }
        suspend { whenStateAtLeast(registry, Lifecycle.State.STARTED) {} }.startCoroutine(collect)
        // Without a Job the call is expected to complete with an IllegalStateException, delivered
        // to the continuation exactly once.
        assertTrue(errors.single() is IllegalStateException)

        errors.clear()
        CoroutineScope(Job() + Dispatchers.Main.immediate).launch {
            errors.add(runCatching { whenStateAtLeast(registry, Lifecycle.State.STARTED) { error("boom") } }.exceptionOrNull())
        }
        idle()
        assertEquals("boom", errors.single()?.message)
        assertEquals(0, registry.observerCount)
    }
}
