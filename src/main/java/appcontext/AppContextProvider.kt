package appcontext

import android.content.res.Resources
import com.belviria.CommonApp

/** The application's context for code that has no Context at hand. */
object AppContextProvider {
    @JvmStatic
    fun getResources(): Resources = CommonApp.application.resources
}
