package helper

import android.view.View
import android.view.ViewGroup

object VideoViewHelper {

    /** Takes view out of its parent, if it has one. */
    fun detachFromParent(view: View?) {
        (view?.parent as? ViewGroup)?.removeView(view)
    }
}
