/*
 * Fetches game, theme and wallpaper lists from ApiClient services and wraps each outcome in a
 * LoadResult. The functions suspend, so they must be called from a coroutine. IOException and
 * HttpException become Failure, and any other exception reaches the caller. Games and themes need
 * errorCode 0 and a non-null list, while wallpapers need a non-empty list.
 */
package theme.viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import api.ApiClient
import com.live.wallpaper.theme.background.launcher.free.model.GameBrief
import com.live.wallpaper.theme.background.launcher.free.model.ThemeBrief
import com.live.wallpaper.theme.background.launcher.free.model.WallpaperBrief
import common.LoadResult
import retrofit2.HttpException
import java.io.IOException

class ThemeViewModel(application: Application) : AndroidViewModel(application) {

    suspend fun getGameList(): LoadResult<out List<GameBrief>> {
        return try {
            val result = ApiClient.Services.gameService().getGameList("LRS_BEXtYc", 1, Int.MAX_VALUE)
            // An empty but non-null list still counts as Success here, unlike in getWallpaperList.
            if (result.errorCode == 0 && result.data?.list != null) {
                LoadResult.Success(result.data?.list as List<GameBrief>)
            } else {
                LoadResult.Failure(RuntimeException("getGameList failed $result"))
            }
        } catch (e: IOException) {
            LoadResult.Failure(e)
        } catch (e: HttpException) {
            LoadResult.Failure(e)
        }
    }

    suspend fun getThemeList(key: String?): LoadResult<out List<ThemeBrief>> {
        // A null or empty key fails at once, without any network call.
        if (key.isNullOrEmpty()) {
            return LoadResult.Failure(RuntimeException("key $key getThemeListKey failed key is invalid"))
        }
        return try {
            val result = ApiClient.Services.themeService().getThemeList(key)
            if (result.errorCode == 0 && result.data?.list != null) {
                LoadResult.Success(result.data?.list as List<ThemeBrief>)
            } else {
                LoadResult.Failure(RuntimeException("key $key getThemeListKey failed $result"))
            }
        } catch (e: IOException) {
            LoadResult.Failure(e)
        } catch (e: HttpException) {
            LoadResult.Failure(e)
        }
    }

    suspend fun getWallpaperList(): LoadResult<out List<WallpaperBrief>> {
        return try {
            val result = ApiClient.Services.wallpaperService().getWallpaperList("theme_all")
            // The response itself may be null; both a null list and an empty list return Failure
            // early from inside the try.
            val list = result?.list
            if (list.isNullOrEmpty()) {
                return LoadResult.Failure(RuntimeException("getWallpaperList failed $result"))
            }
            LoadResult.Success(list)
        } catch (e: IOException) {
            LoadResult.Failure(e)
        } catch (e: HttpException) {
            LoadResult.Failure(e)
        }
    }
}
