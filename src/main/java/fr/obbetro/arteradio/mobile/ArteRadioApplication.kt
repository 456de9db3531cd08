/*
 * Installs Timber's debug logging tree once, when the Android application process starts.
 */
package fr.obbetro.arteradio.mobile

import android.app.Application

import timber.log.Timber

class ArteRadioApplication : Application(){
    override fun onCreate() {
        super.onCreate()

        Timber.plant(Timber.DebugTree())
    }
}
