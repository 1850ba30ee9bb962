/*
 * Provides the main page data as an Observable of MainPageModel, taken straight from the main page
 * repository with no changes.
 */
package com.melrovio.domain.interactors.realization

import com.melrovio.domain.iRepositories.IMainPageRepository
import com.melrovio.domain.iRepositories.entity.MainPageModel
import com.melrovio.domain.interactors.contract.IMainPageInteractor

import io.reactivex.Observable

class MainPageInteractor(
    private val mainPageRepository: IMainPageRepository
) : IMainPageInteractor {
    override fun getMain(): Observable<MainPageModel> = mainPageRepository.getMain()
}
