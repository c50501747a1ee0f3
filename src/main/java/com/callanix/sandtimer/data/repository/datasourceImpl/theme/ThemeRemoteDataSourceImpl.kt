/*
 * Implements the theme data source by delegating to ThemeApiService and returning Retrofit
 * responses unchanged, so callers must check the status and body themselves.
 */
package com.callanix.sandtimer.data.repository.datasourceImpl.theme

import com.callanix.sandtimer.data.api.ThemeApiService
import com.callanix.sandtimer.data.model.ThemeList
import com.callanix.sandtimer.data.repository.datasource.theme.ThemeRemoteDataSource
import okhttp3.ResponseBody
import retrofit2.Response

class ThemeRemoteDataSourceImpl(private val themeApiService: ThemeApiService): ThemeRemoteDataSource {

    override suspend fun getAllTheme(): Response<List<ThemeList>> {
        return themeApiService.getAllTheme()
    }

    /**
     * Maps the font request onto the service's downloadFont call, passing the path through as
     * given.
     */
    override suspend fun getAllFont(path: String): Response<ResponseBody> {
        return themeApiService.downloadFont(path)
    }

}
