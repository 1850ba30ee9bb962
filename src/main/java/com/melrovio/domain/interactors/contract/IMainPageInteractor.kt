/*
 * Declares loading the main page data as one model.
 */
package com.melrovio.domain.interactors.contract

import com.melrovio.domain.iRepositories.entity.MainPageModel

import io.reactivex.Observable

interface IMainPageInteractor {
    fun getMain(): Observable<MainPageModel>
}
