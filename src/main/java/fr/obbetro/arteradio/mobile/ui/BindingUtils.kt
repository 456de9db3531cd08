/*
 * Binds model values to Android views: loads remote images through Glide with per-binding shapes,
 * blur and a drawable fallback, renders HTML and credit lists into TextViews, formats durations
 * and episode labels in French, and switches play or pause text and icons. The image adapters
 * share one pattern: treat a blank or "null" URL as absent and reuse one random default drawable
 * as load target, placeholder and fallback. HTML adapters go through a private setHtmlText, which
 * converts paragraphs and then calls stripUnderlines, so the text must be set before the link
 * spans are rewritten. The play-state adapters compare ids against localSound's current value.
 */
package fr.obbetro.arteradio.mobile.ui

import android.graphics.Color
import android.graphics.Typeface
import android.text.Html
import android.text.SpannableString
import android.text.TextUtils
import android.text.style.URLSpan
import android.view.View
import android.view.ViewTreeObserver
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.text.HtmlCompat
import androidx.databinding.BindingAdapter
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.GranularRoundedCorners
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import fr.obbetro.arteradio.mobile.R
import fr.obbetro.arteradio.mobile.model.v2.ContainingCollection
import fr.obbetro.arteradio.mobile.model.v2.ContentEntity
import fr.obbetro.arteradio.mobile.model.v2.Credit
import jp.wasabeef.glide.transformations.BlurTransformation

/**
 * Data Binding adapters specific to the app.
 */

fun getRandomDefaultImageRes(): Int {
    // Rebuilds the seven-item list on each call and picks one uniformly, so two bindings of the
    // same view can show different defaults.
    return listOf(
        R.drawable.default1,
        R.drawable.default2,
        R.drawable.default3,
        R.drawable.default4,
        R.drawable.default5,
        R.drawable.default6,
        R.drawable.default7
    ).random()
}

/**
 * Uses legacy HTML mode and clears the view on null, unlike the private setHtmlText below, which
 * leaves the old text untouched on null.
 */
@BindingAdapter("htmlText")
fun setHtmlText(view: TextView, html: String?) {
    when {
        html != null -> {
            view.text = HtmlCompat.fromHtml(html, HtmlCompat.FROM_HTML_MODE_LEGACY)
        }
        else -> view.text = ""
    }

}

@BindingAdapter("imageUrlSquare")
fun loadImageSquare(imageView: ImageView, imageUrl: String?) {
    // RESOURCE caches the decoded, transformed image on disk rather than the raw download.
    val requestOptions = RequestOptions()
        .diskCacheStrategy(DiskCacheStrategy.RESOURCE)

    // null.toString() is "null", so a URL that is blank or the literal text null in any case
    // counts as missing; for example "NULL" loads the default drawable.
    val validUrl = imageUrl?.let {
        if (it.isBlank() || it.lowercase() == null.toString()) null else it
    }

    // Picked once so the load target, placeholder and fallback all show the same default image
    // during this bind.
    val randomImage = getRandomDefaultImageRes()

    Glide.with(imageView.context)
        .load(validUrl ?: randomImage)
        .placeholder(randomImage)
        .fallback(randomImage)
        .apply(requestOptions)
        .into(imageView)
}


@BindingAdapter("imageUrl")
fun loadImage(imageView: ImageView, imageUrl: String?) {
    // The corner values go top-left, top-right, bottom-right, bottom-left, so only the top two
    // corners are rounded after the center crop.
    val requestOptions = RequestOptions()
        .transforms(
            CenterCrop(),
            GranularRoundedCorners(20f, 20f, 0f, 0f)
        )
        .diskCacheStrategy(DiskCacheStrategy.RESOURCE)

    val validUrl = imageUrl?.let {
        if (it.isBlank() || it.lowercase() == null.toString()) null else it
    }

    val fallbackImage = getRandomDefaultImageRes()

    Glide.with(imageView.context)
        .load(validUrl ?: fallbackImage)
        .placeholder(fallbackImage)
        .fallback(fallbackImage)
        .apply(requestOptions)
        .into(imageView)
}


@BindingAdapter("imageUrlBlurred")
fun loadImageBlurred(imageView: ImageView, imageUrl: String?) {
    // Applies only the blur and leaves Glide's default disk cache strategy, unlike the other
    // loaders here.
    val requestOptions = RequestOptions.bitmapTransform(BlurTransformation(25, 3))

    val validUrl = imageUrl?.let {
        if (it.isBlank() || it.lowercase() == null.toString()) null else it
    }

    val randomImage = getRandomDefaultImageRes()

    Glide.with(imageView.context)
        .load(validUrl ?: randomImage)
        .placeholder(randomImage)
        .fallback(randomImage)
        .apply(requestOptions)
        .into(imageView)
}

