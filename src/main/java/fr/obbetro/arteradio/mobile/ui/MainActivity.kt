package fr.obbetro.arteradio.mobile.ui

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.support.v4.media.MediaBrowserCompat
import android.support.v4.media.MediaDescriptionCompat
import android.support.v4.media.session.MediaControllerCompat
import android.support.v4.media.session.MediaSessionCompat
import android.support.v4.media.session.PlaybackStateCompat
import android.view.View
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.widget.FrameLayout
import android.widget.RelativeLayout
import android.widget.SeekBar
import android.widget.TextView

import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.lifecycleScope

import com.google.android.material.bottomsheet.BottomSheetBehavior

import fr.obbetro.arteradio.mobile.R

import fr.obbetro.arteradio.mobile.model.pojo.Versions
import fr.obbetro.arteradio.mobile.model.v2.Author
import fr.obbetro.arteradio.mobile.model.v2.ContentEntity
import fr.obbetro.arteradio.mobile.model.v2.DatabasePlayerlist
import fr.obbetro.arteradio.mobile.model.v2.ThesaurusEntry
import fr.obbetro.arteradio.mobile.network.BASE_SITE_URL
import fr.obbetro.arteradio.mobile.repository.addProgress
import fr.obbetro.arteradio.mobile.repository.deleteProgress
import fr.obbetro.arteradio.mobile.repository.getBookmark
import fr.obbetro.arteradio.mobile.repository.getSub
import fr.obbetro.arteradio.mobile.services.CLEAR_QUEUE
import fr.obbetro.arteradio.mobile.services.EXTRABUNDLE
import fr.obbetro.arteradio.mobile.services.MediaDownloaderHelper
import fr.obbetro.arteradio.mobile.services.SERIE_ID
import fr.obbetro.arteradio.mobile.services.SOUND_ID
import fr.obbetro.arteradio.mobile.services.currentMediaId
import fr.obbetro.arteradio.mobile.services.speed
import fr.obbetro.arteradio.mobile.ui.adapters.SEARCHCONTEXT
import fr.obbetro.arteradio.mobile.ui.openSerieDetailFull as openSerieDetailFullByUuid
import fr.obbetro.arteradio.mobile.ui.openSoundDetailSwipe as openSoundDetailSwipeByUuid
import fr.obbetro.arteradio.mobile.ui.subscribeSerie as subscribeToSerie
import fr.obbetro.arteradio.mobile.utils.BluetoothStateObserver

import java.util.ArrayList
import java.util.logging.Logger

import kotlin.jvm.internal.Ref

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import unnamed.CookiesPopupDialogFragment

/**
 * Current sound played locally.
 */
var localSound: MutableLiveData<ContentEntity> = MutableLiveData()

var autostopping = false

var lastReadAddedSound: ContentEntity? = null
var lastReadListedSound: ContentEntity? = null
val shouldLogTracker = false

var isUpdateREQUIRED = false

/**
 * MyParamsFragment registers its change listener on this same preferences file.
 */
val SHARED_PREF = "arteradio"
val SHARED_PRE_readEpisodes = "readEpisodes"

/**
 * These labels double as tags. TAG_MYCOOKIES tags the cookies dialog.
 */
val TAG_ACCUEIL = "Accueil"
val TAG_EXPLORE = "Explorer"
val TAG_SEARCH = "Recherche"
val TAG_MYSOUNDS = "Mes sons"
val TAG_MYPARAMS = "Mes paramètres"
val TAG_MYCOOKIES = "Mes cookies"

val POST_NOTIFICATIONS_REQUESTED = "POST_NOTIFICATIONS_REQUESTED"

/**
 * The app's start and hub: it holds the pages, the player and the connection to the media service.
 */
