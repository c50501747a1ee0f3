package com.callanix.sandtimer.data.repository

import com.callanix.sandtimer.data.model.ThemeList
import com.callanix.sandtimer.data.repository.datasource.theme.ThemeRemoteDataSource
import com.callanix.sandtimer.data.util.Resource
import com.callanix.sandtimer.domain.repository.ThemeRepository
import okhttp3.ResponseBody
import retrofit2.Response

class ThemeRepositoryImpl(private val themeRemoteDataSource: ThemeRemoteDataSource) : ThemeRepository {

    override suspend fun getAllTheme(): Resource<List<ThemeList>> {
        return try {
            responseToResource(themeRemoteDataSource.getAllTheme())
        } catch (e: Exception) {
            Resource.Error(e.message.toString())
        }
    }

    override suspend fun getAllFont(path: String): Resource<ResponseBody> {
        return try {
            responseToResource(themeRemoteDataSource.getAllFont(path))
        } catch (e: Exception) {
            Resource.Error(e.message.toString())
        }
    }

    /**
     * A successful response with a body is Success; anything else is Error with the HTTP message.
     */
    private fun <T> responseToResource(response: Response<T>): Resource<T> {
        if (response.isSuccessful) {
            response.body()?.let { result ->
                return Resource.Success(result)
            }
        }
        return Resource.Error(response.message())
    }
}