@BindingAdapter("imageUrlBlurredRoundedTransparent")
fun loadImageBlurredRoundedTransparent(imageView: ImageView, imageUrl: String?) {
    // Same blur as loadImageBlurred, but caches the transformed resource on disk.
    val requestOptions = RequestOptions
        .bitmapTransform(
            BlurTransformation(25, 3)
        )
        .diskCacheStrategy(DiskCacheStrategy.RESOURCE)

    val validUrl = imageUrl?.let {
        if (it.isBlank() || it.lowercase() == null.toString()) null else it
    }

    val randomImage = getRandomDefaultImageRes()

    Glide.with(imageView.context)
        .load(validUrl ?: randomImage)
        .placeholder(randomImage)
        .fallback(randomImage)
        .apply(requestOptions)
        .into(imageView)
}


@BindingAdapter("imageUrlAllRounded")
fun loadImageAllRounded(imageView: ImageView, imageUrl: String?) {
    // Rounds all four corners by 20 pixels after cropping to fill the view.
    val requestOptions = RequestOptions()
        .transforms(
            CenterCrop(),
            GranularRoundedCorners(20f, 20f, 20f, 20f)
        )
        .diskCacheStrategy(DiskCacheStrategy.RESOURCE)

    val validUrl = imageUrl?.let {
        if (it.isBlank() || it.lowercase() == null.toString()) null else it
    }

    val randomImage = getRandomDefaultImageRes()

    Glide.with(imageView.context)
        .load(validUrl ?: randomImage)
        .placeholder(randomImage)
        .fallback(randomImage)
        .apply(requestOptions)
        .into(imageView)
}


@BindingAdapter("imageUrlRoundedCorner")
fun loadImageUrlRoundedCorner(imageView: ImageView, imageUrl: String?) {
    // RoundedCorners applies one radius to every corner, so the result matches the all-rounded
    // loader above through a different transform class.
    val requestOptions = RequestOptions()
        .transform(CenterCrop(), RoundedCorners(20))
        .diskCacheStrategy(DiskCacheStrategy.RESOURCE)

    val validUrl = imageUrl?.let {
        if (it.isBlank() || it.lowercase() == null.toString()) null else it
    }

    val randomImage = getRandomDefaultImageRes()

    Glide.with(imageView.context)
        .load(validUrl ?: randomImage)
        .placeholder(randomImage)
        .fallback(randomImage)
        .apply(requestOptions)
        .into(imageView)
}


@BindingAdapter("techInfo", "isLeft")
fun loadTextInfo(textView: TextView, techInfo: List<Credit>?, isLeft: Boolean) {
    val techInfoFormatted = StringBuilder()
    // Splits the credits into two columns by index parity: isLeft takes indices 0, 2, 4 and the
    // other column takes 1, 3; with five credits the left gets three entries and the right gets
    // two.
    val isLeftNumber = if (isLeft) 0 else 1

    techInfoFormatted.append("<p>")
    techInfo?.forEachIndexed { index, credit ->
        if (index % 2 == isLeftNumber) {
            // Each credit becomes a bold profession label, a line break, the joined staff names
            // and a blank line. A null label gives an empty bold tag.
            techInfoFormatted.append("<strong >${credit.profession.label ?: ""}</strong><br>")
            var staffNames = ""
            for (staff in credit.staff) {
                // Because the test is on blank rather than empty, a first staff member with both
                // names null yields " " and no comma goes before the next name.
                if (staffNames.isNotBlank()) {
                    staffNames += ", "
                }
                staffNames += (staff.firstName ?: "") + " ${staff.lastName ?: ""}"
            }
            techInfoFormatted.append(staffNames)
            techInfoFormatted.append("<br><br>")
        }
    }
    techInfoFormatted.append("</p>")
    // Resolves to the private overload because the String comes first; it converts the HTML and
    // strips link underlines.
    setHtmlText(techInfoFormatted.toString(), textView)
}

@BindingAdapter("textHtml")
fun loadHtml(textView: TextView, textHtml: String?) {
    setHtmlText(textHtml, textView)
}

@BindingAdapter("textHtmlWithQuotes")
fun loadHtmlWithQuotes(textView: TextView, textHtml: String?) {
    // A null input stays null, so the view keeps its old text; otherwise the text is wrapped in
    // guillemets with inner spaces.
    loadHtml(textView, textHtml?.let { "\u00ab ${it} \u00bb" })
}