class MainActivity : AppCompatActivity(), SoundInteractionListener, ThemeInteractionListener,
    SeekBar.OnSeekBarChangeListener {

    val logger: Logger = Logger.getLogger("MainActivity")

    /**
     * The pages and sheets that follow the playback progress; they add themselves on attach and
     * remove themselves on detach.
     */
    val progressListeners: ArrayList<ProgressListener?> = ArrayList()

    private val localSoundListeners: ArrayList<LocalSoundListener> = ArrayList()

    /**
     * The controller of the media service's session, null until the browser is connected.
     */
    var mediaControllerC: MediaControllerCompat? = null
    private lateinit var mediaBrowser: MediaBrowserCompat

    /**
     * Tag of the page shown in frag_container (TAG_ACCUEIL, TAG_EXPLORE...).
     */
    var currentPageName: String? = null

    /**
     * The messaging token, shown by the home page's hidden field.
     */
    var token: String? = null

    var isPlaylistRestored = false
    var isSeeking = false

    /**
     * Media id to play once the service's queue holds it (set by updateQueue).
     */
    var soundToPlayAfterQueueUpdate: String? = null

    /**
     * The queue asked for before the connection to the media service, built once connected.
     */
    private var queueOnConnection: (() -> Unit)? = null

    /**
     * A sound opened at a given time waits here until that time is applied (updateLastPosition).
     */
    var soundToSeekAfterOpening: SoundToSeek? = null

    /**
     * Media id of the service's sound last made the local one (see controllerCallback).
     */
    private var mediaIdOfState: String? = null

    private lateinit var bottomSheetBehavior: BottomSheetBehavior<RelativeLayout>

    private val pageButtons = mapOf(
        TAG_ACCUEIL to R.id.nav_accueil,
        TAG_EXPLORE to R.id.nav_explore,
        TAG_SEARCH to R.id.nav_search,
        TAG_MYSOUNDS to R.id.nav_mysounds,
        TAG_MYPARAMS to R.id.nav_myparams
    )

    /**
     * Asks for the notification permission; the answer, whatever it is, marks it as requested.
     */
    val requestPermissionLauncherForNotifications: ActivityResultLauncher<String> =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) {
            getSharedPreferences(SHARED_PREF, Context.MODE_PRIVATE).edit()
                .putBoolean(POST_NOTIFICATIONS_REQUESTED, true).apply()
        }

    val isBottomSheetVisible: Boolean
        get() = bottomSheetBehavior.state != BottomSheetBehavior.STATE_HIDDEN

    val rootView: View
        get() = window.decorView.rootView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)

        // The detail pages open in the bottom sheet, over an opaque background
        val bottomSheet = findViewById<RelativeLayout>(R.id.bottom_sheet_parent)
        bottomSheetBehavior = BottomSheetBehavior.from(bottomSheet)
        bottomSheetBehavior.isHideable = true
        bottomSheetBehavior.state = BottomSheetBehavior.STATE_HIDDEN
        bottomSheetBehavior.addBottomSheetCallback(
            BottomSheetStateListener(findViewById<FrameLayout>(R.id.bottom_sheet_bg), this)
        )

        // The five pages, the labels being their tags
        pageButtons.forEach { (tag, id) ->
            val navButton = findViewById<TextView>(id)
            navButton.text = tag
            navButton.setOnClickListener { showPage(tag) }
        }

        findViewById<View>(R.id.play_button_main).setOnClickListener { onClickPlay(it) }
        findViewById<View>(R.id.player_bar).setOnClickListener {
            PlayerFragment().show(supportFragmentManager, "player")
        }

        // Losing the Bluetooth output pauses the sound
        lifecycleScope.launch {
            BluetoothStateObserver(getBluetoothAdapter(), this@MainActivity).invoke()
                .collect(PlayButtonFlowCollector(this@MainActivity))
        }

        localSound.observe(this) {
            localSoundListeners.toList().forEach { it.localSoundChanged() }
        }

        if (savedInstanceState == null) {
            showPage(TAG_ACCUEIL)
        }

        // The splash fades out, then asks for the notification permission once
        val splash = findViewById<RelativeLayout>(R.id.splash)
        val hideSplash = AlphaAnimation(1f, 0f)
        hideSplash.duration = 1000
        hideSplash.startOffset = 1000
        hideSplash.setAnimationListener(HideSplashAnimationListener(splash, this))
        splash.startAnimation(hideSplash)

        checkRgpdPermissions()

        // A mandatory update blocks the API calls (isUpdateREQUIRED)
        lifecycleScope.launch {
            val versions = Ref.ObjectRef<Versions?>()
            fetchVersions(this@MainActivity, versions)
            checkVersionDialog(versions, this@MainActivity)
        }

        mediaBrowser = MediaBrowserCompat(
            this,
            ComponentName(this, "$packageName.services.MediaPlaybackService"),
            connectionCallbacks,
            null
        )

        // Started from a push notification (a recreated activity has its pages back already)
        if (savedInstanceState == null) openFromNotification(intent)
    }

    /**
     * The activity is singleTask and the notification's intent is CLEAR_TOP|SINGLE_TOP: a running
     * activity receives it here.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        setIntent(intent)
        openFromNotification(intent)
    }

    /**
     * Opens the sound's or else the series' page named by a push notification's intent
     * (see FirebaseMessagingService); other intents carry no EXTRABUNDLE.
     */
    private fun openFromNotification(intent: Intent?) {
        val bundle = intent?.getBundleExtra(EXTRABUNDLE) ?: return
        val soundId = bundle.getString(SOUND_ID)
        val serieId = bundle.getString(SERIE_ID)
        if (soundId != null) openSoundDetailSwipe(soundId)
        else if (serieId != null) openSerieDetailFull(serieId)
    }

    override fun onStart() {
        super.onStart()
        mediaBrowser.connect()
    }

    override fun onStop() {
        super.onStop()
        mediaControllerC?.unregisterCallback(controllerCallback)
        mediaBrowser.disconnect()
    }

    private val connectionCallbacks = object : MediaBrowserCompat.ConnectionCallback() {
        override fun onConnected() {
            val controller = MediaControllerCompat(this@MainActivity, mediaBrowser.sessionToken)
            MediaControllerCompat.setMediaController(this@MainActivity, controller)
            mediaControllerC = controller
            controller.registerCallback(controllerCallback)
            queueOnConnection?.invoke()
            queueOnConnection = null
        }

        override fun onConnectionSuspended() {
            mediaControllerC = null
        }

        override fun onConnectionFailed() {
            logger.warning("connection to the media service failed")
        }
    }

    private val controllerCallback = object : MediaControllerCompat.Callback() {
        override fun onPlaybackStateChanged(state: PlaybackStateCompat?) {
            findViewById<View>(R.id.play_button_main).isSelected = isPlaying()
            progressListeners.forEach { it?.updatePlayButton(state?.state) }
            val position = state?.position ?: return
            progressListeners.forEach { it?.updateProgress(position.toInt()) }
            if (currentMediaId == "id_${localSound.value?.uuid}") {
                // The local sound's position is kept as in progress while it plays
                mediaIdOfState = null
                if (state.state == PlaybackStateCompat.STATE_PLAYING) {
                    addProgress(localSound.value, (position / 1000).toInt(), this@MainActivity)
                }
            } else if (currentMediaId != mediaIdOfState) {
                // The service went on to another sound (next, previous, end of a sound)
                mediaIdOfState = currentMediaId
                lifecycleScope.launch { handlePlaybackStateChanged(this@MainActivity, state) }
            }
        }
    }

    /**
     * Shows the page of the given tag in frag_container, dropping the pages opened from the
     * previous one.
     */
    private fun showPage(tag: String) {
        val fragment: Fragment = when (tag) {
            TAG_ACCUEIL -> HomePageFragment()
            TAG_EXPLORE -> ExplorePageFragment()
            TAG_SEARCH -> SearchPageFragment()
            TAG_MYSOUNDS -> MySoundsFragment()
            TAG_MYPARAMS -> MyParamsFragment()
            else -> return
        }
        currentPageName = tag
        supportFragmentManager.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE)
        supportFragmentManager.beginTransaction()
            .replace(R.id.frag_container, fragment, tag)
            .commit()
        pageButtons.forEach { (pageTag, id) -> findViewById<View>(id).isSelected = pageTag == tag }
    }

    /**
     * Opens a detail page in the bottom sheet; Back or hiding the sheet closes it.
     */
    private fun openInBottomSheet(fragment: Fragment) {
        findViewById<FrameLayout>(R.id.bottom_sheet_bg).visibility = View.VISIBLE
        supportFragmentManager.beginTransaction()
            .replace(R.id.bottom_sheet_parent, fragment)
            .addToBackStack(null)
            .commit()
        bottomSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
    }

    /**
     * Fades the sheet's background out, then closes the detail page the sheet held.
     */
    fun hideOverlayWithAnimation() {
        val viewBg = findViewById<FrameLayout>(R.id.bottom_sheet_bg)
        val fadeOut = AlphaAnimation(1f, 0f)
        fadeOut.duration = 300
        fadeOut.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation) {}
            override fun onAnimationRepeat(animation: Animation) {}
            override fun onAnimationEnd(animation: Animation) {
                viewBg.visibility = View.GONE
            }
        })
        viewBg.startAnimation(fadeOut)
        if (supportFragmentManager.findFragmentById(R.id.bottom_sheet_parent) != null) {
            supportFragmentManager.popBackStack()
        }
    }

    /**
     * Shows a message in the notification bar for a few seconds.
     */
    fun showNotification(message: String) {
        // Repositories call this from their IO threads
        runOnUiThread { showNotificationBar(message) }
    }

    fun showNotification(type: NotificationType, action: NotificationActionType) {
        val added = action == NotificationActionType.add
        showNotification(
            when (type) {
                NotificationType.sound -> if (added) "Ajouté à la liste de lecture" else "Retiré de la liste de lecture"
                NotificationType.favorite -> if (added) "Ajouté à vos coups de cœur" else "Retiré de vos coups de cœur"
                NotificationType.download -> if (added) "Son téléchargé" else "Téléchargement supprimé"
                NotificationType.subscription -> if (added) "Abonnement ajouté" else "Abonnement supprimé"
            }
        )
    }

    /**
     * Shows the cookie consent popup while audience or analyse is undecided (1, or nothing stored).
     */
    fun checkRgpdPermissions() {
        val sharedPref = getSharedPreferences(SHARED_PREF, Context.MODE_PRIVATE)
        val undecided = sharedPref.getInt("audience", 1) == 1 || sharedPref.getInt("analyse", 1) == 1
        if (undecided && supportFragmentManager.findFragmentByTag(TAG_MYCOOKIES) == null) {
            CookiesPopupDialogFragment().show(supportFragmentManager, TAG_MYCOOKIES)
        }
    }

    /**
     * Tracks a click (isClick) or a page view. Tracking is off (shouldLogTracker).
     */
    fun track(isClick: Boolean, name: String, chapter1: String, chapter2: String) {
        if (!shouldLogTracker) return
        logger.info("track ${if (isClick) "click" else "page"} $name $chapter1 $chapter2")
    }

    fun setLocalSoundListener(listener: LocalSoundListener) {
        if (!localSoundListeners.contains(listener)) localSoundListeners.add(listener)
    }

    fun removeLocalSoundListener(listener: LocalSoundListener) {
        localSoundListeners.remove(listener)
    }

    /**
     * Restores the saved playlist at the first home page load; without one, the home page's
     * sounds become the playlist, starting with its banner sound.
     */
    fun setDefaultPlaylistOrRestore(soundToPlay: ContentEntity, soundList: DatabasePlayerlist) {
        if (isPlaylistRestored) return
        // at once: the home page hands its data over twice, and a second restore would toggle play
        isPlaylistRestored = true
        lifecycleScope.launch {
            val currentPlayList = Ref.ObjectRef<DatabasePlayerlist>()
            withContext(Dispatchers.IO) {
                loadCurrentPlaylist(currentPlayList, this@MainActivity)
            }
            restorePlaylistOnStartup(currentPlayList, this@MainActivity, soundToPlay, soundList)
        }
    }

    fun openMyParamsPage() {
        showPage(TAG_MYPARAMS)
    }

    fun updateSoundCounter(numberSounds: Int) {
        (supportFragmentManager.findFragmentById(R.id.frag_container) as? SearchPageFragment)?.updateSoundCounter(numberSounds)
    }

    fun notifyHomePage() {
        (supportFragmentManager.findFragmentByTag(TAG_ACCUEIL) as? HomePageFragment)?.notifyChangeSubscriptions()
    }

    fun updateExplorePage() {
        (supportFragmentManager.findFragmentByTag(TAG_EXPLORE) as? ExplorePageFragment)?.notifyChangeSubscriptions()
    }

    fun openDurationOptions(searchInteractionListener: SearchInteractionListener, selectedEntry: String) {
        DurationFiltersFragment(searchInteractionListener, selectedEntry)
            .show(supportFragmentManager, "durations")
    }

    fun closeDurationOptions() {
        (supportFragmentManager.findFragmentByTag("durations") as? DurationFiltersFragment)?.dismiss()
    }

    // Playback

    fun isPlaying(): Boolean {
        val state = mediaControllerC?.playbackState?.state
        return state == PlaybackStateCompat.STATE_PLAYING || state == PlaybackStateCompat.STATE_BUFFERING
    }

    override fun onClickPlay(v: View?) {
        if (isPlaying()) {
            mediaControllerC?.transportControls?.pause()
        } else {
            mediaControllerC?.transportControls?.play()
        }
    }

    fun playMedia(mediaId: String, v: View?) {
        mediaControllerC?.transportControls?.playFromMediaId(mediaId, null)
    }

    /**
     * Makes the sound the local one: checks it can be played, then loads its details.
     * A human request also seeks to its last position.
     */
    fun setLocalSon(sound: ContentEntity?, humanRequest: Boolean) {
        if (sound == null) return
        lifecycleScope.launch {
            val isDL = Ref.BooleanRef()
            val isConnected = Ref.BooleanRef()
            isConnected.element = true
            setLocalSonAvailability(sound, isDL, isConnected)
            // its last position: the service starts it there (lastPosition)
            val progress = Ref.LongRef()
            withContext(Dispatchers.IO) { loadLastPosition(sound, progress) }
            applyLastPosition(progress, humanRequest)
            setLocalSonDetails(sound, humanRequest)
        }
    }

    /**
     * Makes the given sound, as it is, the local one.
     */
    suspend fun setLocalSonWithSound(sound: ContentEntity, forceSeek: Boolean) {
        localSound.value = sound
        updateLastPosition(sound, forceSeek)
        setSonData(sound)
    }

    /**
     * Shows the sound in the player bar.
     */
    fun setSonData(sound: ContentEntity) {
        findViewById<View>(R.id.player_bar).visibility = View.VISIBLE
        findViewById<TextView>(R.id.player_title).text = sound.title
        restartMarquee()
    }

    fun restartMarquee() {
        val title = findViewById<TextView>(R.id.player_title)
        title.isSelected = false
        title.isSelected = true
    }

    /**
     * Playing a sound alone (isolated) stops at its end.
     */
    fun shouldAutoStop(sound: ContentEntity, playContext: PlayContext) {
        autostopping = playContext == PlayContext.isolated
    }

    /**
     * Queues the playlist's sounds in the media service; with shouldPlay, soundToPlay starts once
     * queued.
     */
    fun updateQueue(soundList: DatabasePlayerlist, shouldPlay: Boolean, soundToPlay: ContentEntity?) {
        if (mediaControllerC == null) {
            queueOnConnection = { updateQueue(soundList, shouldPlay, soundToPlay) }
            return
        }
        lifecycleScope.launch(Dispatchers.IO) {
            // the media descriptions read the downloads in the database
            mediaControllerC?.transportControls?.sendCustomAction(CLEAR_QUEUE, null)
            val locallist = Ref.ObjectRef<ArrayList<ContentEntity>>()
            locallist.element = soundList.sounds
            updateQueue(locallist, shouldPlay, Ref.IntRef(), soundList, soundToPlay, mediaControllerC)
            // The service handles the commands in order: the queued sound can start
            withContext(Dispatchers.Main) {
                soundToPlayAfterQueueUpdate?.let { mediaId ->
                    soundToPlayAfterQueueUpdate = null
                    playMedia(mediaId, findViewById(R.id.play_button_main))
                }
            }
        }
    }

    suspend fun createArteRadioMedia(sound: ContentEntity): MediaDescriptionCompat {
        // The sound's stream, unless it is downloaded (or a V1 sound)
        val mediaUri = Ref.ObjectRef<Uri>()
        mediaUri.element = sound.mediaUrl?.let { Uri.parse(it) }
        return createArteRadioMedia(sound, this, mediaUri)
    }

    /**
     * Another sound plays: the sounds read before it leave the playlist
     * (cleanUpPlaylistAfterReading) and the next one of the tracklist is loaded.
     */
    fun loadMoreSoundsWhilePlaying() {
        lifecycleScope.launch {
            cleanUpPlaylistAfterReading(null, this@MainActivity)
            withContext(Dispatchers.IO) { loadNextTracklistSound(this@MainActivity) }
        }
    }

    override fun changeSpeed(v: TextView) {
        speed = if (speed >= 2.0f) 1.0f else speed + 0.5f
        v.text = "x$speed"
        mediaControllerC?.transportControls?.setPlaybackSpeed(speed)
    }

    override fun onRestartSound() {
        mediaControllerC?.transportControls?.seekTo(0)
    }

    override fun getTiming(): Long? {
        return mediaControllerC?.playbackState?.position
    }

    override fun onClickForward30() {
        getTiming()?.let { mediaControllerC?.transportControls?.seekTo(it + 30000) }
    }

    override fun onClickBack15() {
        getTiming()?.let { mediaControllerC?.transportControls?.seekTo(maxOf(0L, it - 15000)) }
    }

    override fun next() {
        // loadNextSound and loadPreviousSound need a current media, which nothing has before a play
        if (currentMediaId == null) return
        lifecycleScope.launch {
            val sound = withContext(Dispatchers.IO) { loadNextSound(this@MainActivity) }
            nextPlaySound(this@MainActivity, sound)
        }
    }

    override fun previous() {
        if (currentMediaId == null) return
        lifecycleScope.launch {
            val sound = Ref.ObjectRef<ContentEntity?>()
            withContext(Dispatchers.IO) { loadPreviousSound(sound, this@MainActivity) }
            previousOnMainThread(this@MainActivity, sound)
        }
    }

    override fun openBluetoothSettings() {
        startActivity(Intent(Settings.ACTION_BLUETOOTH_SETTINGS))
    }

    override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
    }

    override fun onStartTrackingTouch(seekBar: SeekBar) {
        isSeeking = true
    }

    override fun onStopTrackingTouch(seekBar: SeekBar) {
        // The seek bar runs from 0 to 100 % of the sound
        mediaControllerC?.transportControls?.seekTo(seekBar.progress.toLong() * 10 * (localSound.value?.durationInSeconds ?: 0))
        isSeeking = false
    }

    // Playlist

    fun selectIfIsInPlaylist(soundId: String, view: View?) {
        lifecycleScope.launch {
            suspendSelectIfIsInPlaylist(soundId, view)
        }
    }

    /**
     * Marks the view selected when the sound is still to be read in the playlist, and says so.
     */
    suspend fun suspendSelectIfIsInPlaylist(soundId: String, view: View?): Boolean {
        val isFound = withContext(Dispatchers.IO) { isSoundInPlaylist(this@MainActivity, soundId) }
        view?.isSelected = isFound
        return isFound
    }

    override fun addToPlaylist(sound: ContentEntity?, v: View) {
        if (sound == null) return
        lifecycleScope.launch { addOrRemoveInPlaylist(sound, v) }
    }

    override fun addToPlaylist(sound: ContentEntity?, v: View, textAdded: String, textRemoved: String) {
        if (sound == null) return
        lifecycleScope.launch {
            val added = addOrRemoveInPlaylist(sound, v)
            (v as? TextView)?.text = if (added) textAdded else textRemoved
        }
    }

    /**
     * Adds the sound to the playlist, or removes it when it is still to be read there, and says so;
     * returns whether it was added.
     */
    private suspend fun addOrRemoveInPlaylist(sound: ContentEntity, v: View): Boolean {
        val isFound = withContext(Dispatchers.IO) { isSoundInPlaylist(this@MainActivity, sound.uuid) }
        withContext(Dispatchers.IO) {
            if (isFound) removeFromPlaylist(sound, this@MainActivity) else addToPlaylist(sound, this@MainActivity)
        }
        v.isSelected = !isFound
        showNotification(NotificationType.sound, if (isFound) NotificationActionType.remove else NotificationActionType.add)
        return !isFound
    }

    override fun playFromPlaylist(sound: ContentEntity) {
        setLocalSon(sound, true)
        playMedia("id_${sound.uuid}", findViewById(R.id.play_button_main))
    }

    override fun removeFromPlaylist(sound: ContentEntity, v: View) {
        lifecycleScope.launch(Dispatchers.IO) { removeFromPlaylist(sound, this@MainActivity) }
    }

    override fun removeManyFromPlaylist(sounds: List<ContentEntity>) {
        lifecycleScope.launch(Dispatchers.IO) { removeManyFromPlaylist(sounds, this@MainActivity) }
    }

    override fun openPlayerlistFullScreen() {
        PlaylistFragment().show(supportFragmentManager, "playerlist")
    }

    override fun replacePlaylist(sounds: DatabasePlayerlist) {
        lifecycleScope.launch { replacePlaylistSounds(sounds, this@MainActivity) }
    }

    override fun createPlaylistFromContext(content: ContentEntity?, collectionUuid: String?, homeBlockUuid: String?, allSounds: DatabasePlayerlist?) {
        createPlaylistFromContext(allSounds, content, collectionUuid, homeBlockUuid)
    }

    /**
     * Keeps the start playlist and queues it, from the given sound, without playing
     * (queueStartPlaylist).
     */
    override fun createPlaylistOnStart(content: ContentEntity, allSounds: DatabasePlayerlist) {
        lifecycleScope.launch {
            val currentPl = withContext(Dispatchers.IO) { loadCurrentPlaylist(this@MainActivity) }
            createPlaylistOnStart(allSounds)
            queueStartPlaylist(this@MainActivity, currentPl, allSounds, content)
        }
    }

    // My sounds

    override fun addToFavorite(sound: ContentEntity?, v: View) {
        if (sound == null) return
        lifecycleScope.launch {
            val bookmark = withContext(Dispatchers.IO) { getBookmark(sound, this@MainActivity) }
            withContext(Dispatchers.IO) {
                if (bookmark != null) removeFromFavorites(sound, this@MainActivity)
                else addToFavorites(sound, this@MainActivity)
            }
            showNotification(
                NotificationType.favorite,
                if (bookmark != null) NotificationActionType.remove else NotificationActionType.add
            )
        }
    }

    /**
     * Hands the sound to the download manager, keeps it as downloaded with the download's id, and
     * the sound's page follows the download's progress (SoundDownloadPoller).
     */
    override fun addDownload(sound: ContentEntity, v: View) {
        val downloader = MediaDownloaderHelper()
        downloader.init(this)
        sound.downloadId = downloader.startDownload(sound, this)
        lifecycleScope.launch {
            addDownloadAndSelect(sound, this@MainActivity, v)
            (supportFragmentManager.findFragmentById(R.id.bottom_sheet_parent) as? DetailSwipeFragment)?.let {
                it.handler.post(SoundDownloadPoller(it))
            }
        }
    }

    override fun removeDownload(sound: ContentEntity, v: View) {
        lifecycleScope.launch {
            withContext(Dispatchers.IO) {
                MediaDownloaderHelper().deleteDownload(sound, this@MainActivity)
                deleteDownloadOfSound(sound, this@MainActivity)
            }
            clearDownloadSelection(v)
            showNotification(NotificationType.download, NotificationActionType.remove)
        }
    }

    override fun removeProgress(sound: ContentEntity, v: View) {
        lifecycleScope.launch {
            withContext(Dispatchers.IO) { deleteProgress(sound, this@MainActivity) }
        }
    }

    /**
     * Opens a list of "Mes sons" (bookmarks, downloads, in progress) over the page; its back
     * button returns to it.
     */
    override fun openLocalList(sounds: ArrayList<ContentEntity>, searchContext: SEARCHCONTEXT, v: View) {
        val fragment = SearchPageFragment()
        fragment.setSoundList(sounds, searchContext, this)
        showOverPage(fragment)
    }

    // Details

    /**
     * Opens the sound's page with its details fetched first.
     */
    override fun openDetailSwipe(sound: ContentEntity?, v: View) {
        if (sound == null) return
        lifecycleScope.launch { openDetailSwipeWithDetails(this@MainActivity, sound, v) }
    }

    /**
     * Opens the sound's page in the bottom sheet with the list it came from (without one, the page
     * loads the sound's series or related sounds). A sound page already open moves to the sound,
     * keeping its list when the sound is in it.
     */
    override fun openDetailSwipe(sound: ContentEntity, listAll: DatabasePlayerlist?, v: View) {
        val soundLive = MutableLiveData(sound)
        val detail = supportFragmentManager.findFragmentById(R.id.bottom_sheet_parent) as? DetailSwipeFragment
        if (detail?.view != null) {
            detail.updateInstance(soundLive, listAll ?: detail.listSound?.takeIf { list -> list.sounds.any { it.uuid == sound.uuid } })
            detail.reset()
        } else {
            openInBottomSheet(newDetailSwipeInstance(soundLive, listAll))
        }
    }

    /**
     * Opens a sound's page from its uuid, legacy id or slug.
     */
    override fun openSoundDetailSwipe(uuid: String) {
        lifecycleScope.launch { openSoundDetailSwipeByUuid(uuid) }
    }

    /**
     * Opens a series' page from its uuid, legacy id or slug.
     */
    override fun openSerieDetailFull(uuid: String) {
        lifecycleScope.launch { openSerieDetailFullByUuid(uuid) }
    }

    fun openDetailFullWithDetailedSerie(serie: ContentEntity, v: View) {
        openInBottomSheet(newDetailFullInstance(localSound, serie))
    }

    /**
     * Opens the author's sounds over the current page; its back button returns to it.
     */
    override fun openAuthorPage(author: Author, view: View) {
        val fragment = SearchPageFragment()
        fragment.setAuthor(author)
        showOverPage(fragment)
    }

    /**
     * Opens the theme's sounds over the explore page; its back button returns to it.
     */
    override fun openTheme(theme: ThesaurusEntry) {
        val fragment = SearchPageFragment()
        fragment.setTheme(theme)
        showOverPage(fragment)
    }

    /**
     * Shows fragment over the current page; its back button returns to the page.
     */
    private fun showOverPage(fragment: Fragment) {
        supportFragmentManager.beginTransaction()
            .replace(R.id.frag_container, fragment)
            .addToBackStack(null)
            .commit()
    }

    override fun share(sound: ContentEntity?, v: View) {
        if (sound == null) return
        val intent = Intent(Intent.ACTION_SEND)
        intent.type = "text/plain"
        intent.putExtra(Intent.EXTRA_SUBJECT, sound.title)
        intent.putExtra(Intent.EXTRA_TEXT, "${sound.title} $BASE_SITE_URL/${sound.slug}")
        startActivity(Intent.createChooser(intent, sound.title))
    }

    /**
     * Subscribes to the series, or unsubscribes when already subscribed.
     */
    override fun subscribeSerie(sound: ContentEntity?, v: View) {
        if (sound == null) return
        lifecycleScope.launch {
            val sub = withContext(Dispatchers.IO) { getSub(sound.uuid, this@MainActivity) }
            if (sub == null) subscribeToSerie(sound, v) else unsubscribeSerie(sound, v)
        }
    }
}
