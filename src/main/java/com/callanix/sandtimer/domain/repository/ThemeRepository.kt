/*
 * Declares fetches for the theme list and for font data at a given path, each wrapped in a
 * Resource.
 */
package com.callanix.sandtimer.domain.repository

import com.callanix.sandtimer.data.model.ThemeList
import com.callanix.sandtimer.data.util.Resource
import okhttp3.ResponseBody

interface ThemeRepository {

    suspend fun getAllTheme(): Resource<List<ThemeList>>

    suspend fun getAllFont(path: String): Resource<ResponseBody>

}