@BindingAdapter("textHtmlSetMaxLines")
fun loadHtmlSetMaxLines(textView: TextView, textHtml: String?) {
    // Waits for layout so the view has a real height. The listener removes itself first so it runs
    // only once.
    textView.viewTreeObserver.addOnGlobalLayoutListener(
        object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                textView.getViewTreeObserver().removeOnGlobalLayoutListener(this)
                // Measured before the new text is set, so the line count comes from the laid-out
                // height. Integer division drops any partial line.
                val numberFullLines = textView.height / textView.lineHeight
                setHtmlText(textHtml, textView)
                // add one because is listener was triggered, there is at least a line
                var additionalCount = if (textView.height % textView.lineHeight > textView.lineHeight * 0.7) 2 else 1
                val lineCount = numberFullLines + additionalCount
                textView.maxLines = lineCount
                textView.ellipsize = TextUtils.TruncateAt.END
            }
        })
}


@BindingAdapter("underlinedText")
fun loadTextAndUnderline(textView: TextView, text: String?) {
    // A null value returns early and keeps whatever text the view already had.
    text ?: return
    val underlineText = "<u>${text}</u>"
    textView.text = Html.fromHtml(underlineText, HtmlCompat.FROM_HTML_MODE_COMPACT)
}

@BindingAdapter("intAsText")
fun inAsText(textView: TextView, intValue: Int?) {
    // The string template turns a null into the text "null".
    textView.text = "$intValue"
}

@BindingAdapter("textDuration")
fun loadTextDurationM(textView: TextView, lengthInSec: Int?) {
    when {
        lengthInSec != null && lengthInSec > 0 -> {
            val txtDuration = when {
                // Rounds up to whole minutes: 125 s has 5 s left over, so it shows 3 min, while
                // 120 s shows 2 min. Null, zero or negative values show the play label and leave
                // contentDescription unchanged.
                lengthInSec % 60 > 0 -> "${(lengthInSec / 60) + 1} min"
                else -> "${lengthInSec / 60} min"
            }
            textView.text = txtDuration
            textView.contentDescription = "écouter ce podcast de ${txtDuration}"
        }
        else -> {
            textView.text = "écouter"
        }
    }

}

@BindingAdapter("deleteCheckboxDesc")
fun loadDeleteCheckboxDescription(checkBox: CheckBox, title: String?) {
    checkBox.contentDescription = "sélectionner ${title ?: "ce titre"}"
}

@BindingAdapter("hideTime")
fun hideTime(textView: TextView, hideTime: Boolean) {
    if (hideTime) {
        // When false, nothing is set, so the view keeps text from any other binding.
        textView.text = "Écouter"
    }
}

@BindingAdapter("durationFormat")
fun loadTextDurationM_S(textView: TextView, lengthInSec: Int?) {
    when {
        lengthInSec != null && lengthInSec > 0 -> {
            // Each part is padded to two digits: 65 s gives "01:05". Minutes are not capped and
            // there is no hour part, so 3725 s gives "62:05".
            var minute = "${(lengthInSec / 60)}"
            if (minute.length == 1) {
                minute = "0$minute"
            }
            var sec = "${lengthInSec % 60}"
            if (sec.length == 1) {
                sec = "0$sec"
            }
            textView.text = "$minute:$sec"
        }
        else -> {
            textView.text = "00:00"
        }
    }

}

@BindingAdapter("lengthInSec", "soundId", "isPlaying")
fun loadTextDurationM_S_search(
    textView: TextView,
    lengthInSec: Int?,
    soundId: String,
    isPlaying: Boolean
) {
    when {
        // The playing state is checked before the duration, so a sound that is playing shows its
        // status instead of its length.
        soundId == localSound.value?.uuid && isPlaying -> {
            textView.text = "En cours"
            textView.contentDescription = "pause"
            textView.setTextColor(Color.parseColor("#fe2e02"))
        }
        lengthInSec != null && lengthInSec > 0 -> {
            // Unlike textDuration, this truncates instead of rounding up: 125 s shows "02 min".
            var minute = "${(lengthInSec / 60)}"
            if (minute.length == 1) {
                minute = "0$minute"
            }
            textView.text = "$minute min"
            textView.contentDescription = "écouter ce podcast de $minute min"
            // Sets the color back on every non-playing bind so a reused view does not keep the
            // playing color. The "00:00" branch sets neither color nor description.
            textView.setTextColor(Color.parseColor("#646464"))
        }
        else -> {
            textView.text = "00:00"
        }
    }

}

