/*
 * Runs audio playback in a foreground service and exposes it to other apps and the system through
 * a media session. Session callbacks handle play, pause, stop, seek, speed, queue edits and custom
 * actions, and they drive a single ExoPlayer. The player's own notification also sends play and
 * pause through the session controller rather than to the player directly. The session's queue and
 * the current media id pick the item to play: network URIs go through an HTTP source and others
 * through a file source. When an item ends, the next one is looked up off the main thread and
 * started by media id.
 */
package fr.obbetro.arteradio.mobile.services

import android.app.Notification
import android.app.PendingIntent
import android.app.Service
import android.content.Context
import android.content.Intent
import android.content.pm.ServiceInfo.FOREGROUND_SERVICE_TYPE_MEDIA_PLAYBACK
import android.media.AudioManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.support.v4.media.MediaBrowserCompat
import android.support.v4.media.MediaDescriptionCompat
import android.support.v4.media.MediaMetadataCompat
import android.support.v4.media.session.MediaSessionCompat
import android.support.v4.media.session.PlaybackStateCompat

import androidx.core.app.NotificationCompat
import androidx.media.MediaBrowserServiceCompat
import androidx.media3.common.AudioAttributes
import androidx.media3.common.C
import androidx.media3.common.ForwardingPlayer
import androidx.media3.common.MediaItem
import androidx.media3.common.PlaybackParameters
import androidx.media3.common.Player
import androidx.media3.datasource.DefaultHttpDataSource
import androidx.media3.datasource.FileDataSource
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.exoplayer.source.MediaSource
import androidx.media3.exoplayer.source.ProgressiveMediaSource
import androidx.media3.extractor.DefaultExtractorsFactory
import androidx.media3.ui.PlayerNotificationManager

import com.google.firebase.crashlytics.FirebaseCrashlytics

import fr.obbetro.arteradio.mobile.R
import fr.obbetro.arteradio.mobile.repository.getNext
import fr.obbetro.arteradio.mobile.ui.SHARED_PREF
import fr.obbetro.arteradio.mobile.ui.localSound
import fr.obbetro.arteradio.mobile.ui.adapters.ArteRadioNotifAdapter
import fr.obbetro.arteradio.mobile.utils.AudioFocus
import fr.obbetro.arteradio.mobile.utils.AudioFocusManager

import java.util.logging.Logger

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

/**
 * Acts as the media browser service, the player's event listener and the notification listener, so
 * player end events and notification posting or cancelling come back to this one object.
 */
