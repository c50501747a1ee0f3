/*
 * Retrofit calls that fetch the theme catalog and download raw files, such as fonts, by relative
 * path.
 */
package com.callanix.sandtimer.data.api

import com.callanix.sandtimer.data.model.ThemeList
import okhttp3.ResponseBody
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Path

interface ThemeApiService {
    /**
     * encoded = true keeps slashes as path separators, so fonts/a.ttf stays two segments.
     */
    @GET("{path}")
    suspend fun downloadFont(@Path(value = "path", encoded = true) path: String): Response<ResponseBody>

    @GET("theme.json")
    suspend fun getAllTheme(): Response<List<ThemeList>>
}
