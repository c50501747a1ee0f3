package com.callanix.sandtimer.data.repository

import com.callanix.sandtimer.data.model.ThemeList
import com.callanix.sandtimer.data.repository.datasource.theme.ThemeRemoteDataSource
import com.callanix.sandtimer.data.util.Resource
import com.callanix.sandtimer.domain.repository.ThemeRepository
import okhttp3.ResponseBody

/**
 * Theme and font requests go only to the remote source. Failures come back as Resource.Error
 * instead of exceptions.
 */
class ThemeRepositoryImpl(private val themeRemoteDataSource: ThemeRemoteDataSource) : ThemeRepository {

    override suspend fun getAllTheme(): Resource<List<ThemeList>> {
        return remoteResource { themeRemoteDataSource.getAllTheme() }
    }

    /**
     * The path is passed to the remote source as given.
     */
    override suspend fun getAllFont(path: String): Resource<ResponseBody> {
        return remoteResource { themeRemoteDataSource.getAllFont(path) }
    }
}
