/*
 * Loads the user's liked consultants and adds or removes likes through the like API. Adding a like
 * first checks the stored token flag and fails with a NeedAuthException when no token is stored,
 * while getting and deleting likes call the API directly.
 */
package com.melrovio.data.repositories

import com.melrovio.data.base.IBaseMapper
import com.melrovio.data.base.NeedAuthException
import com.melrovio.data.local.ISharePrefs
import com.melrovio.data.network.UserLikeApiService
import com.melrovio.domain.iRepositories.IUserLikeRepository
import com.melrovio.domain.iRepositories.entity.BaseState
import com.melrovio.domain.iRepositories.entity.UserLikeModel
import io.reactivex.Observable

class UserLikeRepository(private val userLikeApiService: UserLikeApiService,
                         private val baseMapper: IBaseMapper,
                         private val sharePrefs: ISharePrefs
) : IUserLikeRepository {
    /**
     * Each liked entry's consultant is converted by the base mapper and wrapped with the ENABLE
     * state.
     */
    override fun getLikes() =
            userLikeApiService.getLikes()
                    .map { it.map { UserLikeModel(baseMapper.fromConsultantItemResponseToConsultantModel(it.consultant), BaseState.ENABLE) } }

    /**
     * A missing token stops the chain with NeedAuthException before any request is sent.
     */
    override fun addLike(id: Int) =
            sharePrefs.contains(ISharePrefs.Keys.WB_TOKEN)
                    .flatMap { if (it) userLikeApiService.addLike(id) else Observable.error(NeedAuthException()) }

    override fun deleteLike(id: Int) =
            userLikeApiService.deleteLike(id)

}
