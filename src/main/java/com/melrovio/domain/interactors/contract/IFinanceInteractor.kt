/*
 * Declares loading the finance report and getting a receipt URL for a payment id.
 */
package com.melrovio.domain.interactors.contract

import com.melrovio.domain.iRepositories.entity.FinanceModel

import io.reactivex.Observable

interface IFinanceInteractor {
    fun getFinanceReport(): Observable<List<FinanceModel>>
    fun getUrlReceiptByPaymentId(value: String): Observable<String>
}
