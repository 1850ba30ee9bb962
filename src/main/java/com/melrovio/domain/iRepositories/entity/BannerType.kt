/*
 * Four banner kinds, three named ones plus UNKNOWN; BannerModel holds one.
 */
package com.melrovio.domain.iRepositories.entity

enum class BannerType {
	BECOME_CONSULTANT,
	WEBINAR,
	STREAM,
	UNKNOWN
}
