/*
 * Builds one shared Retrofit instance for the content server and hands out typed service proxies
 * over it. The instance is created on the first call to any Services function, so
 * ThemeApplication.instance must already be set by then. The three interfaces declare suspend GET
 * calls that pass the list key, and for games the page and size, as query parameters, with Gson
 * turning each body into its model type.
 */
package api

import com.launcher.wallpapers.free.layout.emoji.color.phone.themes.led.neon.light.R
import com.live.wallpaper.theme.background.launcher.free.ThemeApplication
import com.live.wallpaper.theme.background.launcher.free.model.GameItemList
import com.live.wallpaper.theme.background.launcher.free.model.ResultData
import com.live.wallpaper.theme.background.launcher.free.model.ThemeBriefList
import com.live.wallpaper.theme.background.launcher.free.model.WallpaperList
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.http.GET
import retrofit2.http.Query

/**
 * Retrofit client of the content server. The base URL is the string resource content_server_url,
 * read once, the first time a service is asked for.
 */
object ApiClient {

    /**
     * Kotlin's lazy is synchronized by default, so concurrent first calls still build a single
     * Retrofit; a null ThemeApplication.instance throws here.
     */
    private val retrofit: Retrofit by lazy {
        Retrofit.Builder()
            .baseUrl(ThemeApplication.instance!!.getString(R.string.content_server_url))
            .addConverterFactory(GsonConverterFactory.create())
            .build()
    }

    object Services {
        fun gameService(): GameService = retrofit.create(GameService::class.java)

        fun themeService(): ThemeService = retrofit.create(ThemeService::class.java)

        fun wallpaperService(): WallpaperService = retrofit.create(WallpaperService::class.java)
    }
}

interface GameService {
    @GET("game/list")
    suspend fun getGameList(
        @Query("key") key: String,
        @Query("page") page: Int,
        @Query("size") size: Int
    ): ResultData<GameItemList>
}

interface ThemeService {
    @GET("theme/list")
    suspend fun getThemeList(@Query("key") key: String): ResultData<ThemeBriefList>
}

interface WallpaperService {
    /**
     * Unlike the other two services, this result is nullable, so callers must handle a null body.
     */
    @GET("wallpaper/list")
    suspend fun getWallpaperList(@Query("key") key: String): WallpaperList?
}
