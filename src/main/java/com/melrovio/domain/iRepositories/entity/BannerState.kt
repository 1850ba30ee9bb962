/*
 * Two banner states, ACTIVE and UNKNOWN, stored by BannerModel in its state field.
 */
package com.melrovio.domain.iRepositories.entity

enum class BannerState {
	ACTIVE,
	UNKNOWN
}
