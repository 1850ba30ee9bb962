/*
 * Pairs an integer cost with a SubjectState.
 */
package com.melrovio.domain.iRepositories.entity

class UpdateSubjectModel(val cost: Int, val state: SubjectState)
