/*
 * When invoked with a Disposable, null or not, switches the captured ProgressButton into
 * ProgressButton.State.Progress; nothing here sets the button back to another state.
 */
package com.melrovio.ru.base

import com.melrovio.ru.base.views.ProgressButton
import io.reactivex.disposables.Disposable

internal class BaseViewModel_doQuery_28_1_1(private val `$progressButton`: ProgressButton) :
    Function1<Disposable?, Unit> {
  override fun invoke(it: Disposable?): Unit {
    `$progressButton`.state = ProgressButton.State.Progress
  }
}
