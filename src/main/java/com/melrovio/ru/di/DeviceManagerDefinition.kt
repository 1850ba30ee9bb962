/*
 * Supplies Koin's IDeviceManager with the app's DeviceManager, built from one dependency found by
 * type.
 */
package com.melrovio.ru.di

import com.melrovio.locale.IDeviceManager
import com.melrovio.ru.utils.DeviceManager
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object DeviceManagerDefinition : Function2<Scope, ParametersHolder, IDeviceManager> {
    /**
     * Lookup parameters are ignored here.
     */
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): IDeviceManager = DeviceManager(scope.get())
}