@BindingAdapter("textSerieTitle")
fun loadTextSerieTitle(textView: TextView, serieAsContainingCollection: ContainingCollection?) {
    when {
        // A null or blank title clears the text, so a reused view does not show a stale series
        // name.
        serieAsContainingCollection?.title != null
                && serieAsContainingCollection.title!!.isNotBlank() -> textView.text =
            serieAsContainingCollection.title
        else -> textView.text = ""
    }
}

@BindingAdapter("textEpisode")
fun loadTextEpisode(textView: TextView, positionSerie: Int?) {
    when {
        // Null or zero leaves the previous text in place, while textEpisodeSmall below still shows
        // zero.
        positionSerie != null && positionSerie != 0 -> {
            textView.text = "épisode $positionSerie"
        }
    }
}

@BindingAdapter("textEpisodeSmall")
fun loadTextEpisodeSmall(textView: TextView, positionSerie: Int?) {
    when {
        positionSerie != null -> {
            textView.text = " - ep $positionSerie"
        }
    }
}

@BindingAdapter("textSoundNumber")
fun loadTextSoundNumber(textView: TextView, soundNumber: Int?) {
    when {
        soundNumber != null -> {
            textView.text = "$soundNumber sons - Écouter la playlist"
        }
    }
}

@BindingAdapter("textAuthor")
fun loadTextAuthor(textView: TextView, sound: ContentEntity?) {
    when {
        sound?.authorsName == null -> null
        // If authorsName is null or empty, or there are no slugs, the text is left unchanged.
        sound.authorsName.isNotEmpty() && sound.thesaurusEntriesSlugs != null -> {
            // Slugs are checked in order and the first match of the three known kinds sets the
            // label and returns. With no match, the plain "par" form is used.
            for (thesaurusEntrieSlug in sound.thesaurusEntriesSlugs!!) {
                when {
                    thesaurusEntrieSlug.lowercase() == "fiction" -> {
                        textView.text = "Une fiction de ${sound.authorsName}"
                        return
                    }
                    thesaurusEntrieSlug.lowercase() == "documentaire" -> {
                        textView.text = "Un documentaire de ${sound.authorsName}"
                        return
                    }
                    thesaurusEntrieSlug.lowercase() == "création" -> {
                        textView.text = "Un création de ${sound.authorsName}"
                        return
                    }
                }
            }
            textView.text = "par ${sound.authorsName}"
        }
    }
}

@BindingAdapter("textAuthorPrefix")
fun loadAuthorPrefix(textView: TextView, serie: ContentEntity) {
    when {
        serie.authorsName?.isNotBlank() ?: false -> {
            textView.text = "Par ${serie.authorsName}"
            // A recycled view may have been hidden by the branch below.
            textView.minHeight = 0
            textView.maxHeight = Int.MAX_VALUE
            textView.visibility = View.VISIBLE
        }
        else -> {
            // setHeight pins both the minimum and maximum height to zero, which is why the visible
            // branch resets both limits.
            textView.setHeight(0)
            textView.visibility = View.GONE
        }
    }
}

@BindingAdapter("textHtmlWithLinks")
fun setHtmlTextWithLinks(textView: TextView, textHtml: String?) {
    textHtml ?: return
    textHtml.replace("<br />", "<br>")
    // Adding a break after each closing paragraph keeps blank lines between paragraphs in compact
    // mode. Unlike the private helper, link underlines are kept here.
    val fromHtml = Html.fromHtml(textHtml.replace("</p>", "</p><br>"), HtmlCompat.FROM_HTML_MODE_COMPACT)
    textView.text = fromHtml
}


private fun setHtmlText(textHtml: String?, textView: TextView) {
    textHtml ?: return
    textHtml.replace("<br />", "<br>")
    val fromHtml = Html.fromHtml(textHtml.replace("</p>", "</p><br>"), HtmlCompat.FROM_HTML_MODE_COMPACT)
    textView.text = fromHtml
    // Must run after the text is assigned, because stripUnderlines reads the spans back from
    // textView.text.
    stripUnderlines(textView)
}

private fun stripUnderlines(textView: TextView) {
    val spannable = SpannableString(textView.text)
    // Finds every URLSpan in the converted text. Each one is replaced over the same start and end
    // with a URLSpanNoUnderline that carries its URL and the view's current text color.
    val spans = spannable.getSpans(0, spannable.length, URLSpan::class.java)
    for (span in spans) {
        val start = spannable.getSpanStart(span)
        val end = spannable.getSpanEnd(span)
        spannable.removeSpan(span)
        val noUnderlineSpan = URLSpanNoUnderline(span.url, textView.currentTextColor)
        spannable.setSpan(noUnderlineSpan, start, end, 0)
    }
    // The spans are changed on a copy, so the copy has to be assigned back to the view for the
    // change to show.
    textView.text = spannable
}

