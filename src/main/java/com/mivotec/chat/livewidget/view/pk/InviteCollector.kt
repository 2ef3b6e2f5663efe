/*
 * Handles the result of a PK invitation sent from a row of the user list, updating both the tapped
 * button and the row's item. On success it restyles the invitation button with a gradient and
 * "invited" text, sets item.sent to "1" and reports STATUS_MULTI_MATCHING through the fragment's
 * pkTypeCallBack. On an ApiException with either listed error code it gives the button a solid
 * background and white text and disables it. Any other failure changes nothing.
 */
package com.mivotec.chat.livewidget.view.pk

import android.graphics.Color
import android.view.View
import androidx.core.content.ContextCompat
import com.mivotec.chat.livewidget.ColorRes2
import com.mivotec.chat.livewidget.ViewIds
import com.mivotec.chat.livewidget.model.PkType
import com.belviria.common.troll.exception.ApiException
import com.belviria.common.utils.ScreenUtil
import com.belviria.common.utils.TranslateResource
import com.torvalia.gift.GiftProvider
import com.torvalia.gift.network.NetworkResult
import com.model.PkUserEntity
import com.noober.background.drawable.DrawableCreator
import com.noober.background.view.BLTextView
import kotlinx.coroutines.flow.FlowCollector

class InviteCollector<T>(
    val view: View,
    val item: PkUserEntity,
    val fragment: MultiUserListFragment
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        // Any emitted value that is not a NetworkResult makes this cast throw out of emit, which
        // ends the collect call in the fragment.
        val res = value as NetworkResult<*>

        when (res) {
            is NetworkResult.SuccessResult<*> -> {
                try {
                    // A non-String payload throws here, before any styling or item change, so the
                    // catch below only logs it and the row stays tappable.
                    val data = res.data as String

                    // Styling applies only when the collector was handed the invitation button
                    // itself; the item update below runs either way.
                    if (view.id == ViewIds.invitationButton) {
                        val blTextView = view as BLTextView
                        blTextView.background = DrawableCreator.Builder()
                            .setCornersRadius(
                                ScreenUtil.dp2px(16)
                            )
                            .setGradientAngle(0)
                            .setGradientColor(
                                ContextCompat.getColor(
                                    blTextView.context,
                                    ColorRes2.main_color_purple_14
                                ),
                                ContextCompat.getColor(
                                    blTextView.context,
                                    ColorRes2.pk_button_normal_bg_end_color
                                )
                            )
                            .build()
                        blTextView.setTextColor(
                            ContextCompat.getColor(
                                blTextView.context,
                                ColorRes2.main_color_purple
                            )
                        )
                        blTextView.text =
                            TranslateResource.getStringResources("invited")

                    }

                    // The fragment sends a request only while sent is empty or "0", so this stops
                    // the same user from being invited again.
                    item.sent =
                        "1"
                    fragment.pkTypeCallBack?.invoke(item, PkType.STATUS_MULTI_MATCHING)

                } catch (t: Throwable) {
                    t.printStackTrace()
                    GiftProvider.getBridge().writerLog("request Error: $t")
                }
            }

            is NetworkResult.FailedResult<*> -> {
                val throwable = res.throwable
                if (throwable is ApiException) {
                    // Only these two codes disable the button; other codes and non-ApiException
                    // throwables leave the row as it was.
                    if (throwable.errorCode == "multipk_lowversion_err" || throwable.errorCode == "multipk_busy_err") {
                        if (view.id == ViewIds.invitationButton) {
                            val blTextView = view as BLTextView
                            blTextView.background = DrawableCreator.Builder()
                                .setCornersRadius(
                                    ScreenUtil.dp2px(16)
                                )
                                .setSolidColor(
                                    ContextCompat.getColor(
                                        blTextView.context,
                                        ColorRes2.main_color_purple_40
                                    )

                                )
                                .build()

                            blTextView.setTextColor(Color.parseColor("#ffffff"))
                            // A disabled button no longer delivers clicks, so the adapter's
                            // child-click listener is not reached for this row.
                            blTextView.isEnabled = false
                        }
                    }
                }
            }
        }

    }
}
