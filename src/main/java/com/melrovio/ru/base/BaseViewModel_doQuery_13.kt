/*
 * On subscription, shows the progress overlay when `$isRequestProgress` is true, then always runs
 * `$onLoading`; the Disposable argument is ignored, so null is accepted.
 */
package com.melrovio.ru.base

import com.melrovio.ru.base.overlap.OverlapView
import com.melrovio.ru.base.overlap.OverlapViewData
import io.reactivex.disposables.Disposable

internal class BaseViewModel_doQuery_13(
  private val `$isRequestProgress`: Boolean,
  private val `this$0`: BaseViewModel,
  private val `$onLoading`: () -> Unit
) : Function1<Disposable?, Unit> {
  override fun invoke(d: Disposable?): Unit {
    if (`$isRequestProgress`) {
      `this$0`.overlapViewState.value = OverlapViewData(OverlapView.Type.PROGRESS)
    }
    `$onLoading`()
  }
}
