/*
 * Provides a compact city filter: a bold label followed by an arrow that opens a city picker
 * popup. While the view is attached, a coroutine collects LiveRepository.getCityTags() into
 * cityTags, and clicks do nothing until a non-empty list has arrived. Clicks open the picker only
 * after clickShowRefresh has been called. When the user picks a different city, its id and name
 * are stored and the caller's onRefresh runs, and callers read the current choice through
 * getCityId.
 */
package com.renmeza.Rhythm.tools.myview

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.text.TextUtils
import android.util.AttributeSet
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.belviria.common.utils.TranslateResource
import com.belviria.common.utils.getDp
import com.model.ListEntity
import com.renmeza.Rhythm.R
import com.renmeza.Rhythm.ui.live.repository.LiveRepository
import com.renmeza.Rhythm.ui.live.widget.CityStateFilterPopupWindow
import com.renmeza.im.base.extension.clickEvent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.launch

class CityFilterLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {
    /**
     * The main dispatcher keeps cityTags written on the same thread the click handler reads it
     * from. The tags are collected on each attach, and the collection is cancelled on detach.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main.immediate)
    /**
     * Starts at 234 and is returned by getCityId until a different city is chosen. It is also
     * compared with the popup's choice to ignore re-picking the current city.
     */
    private var selectId = 234

    private val tvCity: TextView
    private val ivArrow: ImageView

    /**
     * Created on the first click that has tags and reused on later clicks.
     */
    private var cityPopupWindow: CityStateFilterPopupWindow? = null
    /**
     * Stays null until the first emission arrives and is replaced on each later one.
     */
    private var cityTags: List<ListEntity>? = null

    init {
        tvCity = TextView(context).apply {
            setTextColor(Color.parseColor("#FF003E"))
            textSize = 12f
            typeface = Typeface.DEFAULT_BOLD
            maxWidth = 82.getDp()
            isSingleLine = true
            ellipsize = TextUtils.TruncateAt.END
            setPaddingRelative(0, 0, 3.getDp(), 0)
        }


        ivArrow = ImageView(context).apply {
            // A 180 rotation marks the closed state; it becomes 0 while the popup is open and goes
            // back to 180 in the popup callback.
            rotation = 180f
            setImageResource(R.drawable.ic_city_state_arrow)
        }

        addView(tvCity)
        addView(ivArrow)

        // 初始显示
        tvCity.text = TranslateResource.getStringResources("all")
    }

    /**
     * Registers the click handler; until this is called, tapping the view does nothing.
     */
    fun clickShowRefresh(onRefresh: () -> Unit) {
        clickEvent {
            if(!cityTags.isNullOrEmpty()) {
                if (cityPopupWindow == null) {
                    cityPopupWindow = CityStateFilterPopupWindow(context)
                }

                ivArrow.rotation = 0f

                cityPopupWindow?.show(this, cityTags!!) {
                    // Restored for every popup result, including null and a re-pick of the current
                    // city.
                    ivArrow.rotation = 180f

                    // A null result or the already selected id both become null, so nothing
                    // changes and onRefresh is skipped. For example, with selectId 234, picking id
                    // 234 does not refresh, while picking id 5 sets selectId to 5 and refreshes.
                    val selectedCity = if(it?.id == selectId) null else it
                    selectedCity?.let {
                        selectId = it.id
                        tvCity.text = it.name

                        onRefresh()
                    }
                }
            }
        }
    }

    fun getCityId() = selectId

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Every attach starts a fresh collection, which is why the detach handler has to cancel
        // it.
        scope.launch {
            LiveRepository.getCityTags().collect {
                cityTags = it
            }
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Cancels only the children and leaves the scope's job active, so a later attach can
        // launch into the same scope again.
        scope.coroutineContext.cancelChildren()
    }
}