@BindingAdapter("textParenthesis")
fun loadTextParenthesis(textView: TextView, text: Int?) {
    // A null count shows as "(null)" through the template.
    textView.text = "($text)"
}

@BindingAdapter("textQuotes")
fun loadTextQuotes(textView: TextView, text: String?) {
    // A null text shows as «null» between the entity-encoded guillemets.
    val fromHtml =
        Html.fromHtml("&laquo;$text&raquo;")
    textView.text = fromHtml
}

@BindingAdapter("dynamic_width")
fun setLayoutWidth(view: View, searchSelected: Boolean) {
    // Always installs fresh 820-by-140 pixel params, replacing any rules or margins the view had.
    // When searchSelected is true, the width becomes 1190.
    var unitSize = 820
    val originalParams = RelativeLayout.LayoutParams(unitSize, 140)
    view.layoutParams = originalParams

    if (searchSelected) {
        unitSize = 1190
        val params = RelativeLayout.LayoutParams(unitSize, 140)
        view.layoutParams = params
    }
}


@BindingAdapter("isBold")
fun setBold(view: TextView, isBold: Boolean) {
    when (isBold) {
        true -> {
            // A null typeface with a style asks TextView for the default typeface in that style.
            view.setTypeface(null, Typeface.BOLD)
        }
        false -> view.setTypeface(null, Typeface.NORMAL)
    }
}

@BindingAdapter("textDuration", "hideTime", "soundId", "isPlaying")
fun loadPlayButton(
    textView: TextView,
    textDuration: Int?,
    hideTime: Boolean,
    soundId: String?,
    isPlaying: Boolean
) {
    // The branches have a priority order: playing status first, then the hideTime label, then the
    // rounded-up duration, then "00:00".
    when {
        soundId == localSound.value?.uuid && isPlaying -> {
            textView.text = "En cours"
            textView.contentDescription = "pause"
        }
        hideTime -> {
            textView.text = "Écouter"
            textView.contentDescription = "écouter"
        }
        textDuration != null && textDuration > 0 -> {
            val txtDuration = when {
                // The same round-up as textDuration: 61 s shows "2 min".
                textDuration % 60 > 0 -> "${(textDuration / 60) + 1}"
                else -> "${textDuration / 60}"
            }
            textView.text = "$txtDuration min"
            textView.contentDescription = "écouter ce podcast de ${txtDuration} min"
        }
        else -> {
            textView.text = "00:00"
        }
    }
}

@BindingAdapter("soundId", "isPlaying")
fun updatePlayButton(imageView: ImageView, soundId: String?, isPlaying: Boolean = false) {
    when {
        // Shows the pause icon only for a non-null id that matches the current sound while
        // playing. Every other case shows the play triangle, so reused views are reset.
        soundId != null && soundId == localSound.value?.uuid && isPlaying -> {
            imageView.setImageDrawable(
                ContextCompat.getDrawable(
                    imageView.context,
                    R.drawable.ic_pause_white
                )
            )
        }
        else -> imageView.setImageDrawable(
            ContextCompat.getDrawable(
                imageView.context,
                R.drawable.triangle_right
            )
        )

    }
}

@BindingAdapter("serieTid", "isPlaying")
fun updateSeriePlayButton(textView: TextView, serieTid: String, isPlaying: Boolean) {
    // The default label is set first so a reused view loses an old playing state before the check.
    textView.text = "Écouter"
    // Compares the collection uuid of the current sound with serieTid, so any episode of the
    // series that is playing marks the series as playing.
    if (localSound.value?.containingCollection?.uuid != null
        && localSound.value?.containingCollection?.uuid == serieTid
        && isPlaying
    )
        textView.text = "En cours"
}

@BindingAdapter("serieTid", "isPlaying")
fun updateSerieImageView(imageView: ImageView, serieTid: String, isPlaying: Boolean = false) {
    when {
        // The image counterpart of updateSeriePlayButton, with the same series test. Data Binding
        // picks between the two by view type, since the attribute names are the same.
        localSound.value?.containingCollection?.uuid != null
                && localSound.value?.containingCollection?.uuid == serieTid
                && isPlaying -> imageView.setImageDrawable(
            ContextCompat.getDrawable(
                imageView.context,
                R.drawable.ic_pause_white
            )
        )
        else -> imageView.setImageDrawable(
            ContextCompat.getDrawable(
                imageView.context,
                R.drawable.triangle_right
            )
        )
    }
}
