package fr.obbetro.arteradio.mobile.ui

import android.os.Environment
import android.view.View
import androidx.lifecycle.MutableLiveData
import fr.obbetro.arteradio.mobile.R
import fr.obbetro.arteradio.mobile.TestSupport
import fr.obbetro.arteradio.mobile.database.getDatabase
import fr.obbetro.arteradio.mobile.model.v2.ContentEntity
import fr.obbetro.arteradio.mobile.model.v2.DatabaseDownload
import fr.obbetro.arteradio.mobile.services.currentMediaId
import fr.obbetro.arteradio.mobile.services.lastPosition
import fr.obbetro.arteradio.mobile.services.oldUri
import fr.obbetro.arteradio.mobile.services.speed
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import stub.api.StubApiServer
import java.io.File
import java.nio.ByteBuffer
import java.nio.ByteOrder

@RunWith(RobolectricTestRunner::class)
class PlaybackTest {

    private fun uuid(nn: String) = "50000000-0000-4000-8000-0000000000$nn"

    private fun download(uuid: String, seconds: Int) {
        val app = RuntimeEnvironment.getApplication()
        val rate = 8000
        val data = 2 * rate * seconds
        val wav = ByteBuffer.allocate(44 + data).order(ByteOrder.LITTLE_ENDIAN)
            .put("RIFF".toByteArray()).putInt(36 + data).put("WAVEfmt ".toByteArray()).putInt(16)
            .putShort(1).putShort(1).putInt(rate).putInt(2 * rate).putShort(2).putShort(16)
            .put("data".toByteArray()).putInt(data)
        File(app.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS)!!.absolutePath + uuid).writeBytes(wav.array())
        runBlocking(Dispatchers.IO) { getDatabase(app).downloadsDao.insert(DatabaseDownload(uuid, ContentEntity())) }
    }

    @Test
    fun explore() {
        StubApiServer.ensureStarted()
        localSound = MutableLiveData(); currentMediaId = null; oldUri = null; lastPosition = 0; speed = 1f
        download(uuid("16"), 120)
        val activity = TestSupport.launchMain().get()
        val ok = TestSupport.waitUntil(20_000) { activity.mediaControllerC?.queue?.isNotEmpty() == true && activity.findViewById<View>(R.id.player_bar).isShown }
        println("XX ready=$ok queue=${activity.mediaControllerC?.queue?.take(3)?.map { it.description.mediaId + " " + it.description.mediaUri }}")
        activity.findViewById<View>(R.id.play_button_main).performClick()
        fun log(n: Int) = repeat(n) {
            TestSupport.waitUntil(200) { false }
            val st = activity.mediaControllerC?.playbackState
            println("XX state=${st?.state} pos=${st?.position} media=$currentMediaId local=${localSound.value?.uuid} sel=${activity.findViewById<View>(R.id.play_button_main).isSelected} progress=${runBlocking(Dispatchers.IO) { getDatabase(activity).inProgressDAO.get(uuid("16")) }?.progress}")
        }
        log(15)
        println("XX forward")
        activity.onClickForward30()
        log(10)
        println("XX back")
        activity.onClickBack15()
        log(10)
    }
}
