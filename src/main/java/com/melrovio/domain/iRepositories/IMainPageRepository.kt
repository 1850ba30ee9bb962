/*
 * Declares one call that emits the MainPageModel.
 */
package com.melrovio.domain.iRepositories

import com.melrovio.domain.iRepositories.entity.MainPageModel
import io.reactivex.Observable

interface IMainPageRepository {
    fun getMain(): Observable<MainPageModel>
}
