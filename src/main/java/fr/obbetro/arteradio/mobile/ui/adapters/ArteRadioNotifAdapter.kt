/*
 * Supplies the media notification's title, subtitle and artwork from the shared localSound value,
 * ignoring the player passed in. With no current sound, the title is an empty string, and no
 * content intent is ever supplied.
 */
package fr.obbetro.arteradio.mobile.ui.adapters

import android.annotation.SuppressLint
import android.app.PendingIntent
import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import androidx.media3.common.Player
import androidx.media3.ui.PlayerNotificationManager
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import fr.obbetro.arteradio.mobile.R
import fr.obbetro.arteradio.mobile.ui.localSound

@SuppressLint("UnsafeOptInUsageError")
class ArteRadioNotifAdapter(val context: Context) : PlayerNotificationManager.MediaDescriptionAdapter {
    override fun getCurrentContentTitle(player: Player): String {
        return localSound.value?.title ?:  ""
    }

    override fun createCurrentContentIntent(player: Player): PendingIntent? {
        return null
    }

    override fun getCurrentContentText(player: Player): String? {
        return localSound.value?.containingCollection?.title
    }

    override fun getCurrentLargeIcon(
        player: Player,
        callback: PlayerNotificationManager.BitmapCallback
    ): Bitmap? {
        // The launcher icon is returned at once as a placeholder; when the sound has an image URL,
        // Glide loads it asynchronously and passes the bitmap to the callback, which replaces the
        // icon.
        localSound.value?.mainImage?.finalUrl?.let {
            loadBitmap(it, callback)
        }

        return (context.resources.getDrawable(R.mipmap.ic_launcher) as BitmapDrawable).bitmap
    }

    private fun loadBitmap(
        imageUrl: String,
        callback: PlayerNotificationManager.BitmapCallback,
    ) {
        Glide
            .with(context)
            .asBitmap()
            .load(imageUrl)
            .into(object : CustomTarget<Bitmap>() {
                override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                    callback.onBitmap(resource)
                }
                // Nothing is kept after the bitmap is handed over, so clearing needs no cleanup.
                override fun onLoadCleared(placeholder: Drawable?) {}
            })
    }
}
