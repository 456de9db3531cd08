package fr.obbetro.arteradio.mobile.ui

import android.content.Context
import fr.obbetro.arteradio.mobile.model.v2.ContentEntity
import fr.obbetro.arteradio.mobile.services.ContentEntityGetterHelper
import fr.obbetro.arteradio.mobile.services.UPDATE_NOTIF
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Loads the sound details and makes the result the current local sound, falling back to the given sound on failure.
 */
suspend fun MainActivity.setLocalSonDetails(sound: ContentEntity, forceSeek: Boolean) {
    withContext(Dispatchers.IO) {
        try {
            val detailedSound = ContentEntityGetterHelper.getSoundsDetailsByUuid(sound.uuid, false, this@setLocalSonDetails)
            
            // UI state, preferences and fragments are touched on Main, while the fetch stays on
            // IO.
            withContext(Dispatchers.Main) {
                if (detailedSound != null) {
                    localSound.value = detailedSound
                    // Update last read added sound or listed sound according to sound type
                    if (detailedSound.isManualAddition) {
                        lastReadAddedSound = detailedSound
                    } else {
                        lastReadListedSound = detailedSound
                    }
                    
                    // Update shared preferences
                    val sharedPref = getSharedPreferences(SHARED_PREF, Context.MODE_PRIVATE)
                    // The "" default makes the !! hold when the key is missing.
                    val readEpisodes = sharedPref.getString(SHARED_PRE_readEpisodes, "")!!
                    
                    // This is a substring test, so a uuid contained in a longer stored one counts
                    // as already read.
                    if (!readEpisodes.contains(detailedSound.uuid)) {
                        // Entries are joined by ';'. With nothing stored, uuid "a" gives ";a",
                        // then ";a;b".
                        var newReadEpisodes = "$readEpisodes;${detailedSound.uuid}"
                        sharedPref.edit().putString(SHARED_PRE_readEpisodes, newReadEpisodes).commit()
                    }
                    
                    // Notify notification that we changed episode
                    if (mediaController != null) {
                        mediaController?.transportControls?.sendCustomAction(UPDATE_NOTIF, null)
                    }
                    
                    // Update sound in PlayerFragment if it exists
                    val fragment = supportFragmentManager.findFragmentByTag("player")
                    if (fragment != null) {
                        // A "player" fragment of another type throws ClassCastException here,
                        // which ends in the fallback below.
                        val playerFragment = fragment as PlayerFragment
                        playerFragment.setSound(detailedSound)
                    }
                    
                    // Update the last position
                    updateLastPosition(detailedSound, forceSeek)
                    
                    localSound.value?.let {
                        setSonData(it)
                    }
                } else {
                    // Fallback: utiliser l'entité passée si les détails ne peuvent pas être récupérés
                    setLocalSonWithSound(sound, forceSeek)
                }
            }
        } catch (e: Exception) {
            // This also catches exceptions thrown inside the Main block above, so the fallback may
            // run after a partial update.
            logger.warning("Erreur lors de la récupération des détails du son: ${e.message}")
            withContext(Dispatchers.Main) {
                // En cas d'erreur, utiliser l'entité passée
                setLocalSonWithSound(sound, forceSeek)
            }
        }
    }
}