class MediaPlaybackService : MediaBrowserServiceCompat(), Player.Listener,
    PlayerNotificationManager.NotificationListener {

    /**
     * Built in onCreate; the player is attached to it only once playback starts from a media id,
     * and detached again on stop, destroy or cancel.
     */
    private lateinit var playerNotificationManager: PlayerNotificationManager

    /**
     * Used as the media session tag.
     */
    private val LOG_TAG = "PlayerService"
    /**
     * Nullable so every use goes through safe calls; it is assigned once in onCreate.
     */
    private var mediaSession: MediaSessionCompat? = null
    internal val logger = Logger.getLogger(MediaPlaybackService::class.java.simpleName)

    private lateinit var stateBuilder: PlaybackStateCompat.Builder

    /**
     * Created in onCreate and released in stopAll and in onDestroy; the service calls stopSelf
     * right after stopAll.
     */
    private lateinit var mMediaPlayer: ExoPlayer
    /**
     * Builds progressive sources over HTTP; it must exist before initializePlayer, which reads it.
     */
    private lateinit var mExtractorFactory: ProgressiveMediaSource.Factory
    /**
     * Builds progressive sources for any URI whose scheme is not http or https.
     */
    private lateinit var mExtractorFactoryForFiles: ProgressiveMediaSource.Factory

    private var mAttrs: AudioAttributes? = null

    /**
     * Runs the repeating position update; removing its callbacks stops that loop.
     */
    private val handler = Handler()

    /**
     * SupervisorJob keeps one failed next-track lookup from cancelling other coroutines in scope;
     * onDestroy cancels it.
     */
    private val job = SupervisorJob()
    private val scope = CoroutineScope(Dispatchers.IO + job)

    /**
     * Stays null until the end of onCreate, so focus requests and releases use safe calls.
     */
    private var focusManager: AudioFocusManager? = null

    /**
     * Wraps the player for the notification only, so notification buttons reach the session
     * callbacks.
     */
    private lateinit var notificationManagerPlayer: ForwardingPlayer

    /**
     * Setup order matters: the extractors come before the player, and the session is created
     * before the token is published. A placeholder foreground notification is posted at the end so
     * that a service started with startForegroundService enters the foreground in time.
     */
    override fun onCreate() {
        super.onCreate()
        logger.warning("MediaBrowserServiceCompat on create")

        initializeExtractor()
        initializeExtractorForFiles()
        initializePlayer()
        playerNotificationManager = PlayerNotificationManager.Builder(
            this,
            NOTIFICATION_ID,
            CHANNEL_ID,
            ArteRadioNotifAdapter(this)
        )
            .setChannelNameResourceId(R.string.channel_name)
            .setChannelDescriptionResourceId(R.string.channel_desc)
            .setNotificationListener(this)
            .build()

        // Forwarder for notification
        notificationManagerPlayer = object : ForwardingPlayer(mMediaPlayer) {
            // With no session, the request goes straight to the wrapped player, and the calls
            // below do nothing. Otherwise play and pause become transport controls, so onPlay and
            // onPause also handle focus, the published state and the position updates.
            override fun setPlayWhenReady(playWhenReady: Boolean) {
                if (mediaSession == null) {
                    logger.severe("ControlDispatcher dispatchSetPlayWhenReady : $playWhenReady. NO SESSION")
                    super.setPlayWhenReady(playWhenReady)
                }
                if (playWhenReady)
                    mediaSession?.controller?.transportControls?.play()
                else
                    mediaSession?.controller?.transportControls?.pause()
            }

        }

        playerNotificationManager.setVisibility(NotificationCompat.VISIBILITY_PUBLIC)
        playerNotificationManager.setUseNextAction(true)
        playerNotificationManager.setUsePreviousAction(true)
        playerNotificationManager.setUsePlayPauseActions(true)
        playerNotificationManager.setUseNextActionInCompactView(true)
        playerNotificationManager.setBadgeIconType(NotificationCompat.BADGE_ICON_LARGE)

        // Registers this service for player events; onPlayerStateChanged uses them to move to the
        // next item when one ends.
        mMediaPlayer.addListener(this)
        // The network wake mode keeps the CPU and Wi-Fi awake while streaming with the screen off.
        mMediaPlayer.setWakeMode(C.WAKE_MODE_NETWORK)
        mMediaPlayer.volume = 1.0F


        // Releases any earlier session before a new one is created.
        mediaSession?.release() // release the previous session and create a new one

        // Media button presses are sent as an immutable broadcast PendingIntent, which is passed
        // to the session as its button receiver.
        val mediaButtonIntent = Intent(Intent.ACTION_MEDIA_BUTTON)
        val mbrIntent = PendingIntent.getBroadcast(
            baseContext, 0, mediaButtonIntent,
            PendingIntent.FLAG_IMMUTABLE
        )
        mediaSession = MediaSessionCompat(baseContext, LOG_TAG, null, mbrIntent)
        // Enable callbacks from MediaButtons and TransportControls
        mediaSession?.setActive(true)
        // Lets the session receive media buttons, transport controls and queue commands, which the
        // callback's queue handlers depend on.
        mediaSession?.setFlags(
            MediaSessionCompat.FLAG_HANDLES_MEDIA_BUTTONS or
                    MediaSessionCompat.FLAG_HANDLES_TRANSPORT_CONTROLS or
                    MediaSessionCompat.FLAG_HANDLES_QUEUE_COMMANDS
        )
        // Set an initial PlaybackState with ACTION_PLAY, so media buttons can start the player
        stateBuilder = PlaybackStateCompat.Builder().setActions(
            PlaybackStateCompat.ACTION_PLAY_PAUSE or
                    PlaybackStateCompat.ACTION_PLAY
        )

        // Only play and play-pause are listed at first, so a media button can start playback
        // before anything has played.
        mediaSession?.setPlaybackState(stateBuilder.build())

        // MySessionCallback() has methods that handle callbacks from a media controller
        mediaSession?.setCallback(mySessionCallback())

        // Initial metadata comes from the current localSound value, and each field is null when no
        // sound is set.
        val mb = MediaMetadataCompat.Builder()
        mb.putString(
            MediaMetadataCompat.METADATA_KEY_DISPLAY_ICON_URI,
            localSound.value?.squaredImage?.finalUrl
        )
        mb.putString(
            MediaMetadataCompat.METADATA_KEY_ALBUM_ART_URI,
            localSound.value?.squaredImage?.finalUrl
        )
        mb.putString(MediaMetadataCompat.METADATA_KEY_ARTIST, localSound.value?.authorsName)
        mb.putString(MediaMetadataCompat.METADATA_KEY_ALBUM, localSound.value?.getSerieName())
        mb.putString(MediaMetadataCompat.METADATA_KEY_TITLE, localSound.value?.title)

        // The display icon and album art both use the same squared image URL.
        mediaSession?.setMetadata(mb.build())

        // Set the session's token so that client activities can communicate with it.
        sessionToken = mediaSession?.sessionToken!!

        // Starts with an empty queue; clients fill it through onAddQueueItem, and onPlay reads it
        // back from the controller.
        val queue = mutableListOf<MediaSessionCompat.QueueItem>()
        mediaSession?.setQueue(queue)
        mediaSession?.setQueueTitle("ARTE RADIO")
        logger.warning("MediaSessionCompat is created")

        // On Android Q and later, the foreground type is declared as media playback; earlier
        // versions have no type argument. Both notifications use empty text and the shared
        // NOTIFICATION_ID, so the player notification posted later replaces them.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            val notification = NotificationCompat.Builder(this, CHANNEL_ID)
                .setContentTitle("")
                .setContentText("")
                .build()
            startForeground(NOTIFICATION_ID, notification, FOREGROUND_SERVICE_TYPE_MEDIA_PLAYBACK)
        } else {
            val notification = NotificationCompat.Builder(this, CHANNEL_ID)
                .setContentTitle("")
                .setContentText("")
                .build()
            startForeground(NOTIFICATION_ID, notification)
        }

        // Focus changes from the manager are routed to onAudioFocusChange.
        focusManager = AudioFocusManager(getSystemService(Context.AUDIO_SERVICE) as AudioManager)
        {
            onAudioFocusChange(it)
        }

    }

    /**
     * Called from onPlayFromMediaId, so the notification appears only after an item has been
     * requested.
     */
    private fun setNotificationManagerPlayer() {
        playerNotificationManager.setPlayer(notificationManagerPlayer)
    }

    /**
     * Only a lost focus has an effect: playback pauses, PAUSED is published and the position loop
     * stops. Every other focus value is ignored.
     */
    internal fun onAudioFocusChange(focus: AudioFocus) {
        when (focus) {
            AudioFocus.LOST -> {
                if (mMediaPlayer.isPlaying) mMediaPlayer.pause()
                setMediaPlaybackState(PlaybackStateCompat.STATE_PAUSED)
                stopPlaybackStateUpdate()
            }
            else -> {

            }
        }
    }

    /**
     * Uses the player's current position in milliseconds as the published position.
     */
    private fun setMediaPlaybackState(state: Int) {
        setMediaPlaybackState(state, mMediaPlayer.currentPosition)
    }

    /**
     * The actions follow the state. PLAYING offers pause, and every other state, including
     * STOPPED, offers play, so controllers show the opposite button. The shared speed value is
     * published as well, so clients can extrapolate the position.
     */
    private fun setMediaPlaybackState(state: Int, position: Long) {
        val playbackStateBuilder = PlaybackStateCompat.Builder()
        if (state == PlaybackStateCompat.STATE_PLAYING) {
            playbackStateBuilder.setActions(
                PlaybackStateCompat.ACTION_PLAY_PAUSE or PlaybackStateCompat.ACTION_PAUSE
            )
        } else {
            playbackStateBuilder.setActions(
                PlaybackStateCompat.ACTION_PLAY_PAUSE or PlaybackStateCompat.ACTION_PLAY
            )
        }
        playbackStateBuilder.setState(state, position, speed)
        mediaSession?.setPlaybackState(playbackStateBuilder.build())
    }

    /**
     * Schedules a 300 ms refresh that publishes PLAYING with the live position and then schedules
     * itself again. It repeats until stopPlaybackStateUpdate clears the handler. Each call to this
     * method starts one more chain.
     */
    private fun updateCurrentPosition() {

        handler.postDelayed(
            {
                val position = mMediaPlayer.currentPosition
                mediaSession?.setPlaybackState(
                    PlaybackStateCompat.Builder()
                        .setActions(PlaybackStateCompat.ACTION_PLAY_PAUSE)
                        .setState(PlaybackStateCompat.STATE_PLAYING, position, speed)
                        .build()
                )
                updateCurrentPosition()
            }, 300
        )
    }

    /**
     * Passing null removes every pending callback and message on this handler, which ends the
     * position loop.
     */
    private fun stopPlaybackStateUpdate() {
        handler.removeCallbacksAndMessages(null)
    }

    /**
     * Cancels background lookups and the position loop before releasing the player and the
     * session, so no callback uses them after release.
     */
    override fun onDestroy() {
        super.onDestroy()
        job.cancel()
        stopPlaybackStateUpdate()
        playerNotificationManager.setPlayer(null)
        mMediaPlayer.release()
        mediaSession?.release()
    }

    /**
     * Every queue edit reads the queue from the controller, changes it and writes it back with
     * setQueue, so the session's copy is the only one that lasts.
     */
    private fun mySessionCallback(): MediaSessionCompat.Callback {

        return object : MediaSessionCompat.Callback() {

            /**
             * Appends the item with queue id size + 1, computed before the add: a queue of 2 items
             * gives the new item id 3.
             */
            override fun onAddQueueItem(description: MediaDescriptionCompat?) {
                super.onAddQueueItem(description)
                logger.warning("onAddQueueItem : ${description?.title}")
                logger.warning("onAddQueueItem : ${mediaSession?.controller?.queue?.size}")
                val queue = mediaSession?.controller?.queue
                queue?.add(
                    MediaSessionCompat.QueueItem(
                        description,
                        (queue.size + 1).toLong()
                    )
                )
                mediaSession?.setQueue(queue)
                logger.warning("onAddQueueItem : ${mediaSession?.controller?.queue?.size}")
            }

            /**
             * Accepts indexes from 0 up to the queue size, inclusive: with 2 items, index 2
             * appends and index 3 is rejected and logged. The new id is still size + 1, so ids do
             * not follow positions.
             */
            override fun onAddQueueItem(description: MediaDescriptionCompat?, index: Int) {
                super.onAddQueueItem(description)
                logger.warning("onAddQueueItem : ${description?.title}")
                logger.warning("onAddQueueItem : ${mediaSession?.controller?.queue?.size}")
                val queue = mediaSession?.controller?.queue
                if (index <= (queue?.size ?: 0)) {
                    queue?.add(
                        index,
                        MediaSessionCompat.QueueItem(
                            description,
                            (queue.size + 1).toLong()
                        )
                    )
                    mediaSession?.setQueue(queue)
                    logger.warning("onAddQueueItem : ${mediaSession?.controller?.queue?.size}")
                } else {
                    logger.warning("couldn't add to queue because of index out of bound")
                }
            }

            /**
             * Removes every item whose media id matches, duplicates included; a null description
             * matches items with a null media id.
             */
            override fun onRemoveQueueItem(description: MediaDescriptionCompat?) {
                super.onRemoveQueueItem(description)
                val queue = mediaSession?.controller?.queue
                queue?.removeAll { it.description.mediaId == description?.mediaId }
                mediaSession?.setQueue(queue)
                logger.warning("onRemoveQueueItem : ${mediaSession?.controller?.queue?.size}")
            }

            /**
             * The action names are compared case-sensitively, and a null action matches none of
             * them.
             */
            override fun onCustomAction(action: String?, extras: Bundle?) {
                super.onCustomAction(action, extras)
                when {
                    // Preparing a different media id stops the player, so the next onPlay cannot
                    // resume the old stream. The id is stored even when it did not change.
                    action.equals(CUSTOM_PREP, false) -> {
                        extras?.getString("currentMediaId", null)?.let {
                            if (currentMediaId != it) {

                                logger.warning("Media Player STOPPING in CUSTOM_PREP")

                                FirebaseCrashlytics.getInstance()
                                    .setCustomKey("stopping player reason", "CUSTOM_PREP")
                                mMediaPlayer.stop()
                            }
                            updateCurrentMediaId(it)
                        }

                    }
                    // Rebuilds the notification, for example after localSound metadata has
                    // changed.
                    action.equals(UPDATE_NOTIF, false) -> {
                        playerNotificationManager.invalidate()
                    }
                    action.equals(CLEAR_QUEUE, false) -> {
                        val queue = mediaSession?.controller?.queue
                        queue?.clear()
                        mediaSession?.setQueue(queue)
                    }
                }
            }

            /**
             * Pauses first when no id is current or the id differs, so the player is idle when
             * onPlay chooses a source. Then it stores the id, plays and attaches the notification
             * player.
             */
            override fun onPlayFromMediaId(mediaId: String?, extras: Bundle?) {
                super.onPlayFromMediaId(mediaId, extras)

                currentMediaId?.let {

                    if (it != mediaId) {
                        logger.warning("Media Player PAUSING in onPlayFromMediaId")
                        onPause()
                    }
                } ?: kotlin.run {
                    logger.warning("Media Player PAUSING in onPlayFromMediaId")
                    onPause()
                }
                updateCurrentMediaId(mediaId)

                onPlay()
                setNotificationManagerPlayer()
            }

            /**
             * Requests focus and starts this service so it keeps running after clients unbind. It
             * then picks the queue item whose media id equals currentMediaId, falling back to the
             * first item when no id is set. When that id is not in the queue, the item is null, no
             * source is built and nothing plays.
             */
            override fun onPlay() {
                super.onPlay()
                focusManager?.requestFocus()
                logger.warning("MediaSessionCompat on play")
                logger.warning("mediServiceLyfecycle : startService")
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
                    startForegroundService(Intent(this@MediaPlaybackService, MediaPlaybackService::class.java))
                else
                    startService(Intent(this@MediaPlaybackService, MediaPlaybackService::class.java))
                val queue = mediaSession?.controller?.queue
                var item: MediaDescriptionCompat? = null
                if (queue != null && queue.size > 0) {
                    if (currentMediaId == null) {
                        updateCurrentMediaId(queue[0].description.mediaId.toString())
                    }
                    item =
                        queue.firstOrNull { it.description.mediaId.equals(currentMediaId, false) }?.description
                } else {
                    logger.severe("NOTHING IN QUEUE")
                }
                try {
                    mMediaPlayer.let {
                        // A playing player is left alone, which is why onPlayFromMediaId pauses it
                        // first when switching items.
                        if (!it.isPlaying) {
                            val mediaSource = extractMediaSourceFromUri(item?.mediaUri)
                            mediaSource?.let { source ->
                                logger.warning(
                                    "MEDIA IS : ${item?.mediaUri} / OLD WAS : $oldUri"
                                )
                                // A new URI is prepared from scratch and sought to lastPosition ×
                                // 1000 ms, so a lastPosition of 12 starts at 12000 ms. It is then
                                // reset to 0 so it applies only once. The same URI only resumes.
                                if (item?.mediaUri != oldUri) {
                                    play(source)
                                    it.seekTo(lastPosition * 1000)
                                    lastPosition = 0L
                                } else {
                                    play()
                                }
                                oldUri = item?.mediaUri
                                setMediaPlaybackState(PlaybackStateCompat.STATE_PLAYING)
                                updateCurrentPosition()
                            }
                        }
                    }
                } catch (ex: Exception) {
                    logger.severe("MEDIAPLAYER ERROR : $ex")
                }
                playerNotificationManager.invalidate()
                playerNotificationManager.setVisibility(NotificationCompat.VISIBILITY_PUBLIC)


            }

            /**
             * Stopping tears down the player, notification, foreground state and the service
             * itself.
             */
            override fun onStop() {
                logger.warning("MediaSessionCompat on stop")

                FirebaseCrashlytics.getInstance()
                    .setCustomKey("stopping player reason", "stop all in onStop")

                stopAll()
            }

            /**
             * Gives up audio focus even when nothing is playing, and always publishes PAUSED and
             * stops the position loop.
             */
            override fun onPause() {

                logger.warning("MediaSessionCompat on pause")
                focusManager?.releaseFocus()
                mMediaPlayer.let {
                    if (it.isPlaying) {
                        it.pause()
                    }
                }
                setMediaPlaybackState(PlaybackStateCompat.STATE_PAUSED)
                stopPlaybackStateUpdate()
            }

            /**
             * The position is passed to the player in milliseconds.
             */
            override fun onSeekTo(pos: Long) {
                super.onSeekTo(pos)
                mMediaPlayer.seekTo(pos)
            }

            /**
             * Stores the speed so later published states report it, applies it to the player and
             * calls onPlay. onPlay leaves a playing player alone and starts a paused one.
             */
            override fun onSetPlaybackSpeed(speedParam: Float) {
                super.onSetPlaybackSpeed(speedParam)
                speed = speedParam
                val playbackParameters = PlaybackParameters(speed)
                mMediaPlayer.playbackParameters = playbackParameters
                onPlay()
            }


        }
    }

    /**
     * An empty root returns null, which tells the browser there are no children. Any other parent
     * gets a list that nothing here adds to, so zero items are sent.
     */
    override fun onLoadChildren(
        parentMediaId: String,
        result: Result<MutableList<MediaBrowserCompat.MediaItem>>
    ) {
        if (MY_EMPTY_MEDIA_ROOT_ID == parentMediaId) {
            logger.warning("MediaPlaybackService onLoadChildren : no browsing allowed")
            result.sendResult(null)
            return
        }
        var mediaItems = mutableListOf<MediaBrowserCompat.MediaItem>()
        if (MY_MEDIA_ROOT_ID == parentMediaId) {
        } else {
        }
        logger.warning("MediaPlaybackService onLoadChildren : sending list of menuItems (${mediaItems.size})")
        result.sendResult(mediaItems)
    }

    /**
     * Clients that pass allowBrowsing get the browsable root and others get the empty root, so
     * they can still connect but see no items.
     */
    override fun onGetRoot(
        clientPackageName: String,
        clientUid: Int,
        rootHints: Bundle?
    ): BrowserRoot? {
        // verifyig the client's package name
        return if (allowBrowsing(clientPackageName, clientUid)) {
            // returns some browser if the client is allowed
            logger.warning("MediaPlaybackService onLoadChildren : browsing allowed")
            BrowserRoot(MY_MEDIA_ROOT_ID, null)
        } else {
            logger.warning("MediaPlaybackService onLoadChildren : no browsing allowed")
            // return empty root
            BrowserRoot(MY_EMPTY_MEDIA_ROOT_ID, null)
        }
    }

    /**
     * The match is a case-sensitive substring check on the package name alone.
     */
    private fun allowBrowsing(clientPackageName: String, clientUid: Int): Boolean {
        return clientPackageName.contains("arteradio")
    }

    /**
     * Persists the id with a synchronous commit, so the stored value is on disk before playback
     * continues. A null id removes the key.
     */
    private fun updateCurrentMediaId(mediaId: String?) {
        currentMediaId = mediaId
        val sharedPref = getSharedPreferences(
            SHARED_PREF, Context.MODE_PRIVATE
        )
        sharedPref.edit().putString("currentMediaId", currentMediaId).commit()
    }

    /**
     * Clearing oldUri makes a later onPlay prepare the source again instead of only resuming it.
     */
    override fun onTaskRemoved(rootIntent: Intent?) {
        logger.warning("OnTaskRemoved")
        oldUri = null

        FirebaseCrashlytics.getInstance()
            .setCustomKey("stopping player reason", "stop all in onTaskRemoved")

        stopAll()
        super.onTaskRemoved(rootIntent)
    }

    /**
     * Runs in a set order: stop and release the player, end the position loop, detach the
     * notification, deactivate the session, publish STOPPED, leave the foreground and remove its
     * notification, then stop the service.
     */
    private fun stopAll() {
        logger.warning("stopAll")
        mMediaPlayer.stop()
        mMediaPlayer.release()
        stopPlaybackStateUpdate()
        playerNotificationManager.setPlayer(null)
        mediaSession?.isActive = false
        setMediaPlaybackState(PlaybackStateCompat.STATE_STOPPED)
        stopForeground(Service.STOP_FOREGROUND_REMOVE)
        stopSelf()
    }

    /**
     * The user agent ends with the SDK level, so API 33 gives "arteradio/4.0.3 Android/33".
     * Redirects between http and https are followed.
     */
    private fun initializeExtractor() {
        val userAgent = "arteradio/4.0.3 Android/" + Build.VERSION.SDK_INT

        val factory = DefaultHttpDataSource.Factory()
            .setUserAgent(userAgent)
            .setAllowCrossProtocolRedirects(true)
            .setTransferListener(null)

        mExtractorFactory =
            ProgressiveMediaSource.Factory(factory, DefaultExtractorsFactory())
    }

    private fun initializeExtractorForFiles() {
        val factory = FileDataSource.Factory()
        mExtractorFactoryForFiles =
            ProgressiveMediaSource.Factory(factory, DefaultExtractorsFactory())
    }

    /**
     * Returns null for a null URI. Any scheme starting with http in any case, so https too, uses
     * the network factory. Everything else, including a URI with no scheme, uses the file factory.
     */
    private fun extractMediaSourceFromUri(uri: Uri?): MediaSource? {
        val mediaSource: MediaSource?

        if (uri == null) return null

        if (uri.scheme?.startsWith("http", true) == true) {
            mediaSource = mExtractorFactory
                .createMediaSource(MediaItem.fromUri(uri))
        } else {
            mediaSource = mExtractorFactoryForFiles
                .createMediaSource(MediaItem.fromUri(uri))
        }
        return mediaSource
    }

    /**
     * Replaces the player's source, prepares it and starts playback as soon as it is ready.
     */
    private fun play(mediaSource: MediaSource) {

        val attrs = mAttrs
        if (attrs != null) {
            initializeAttributes()
            mMediaPlayer.setAudioAttributes(attrs, true)
        }
        logger.warning("SET SOURCE AND PREPARE")
        mMediaPlayer.setMediaSource(mediaSource)
        mMediaPlayer.prepare()

        mMediaPlayer.play()
    }

    private fun initializeAttributes() {
        mAttrs = AudioAttributes.Builder()
            .setUsage(C.USAGE_MEDIA)
            .setContentType(C.AUDIO_CONTENT_TYPE_MUSIC)
            .build()
    }

    /**
     * The progressive HTTP factory is the player's default source factory, which is why
     * initializeExtractor must run first.
     */
    private fun initializePlayer() {
        mMediaPlayer = ExoPlayer.Builder(baseContext)
            .setMediaSourceFactory(mExtractorFactory)
            .build()
    }

    /**
     * Resumes the already prepared source and refreshes the session metadata from the current
     * localSound value.
     */
    private fun play() {
        logger.warning("ALREADY SET SOURCE AND PREPARE")

        mMediaPlayer.setPlayWhenReady(true)
        val mediaSession = mediaSession
        mediaSession?.setActive(true)
        if (mediaSession != null) {
            val mediaMetadataBuilder = MediaMetadataCompat.Builder()
            mediaMetadataBuilder.putString(
                MediaMetadataCompat.METADATA_KEY_ALBUM_ART_URI,
                localSound.value?.squaredImage?.finalUrl
            )
            mediaMetadataBuilder.putString(
                MediaMetadataCompat.METADATA_KEY_ARTIST,
                localSound.value?.authorsName
            )
            mediaMetadataBuilder.putString(
                MediaMetadataCompat.METADATA_KEY_ALBUM,
                localSound.value?.getSerieName()
            )
            mediaMetadataBuilder.putString(
                MediaMetadataCompat.METADATA_KEY_TITLE,
                localSound.value?.title
            )
            mediaSession.setMetadata(
                mediaMetadataBuilder.build()
            )
        }
    }

    /**
     * Only the ENDED state is handled. With an empty or missing queue, playback rewinds and
     * pauses. Otherwise the next sound is looked up on the IO dispatcher and started through
     * playFromMediaId, with an id made from "id_" and its uuid, so uuid abc becomes id_abc. When
     * no next sound is returned, nothing happens.
     */
    override fun onPlayerStateChanged(playWhenReady: Boolean, state: Int) {

        when (state) {
            Player.STATE_ENDED -> {
                logger.warning("MediaPlayer onCompletion called")

                val queue = mediaSession?.controller?.queue
                if (queue == null || queue.size == 0) {
                    logger.warning("MediaPlayer queue empty, autostop called")
                    autostop()
                    return
                }
                scope.launch {
                    // Requires currentMediaId to be set; a null value throws inside the coroutine.
                    val next = getNext(currentMediaId!!, this@MediaPlaybackService) ?: return@launch
                    val mediaId = "id_${next.uuid}"
                    mediaSession?.controller?.transportControls?.playFromMediaId(mediaId, null)
                }
            }
            else -> {

            }
        }

    }

    /**
     * Rewinds to 0 and pauses through the controller, so onPause releases focus and publishes
     * PAUSED.
     */
    private fun autostop() {
        logger.severe("pausing to 0")
        mediaSession?.controller?.transportControls?.seekTo(0L)
        mMediaPlayer.setPlayWhenReady(false)
        mediaSession?.controller?.transportControls?.pause()
    }

    /**
     * Dismissing the notification pauses playback and detaches the notification from the player.
     */
    override fun onNotificationCancelled(notificationId: Int, dismissedByUser: Boolean) {
        logger.warning("onNotificationCancelled")
        super.onNotificationCancelled(notificationId, dismissedByUser)
        mediaSession?.controller?.transportControls?.pause()
        playerNotificationManager.setPlayer(null)
    }

    /**
     * Each posted player notification is promoted to the foreground notification. On Q and later
     * the media playback type is passed, so the service stays in the foreground while the
     * notification changes.
     */
    override fun onNotificationPosted(
        notificationId: Int,
        notification: Notification,
        ongoing: Boolean
    ) {
        logger.warning("onNotificationPosted")
        super.onNotificationPosted(notificationId, notification, ongoing)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q)
            startForeground(
                notificationId,
                notification,
                FOREGROUND_SERVICE_TYPE_MEDIA_PLAYBACK
            )
        else
            startForeground(notificationId, notification)

    }
}
