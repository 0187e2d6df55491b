/*
 * Tests ThemeViewModel's loaders against a local JDK HttpServer on a fixed loopback port, which
 * answers every request with one status and JSON body and counts requests. Each failing case must
 * come back as LoadResult.Failure whose error shows the cause: a non-zero errorCode, a missing
 * list, an HTTP error status or no server.
 */
package theme.viewmodel

import com.sun.net.httpserver.HttpServer
import common.LoadResult
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import retrofit2.HttpException
import java.io.IOException
import java.net.InetSocketAddress
import java.util.concurrent.atomic.AtomicInteger

@RunWith(RobolectricTestRunner::class)
class ThemeViewModelTest {
    private val viewModel = ThemeViewModel(RuntimeEnvironment.getApplication())
    private val requests = AtomicInteger()
    private var server: HttpServer? = null

    /** Answers every request on the app's content server address (the port of content_server_url). */
    private fun serve(status: Int, body: String) {
        // A second bind on the same port fails, so tests call stop() before serving another
        // answer.
        server = HttpServer.create(InetSocketAddress("127.0.0.1", 8817), 0).apply {
            createContext("/") { exchange ->
                requests.incrementAndGet()
                val bytes = body.toByteArray()
                exchange.responseHeaders.add("Content-Type", "application/json")
                exchange.sendResponseHeaders(status, bytes.size.toLong())
                exchange.responseBody.use { it.write(bytes) }
            }
            start()
        }
    }

    @After
    fun stop() {
        server?.stop(0)
    }

    private fun failureOfGameList(): Throwable {
        // runBlocking waits for the suspending call; the assert prints the result when it is not a
        // failure.
        val result = runBlocking { viewModel.getGameList() }
        assertTrue(result.toString(), result is LoadResult.Failure)
        return (result as LoadResult.Failure).error
    }

    @Test
    fun answerFailsUnlessErrorCodeIsZeroWithAList() {
        serve(200, """{"errorCode":1,"errorMsg":"bad key","data":{"items":[{"id":"g1","title":"G"}]}}""")
        // A list does not help when errorCode is 1; the message carries errorCode=1.
        assertTrue(failureOfGameList().message!!.contains("errorCode=1"))
        stop()
        serve(200, """{"errorCode":0,"errorMsg":null,"data":{}}""")
        // errorCode 0 still fails when data has no items.
        assertTrue(failureOfGameList().message!!.startsWith("getGameList failed"))
    }

    @Test
    fun httpErrorAndNoServerBecomeFailures() {
        serve(500, """{"error":"boom"}""")
        // A 500 status surfaces as Retrofit's HttpException keeping the code.
        assertEquals(500, (failureOfGameList() as HttpException).code())
        stop()
        // Nothing listens now, so the call fails with an IOException; null also keeps the After
        // method from stopping it again.
        server = null
        assertTrue(failureOfGameList() is IOException)
    }

    @Test
    fun themeListFailsOnAnEmptyKeyWithoutARequestAndOnAnErrorAnswer() {
        serve(200, """{"errorCode":1,"errorMsg":"unknown key","data":null}""")
        runBlocking {
            assertTrue(viewModel.getThemeList("") is LoadResult.Failure)
            assertTrue(viewModel.getThemeList(null) is LoadResult.Failure)
            // Empty and null keys fail before any request reaches the server.
            assertEquals(0, requests.get())
            assertTrue(viewModel.getThemeList("J6W86H4tYJ") is LoadResult.Failure)
            // A non-empty key makes exactly one request, and errorCode 1 still fails it.
            assertEquals(1, requests.get())
        }
    }
}
