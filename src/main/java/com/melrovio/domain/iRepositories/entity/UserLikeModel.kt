/*
 * Pairs a ConsultantModel, held as data, with a BaseState.
 */
package com.melrovio.domain.iRepositories.entity

class UserLikeModel(val data: ConsultantModel, val state: BaseState)
