/*
 * Requests the theme list from the repository and hands back its Resource untouched, so callers
 * must handle success or error.
 */
package com.callanix.sandtimer.domain.usecase.theme

import com.callanix.sandtimer.data.model.ThemeList
import com.callanix.sandtimer.data.util.Resource
import com.callanix.sandtimer.domain.repository.ThemeRepository

class GetAllThemeUseCase(private val themeRepository: ThemeRepository) {

    suspend fun execute(): Resource<List<ThemeList>> {
        return themeRepository.getAllTheme()
    }
}
