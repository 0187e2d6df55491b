/*
 * Checks ObjectWrapper.Stub.asInterface: a local Stub comes back as itself, another binder is
 * wrapped in an ObjectWrapperProxy that returns that binder, and null stays null.
 */
package objectwrapper

import android.os.Binder
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ObjectWrapperTest {
    @Test
    fun asInterfaceGivesTheLocalObjectOrAProxy() {
        val local = object : ObjectWrapper.Stub() {}
        assertSame(local, ObjectWrapper.Stub.asInterface(local))

        // A bare Binder has no attached local interface, so it takes the proxy path.
        val remote = Binder()
        val proxy = ObjectWrapper.Stub.asInterface(remote)
        assertTrue(proxy is ObjectWrapperProxy)
        assertSame(remote, proxy.asBinder())

        assertNull(ObjectWrapper.Stub.asInterface(null))
    }
}
