/*
 * Shows the match history list fragment under a titled app bar and adds a "clear" text button to
 * the bar. Tapping the button opens a confirm dialog, and only the positive button sends the clear
 * request. When that request succeeds, the same fragment reloads page 1. The button's visibility
 * follows showClearBtnLiveData, which the fragment sets after each load, so this flag is the state
 * the activity and fragment share.
 */
package com.norravo.avchat.dating

import android.os.Bundle
import android.util.TypedValue
import android.view.View
import android.widget.TextView

import androidx.lifecycle.MutableLiveData

import com.belviria.common.base.AppBarActivity
import com.belviria.common.extension.onClick
import com.belviria.common.pop.SelectDialog
import com.belviria.common.utils.ScreenUtil
import com.belviria.common.utils.TranslateResource
import com.belviria.common.utils.resToColor
import com.norravo.avchat.R
import com.norravo.avchat.api.provider.MatchHistoryApiProvider

/** ********************************************************************
 *
 * 聊天记录列表页
 ***********************************************************************/
class MatchHistoryActivity : AppBarActivity() {
    /**
     * Kept as a field so that clear() reloads the same instance that setFragment displays.
     */
    private var matchHistoryFragment: MatchHistoryFragment = MatchHistoryFragment()
    /**
     * Starts false, so the clear button stays hidden until MatchHistoryFragment reports a loaded
     * page that has rows.
     */
    val showClearBtnLiveData = MutableLiveData(false)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setTitle(TranslateResource.getStringResources("match_history"))

        val clearBtn = TextView(this)
        clearBtn.setTextColor(R.color.gray_3.resToColor())
        clearBtn.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14f)
        clearBtn.setPadding(0, 0, ScreenUtil.dp2px(16), 0)
        clearBtn.text = TranslateResource.getStringResources("clear")
        clearBtn.onClick {
            val builder: SelectDialog.Builder = SelectDialog.Builder(this)
                .setTitle(TranslateResource.getStringResources("sure_clear"))
                .setListener { index, _ ->
                    if (index == SelectDialog.ACTION_POSITIVE_BUTTON_CLICKED) {
                        clear()
                    }
                }
            builder.build().show()
        }
        setExtraButtonLayout(clearBtn)
        // The observer is tied to this activity's lifecycle and gets the initial false at once,
        // which hides the button before any data arrives.
        showClearBtnLiveData.observe(this) {
            clearBtn.visibility = if (it) View.VISIBLE else View.GONE
        }
        setFragment(matchHistoryFragment)
    }


    /**
     * Built lazily with this activity on the first clear, so a page that is never cleared does not
     * create it.
     */
    private val apiProvider: MatchHistoryApiProvider by lazy {
        MatchHistoryApiProvider(this)
    }

    private fun clear() {
        // Reloading from page 1 refreshes both the list and the clear button's visibility after
        // the history is emptied.
        apiProvider.clearHistory(onResultCallback = {
            // 刷新数据
            matchHistoryFragment.loadDataFromServer(1)
        })
    }
}
