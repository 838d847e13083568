/*
 * Keeps the running App in a static-style field and initializes Firebase when the process starts.
 */
package tw.selnevio.tgcar

import android.app.Application
import com.google.firebase.FirebaseApp
import kotlin.jvm.JvmStatic

class App : Application() {
    companion object {
        @JvmStatic
        lateinit var application: Application
            private set
        const val TEST: Boolean = false
    }

    override fun onCreate() {
        super.onCreate()
        // Assigned before any activity is created; reading it earlier throws because the field is
        // lateinit.
        application = this
        FirebaseApp.initializeApp(this)
    }
}
