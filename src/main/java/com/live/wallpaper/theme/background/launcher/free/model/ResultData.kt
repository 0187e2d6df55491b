/*
 * Wraps a typed payload with an error code and message; errorCode defaults to 999.
 */
package com.live.wallpaper.theme.background.launcher.free.model

data class ResultData<T>(var errorCode: Int = 999, var errorMsg: String? = null, var data: T? = null) {
    override fun toString(): String {
        return "ResultData{errorCode=$errorCode, errorMsg='$errorMsg', data=$data}"
    }
}
