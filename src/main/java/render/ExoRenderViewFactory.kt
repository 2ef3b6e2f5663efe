package render

import android.content.Context
import com.lannevex.exolibrary.widget.render.SurfaceRenderView

/**
 * Makes the surface render view a video view draws on.
 */
class ExoRenderViewFactory {

    fun createRenderView(context: Context): IRenderView = SurfaceRenderView(context)

    companion object {
        @JvmStatic
        fun create() = ExoRenderViewFactory()
    }
}
