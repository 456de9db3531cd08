package fr.obbetro.arteradio.mobile

import android.content.Context
import android.content.pm.ParceledListSlice
import android.media.session.ISession
import android.media.session.ISessionCallback
import android.media.session.ISessionController
import android.media.session.ISessionManager
import android.media.session.MediaSession
import android.media.session.MediaSessionManager
import android.media.session.ParcelableListBinder
import android.os.Binder
import android.os.Process
import java.lang.reflect.Method
import java.lang.reflect.Proxy

/**
 * Plays the device's media session service (the system server's part), which Robolectric's
 * ShadowMediaSessionManager leaves as an inert proxy: a session keeps what it is given (flags,
 * state, queue...), its controllers read it back, and their commands (play, seekTo...) reach the
 * session's callback as they do on a device.
 */
object DeviceMediaSessions {

    /** Call before the app's first media session is created. */
    fun install(context: Context) {
        MediaSessionManager::class.java.getDeclaredField("mService").apply { isAccessible = true }.set(
            context.getSystemService(MediaSessionManager::class.java),
            proxy(ISessionManager::class.java) { method, args ->
                if (method.name == "createSession") session(args[0] as String, args[1] as ISessionCallback) else null
            })
    }

    private fun session(packageName: String, callback: ISessionCallback): ISession {
        val values = HashMap<String, Any?>()
        val controller = proxy(ISessionController::class.java) { method, args ->
            when (method.name) {
                "getPackageName" -> packageName
                "getFlags" -> ((values["setFlags"] as Int?) ?: 0).toLong()
                "getQueue" -> (values["setQueue"] as List<MediaSession.QueueItem>?)?.let { ParceledListSlice(it) }
                "getRatingType" -> values["setRatingType"] ?: 0
                "getMetadata", "getPlaybackState", "getQueueTitle", "getExtras" ->
                    values["set" + method.name.removePrefix("get")]
                else -> forward(callback, method.name, args)
            }
        }
        return proxy(ISession::class.java) { method, args ->
            when (method.name) {
                "getController" -> controller
                "getBinderForSetQueue" ->
                    ParcelableListBinder(MediaSession.QueueItem::class.java) { values["setQueue"] = it }
                else -> {
                    if (method.name.startsWith("set")) values[method.name] = args.firstOrNull()
                    if (method.name == "resetQueue") values.remove("setQueue")
                    null
                }
            }
        }
    }

    /** A controller's command (play, seekTo...) reaches the session's on... callback. */
    private fun forward(callback: ISessionCallback, name: String, args: Array<Any?>): Any? {
        val target = when (name) {
            "sendCommand" -> "onCommand"
            "sendCustomAction" -> "onCustomAction"
            "skipToQueueItem" -> "onSkipToTrack"
            else -> "on" + name.replaceFirstChar { it.uppercase() }
        }
        val method = ISessionCallback::class.java.methods
            .firstOrNull { it.name == target && it.parameterCount == args.size + 2 } ?: return null
        return method.invoke(callback, args[0], Process.myPid(), Process.myUid(), *args.drop(1).toTypedArray())
    }

    private fun <T> proxy(type: Class<T>, answer: (Method, Array<Any?>) -> Any?): T {
        val binder = Binder()
        return type.cast(Proxy.newProxyInstance(type.classLoader, arrayOf(type)) { self, method, args ->
            val arguments = args ?: emptyArray()
            when (method.name) {
                "asBinder" -> binder
                "hashCode" -> System.identityHashCode(self)
                "equals" -> self === arguments[0]
                "toString" -> type.simpleName
                else -> answer(method, arguments) ?: defaultOf(method.returnType)
            }
        })
    }

    private fun defaultOf(type: Class<*>): Any? = when (type) {
        java.lang.Boolean.TYPE -> false
        java.lang.Integer.TYPE -> 0
        java.lang.Long.TYPE -> 0L
        java.lang.Float.TYPE -> 0f
        else -> null
    }
}
