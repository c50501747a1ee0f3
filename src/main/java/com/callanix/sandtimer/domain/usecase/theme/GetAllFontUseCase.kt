/*
 * Fetches font data at the given path through the theme repository. It returns the repository's
 * Resource unchanged, including any error.
 */
package com.callanix.sandtimer.domain.usecase.theme

import com.callanix.sandtimer.data.util.Resource
import com.callanix.sandtimer.domain.repository.ThemeRepository
import okhttp3.ResponseBody

class GetAllFontUseCase(private val themeRepository: ThemeRepository) {

    suspend fun execute(path: String): Resource<ResponseBody> {
        return themeRepository.getAllFont(path)
    }
}
