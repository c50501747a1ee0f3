/*
 * Declares remote theme access: a theme list and a raw font body fetched by path.
 */
package com.callanix.sandtimer.data.repository.datasource.theme

import com.callanix.sandtimer.data.model.ThemeList
import okhttp3.ResponseBody
import retrofit2.Response

interface ThemeRemoteDataSource {

    suspend fun getAllTheme(): Response<List<ThemeList>>
    suspend fun getAllFont(path: String): Response<ResponseBody>
}
