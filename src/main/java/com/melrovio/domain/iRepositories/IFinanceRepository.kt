/*
 * Declares a finance report list and a lookup that maps a payment id string to a receipt URL
 * string, both as RxJava Observables.
 */
package com.melrovio.domain.iRepositories

import com.melrovio.domain.iRepositories.entity.FinanceModel
import io.reactivex.Observable

interface IFinanceRepository {
    fun getFinanceReport(): Observable<List<FinanceModel>>
    fun getUrlReceiptByPaymentId(value: String): Observable<String>
}
