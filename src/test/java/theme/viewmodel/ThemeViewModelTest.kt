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
import java.net.BindException
import java.net.InetSocketAddress
import java.util.concurrent.atomic.AtomicInteger

@RunWith(RobolectricTestRunner::class)
class ThemeViewModelTest {
    private val requests = AtomicInteger()
    private var server: HttpServer? = null

    @After
    fun tearDown() {
        server?.stop(0)
    }

    @Test
    fun themeListFailsOnAnEmptyKeyWithoutARequestAndOnAnErrorAnswer() {
        server = onAppPort {
            HttpServer.create(InetSocketAddress("127.0.0.1", 8817), 0).apply {
                createContext("/") { exchange ->
                    requests.incrementAndGet()
                    val body = """{"errorCode":1,"errorMsg":"unknown key","data":null}""".toByteArray()
                    exchange.sendResponseHeaders(200, body.size.toLong())
                    exchange.responseBody.use { it.write(body) }
                }
                start()
            }
        }
        val viewModel = ThemeViewModel(RuntimeEnvironment.getApplication())

        runBlocking {
            assertTrue(viewModel.getThemeList("") is LoadResult.Failure)
            assertTrue(viewModel.getThemeList(null) is LoadResult.Failure)
            assertEquals(0, requests.get())
            assertTrue(viewModel.getThemeList("J6W86H4tYJ") is LoadResult.Failure)
            assertEquals(1, requests.get())
        }
    }

    /** Binds a server on the app's content-server port, waiting while another process holds it. */
    private fun <S> onAppPort(start: () -> S): S {
        val end = System.currentTimeMillis() + 60000
        while (true) {
            try {
                return start()
            } catch (e: BindException) {
                if (System.currentTimeMillis() > end) throw e
                Thread.sleep(100)
            }
        }
    }
}
