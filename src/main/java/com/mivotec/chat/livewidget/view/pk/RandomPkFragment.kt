/*
 * Shows the random PK screen, where the user starts or cancels random matching, switching pkType
 * between STATUS_NORMAL and STATUS_RANDOM_MATCHING. initView loads a looping PAG animation,
 * restores the gender and area filters from preferences, wires the start button and subscribes to
 * filter changes on LiveDataBus. A button press calls livePkApply or livePkCancel, chosen by the
 * current pkType, and only a success result switches the state, restyles the button and reports
 * the new state through pkTypeCallBack. onResume either restores the cancel look while matching,
 * or fetches the rule JSON to pick the button label and enabled state.
 */
package com.mivotec.chat.livewidget.view.pk

import android.graphics.Color
import android.view.View

import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope

import com.mivotec.chat.livewidget.ColorRes2
import com.mivotec.chat.livewidget.databinding.FragmentRandomPkBinding
import com.mivotec.chat.livewidget.model.PkType
import com.mivotec.chat.livewidget.viewmodel.MultiPkViewModel
import com.belviria.CommonApp
import com.belviria.common.base.BaseBindingFragment
import com.belviria.common.base.event.LiveDataBus
import com.belviria.common.data.PreferenceManager
import com.belviria.common.extension.onClick
import com.belviria.common.utils.OtherUtils
import com.belviria.common.utils.ScreenUtil
import com.belviria.common.utils.TranslateResource
import com.torvalia.gift.GiftProvider
import com.torvalia.gift.network.NetworkResult
import com.model.PkUserEntity
import com.noober.background.drawable.DrawableCreator

import kotlinx.coroutines.launch

import org.json.JSONObject
import org.libpag.PAGFile

class RandomPkFragment : BaseBindingFragment<FragmentRandomPkBinding>() {


    /**
     * Scoped to this fragment through viewModels(), so it lives as long as the fragment, not the
     * host activity.
     */
    private val viewModel: MultiPkViewModel by viewModels()

    /**
     * Filter value, read from the "gender" preference in initView (default 0) and written back
     * whenever the bus delivers a new value.
     */
    var gender = 0

    /**
     * Filter value kept like gender, under the "area" preference key.
     */
    var area = 0

    /**
     * Called with a null user and the new pkType after each successful apply or cancel, so the
     * host can follow the matching state.
     */
    var pkTypeCallBack: ((PkUserEntity?, PkType) -> Unit)? = null

    /**
     * Read by initView, onResume and the click handler, so a host that sets it before the view is
     * created gets the matching look from the start.
     */
    var pkType:PkType = PkType.STATUS_NORMAL

    override fun initView() {
        super.initView()

        var assets = "assets/pag/random_pk.pag"
        var composition: PAGFile? = null;
        OtherUtils.loadFile(viewLifecycleOwner, assets) { isSuccess, file ->
            if (isSuccess && file?.exists() == true) {
                // The file loads asynchronously, so this returns early when bindingValue is null
                // instead of touching binding.
                if (bindingValue == null) return@loadFile
                binding.pagAnimation.setScaleMode(0)
                composition = PAGFile.Load(file.absolutePath)
                binding.pagAnimation.setComposition(composition)
                binding.pagAnimation.setProgress(0.0);
                binding.pagAnimation.setRepeatCount(-1);
                // Starts playback only if matching was already on when the file arrived; otherwise
                // the apply success handler starts it later.
                if (pkType == PkType.STATUS_RANDOM_MATCHING)
                    binding.pagAnimation.play()
            }
        }
        gender = PreferenceManager.getInstance().getInt("gender", 0)
        area = PreferenceManager.getInstance().getInt("area", 0)

        // A null configProvider makes this comparison false, so the filter stays visible.
        if (CommonApp.configProvider?.cName == "mimi") {
            binding.viewFilterRandomPk.visibility = View.GONE
        } else {
            binding.viewFilterRandomPk.visibility = View.VISIBLE
        }

        // The third argument is false while matching and true otherwise; the success handlers and
        // bus observers follow the same pattern.
        if (pkType == PkType.STATUS_RANDOM_MATCHING) {
            binding.viewFilterRandomPk.update(gender,area,false)
        } else {
            binding.viewFilterRandomPk.update(gender,area,true)
        }
        // Stays disabled until onResume enables it, either from the matching state or from the
        // rule check.
        binding.btnMatchingStartPk.isEnabled = false
        binding.btnMatchingStartPk.onClick(time = 1200) {
            if (pkType == PkType.STATUS_RANDOM_MATCHING) {
                // pkType is switched only when the request succeeds. Only a success result updates the
                // button, the filter and the callback.
                lifecycleScope.launch {
                    // Collects every emission; any result other than SuccessResult falls to the
                    // empty branch, leaving state and button unchanged.
                    viewModel.livePkCancel().collect {
                        when (it) {
                            is NetworkResult.SuccessResult<*> -> {
                                // Set before the try block, so the state is already STATUS_NORMAL
                                // even if a later step throws.
                                pkType = PkType.STATUS_NORMAL
                                try {
                                    // The cast throws when data is not a String; the catch below
                                    // logs it through the gift bridge and skips the remaining UI
                                    // updates and the callback.
                                    val requestBean = it.data as String

                                    binding.pagAnimation.stop();

                                    binding.viewFilterRandomPk.update(gender,area,true)
                                    binding.btnMatchingStartPk.text = TranslateResource.getStringResources("initiate_random_pk")
                                    val drawable = DrawableCreator.Builder()
                                        .setCornersRadius(ScreenUtil.dp2px(24))
                                        .setSolidColor(
                                            ContextCompat.getColor(
                                                binding.btnMatchingStartPk.context,
                                                ColorRes2.main_color_purple
                                            )
                                        ).build()

                                    binding.btnMatchingStartPk.background = drawable
                                    binding.btnMatchingStartPk.isEnabled = true

                                    pkTypeCallBack?.invoke(null,pkType)
                                } catch (e: Throwable) {
                                    e.printStackTrace()
                                    GiftProvider.getBridge().writerLog("request Error: $e")
                                }

                            }
                            else -> {

                            }
                        }

                    }
                }

            } else {
                lifecycleScope.launch {
                    // Requests matching with an empty string as the second argument and the
                    // current filters; success mirrors the cancel branch in reverse.
                    viewModel.livePkApply(PkType.STATUS_RANDOM_MATCHING, "", gender, area).collect {
                        when (it) {
                            is NetworkResult.SuccessResult<*> -> {
                                pkType = PkType.STATUS_RANDOM_MATCHING
                                try {
                                    val requestBean = it.data as String

                                    // Plays the composition set in initView, which loops with the
                                    // repeat count given there.
                                    binding.pagAnimation.play();
                                    binding.viewFilterRandomPk.update(gender,area,false)
                                    binding.btnMatchingStartPk.text = TranslateResource.getStringResources("cancel")
                                    val drawable = DrawableCreator.Builder()
                                        .setCornersRadius(ScreenUtil.dp2px(24))
                                        .setSolidColor(
                                            ContextCompat.getColor(
                                                binding.btnMatchingStartPk.context,
                                                ColorRes2.main_color_purple
                                            )
                                        ).build()

                                    binding.btnMatchingStartPk.background = drawable

                                    binding.btnMatchingStartPk.isEnabled = true

                                    pkTypeCallBack?.invoke(null,pkType)
                                } catch (e: Throwable) {
                                    e.printStackTrace()
                                    GiftProvider.getBridge().writerLog("request Error: $e")
                                }

                            }
                            else -> {

                            }
                        }

                    }
                }
            }
        }

        // Casts the payload to Int, persists it and refreshes the filter with true whatever the
        // current pkType is; null payloads are ignored.
        LiveDataBus.get().with("gender").observe(viewLifecycleOwner, {
            if (it != null) {
                gender = it as Int

                PreferenceManager.getInstance().put("gender", gender)
                binding.viewFilterRandomPk.update(gender,area,true)
            }
        })

        // Same handling as gender, for the area filter.
        LiveDataBus.get().with("area").observe(viewLifecycleOwner, {
            if (it != null) {
                area = it as Int

                PreferenceManager.getInstance().put("area", area)
                binding.viewFilterRandomPk.update(gender,area,true)
            }
        })
    }

    override fun onResume() {
        super.onResume()
        // While matching, the button is restored to its cancel look locally, with no rule request.
        if (pkType == PkType.STATUS_RANDOM_MATCHING) {
            binding.btnMatchingStartPk.text = TranslateResource.getStringResources("cancel")

            val drawable = DrawableCreator.Builder()
                .setCornersRadius(ScreenUtil.dp2px(24))
                .setSolidColor(
                    ContextCompat.getColor(
                        binding.btnMatchingStartPk.context,
                        ColorRes2.main_color_purple
                    )
                ).build()

            binding.btnMatchingStartPk.background = drawable
            binding.btnMatchingStartPk.isEnabled = true
        } else {
            viewLifecycleOwner.lifecycleScope.launch {
                // An empty rule string is ignored, leaving the button as it was, disabled on first
                // show.
                viewModel.livePkRule().collect {
                    if (it.isNotEmpty()) {
                        // The start button is only enabled when the live level reaches the rule's limit
                        val rule = JSONObject(it)
                        // optInt returns 0 for a missing key, so a rule without both level fields
                        // gives 0 >= 0 and enables the button.
                        val levelLimit = rule.optInt("level_limit")
                        val liveLevel = rule.optInt("live_level")
                        val limitText = rule.optString("limit_text")
                        val randomPkLeft = rule.optInt("random_pk_left")
                        val randomPkLeftTxt = rule.optString("random_pk_left_txt")


                        if (liveLevel >= levelLimit) {
                            // For example, random_pk_left 25 shows the generic start label, while
                            // 20 or less shows the server's random_pk_left_txt.
                            if (randomPkLeft > 20) {
                                binding.btnMatchingStartPk.text = TranslateResource.getStringResources("initiate_random_pk")
                            }
                            else{
                                binding.btnMatchingStartPk.text = randomPkLeftTxt
                            }

                            val drawable = DrawableCreator.Builder()
                                .setCornersRadius(ScreenUtil.dp2px(24))
                                .setSolidColor(
                                    ContextCompat.getColor(
                                        binding.btnMatchingStartPk.context,
                                        ColorRes2.main_color_purple
                                    )
                                ).build()

                            binding.btnMatchingStartPk.background = drawable
                            binding.btnMatchingStartPk.isEnabled = true
                        }else{
                            // Below the level limit, the server's limit text is shown on a
                            // fixed-color background and the button is disabled.
                            binding.btnMatchingStartPk.text = limitText

                            val drawable = DrawableCreator.Builder()
                                .setCornersRadius(ScreenUtil.dp2px(24))
                                .setSolidColor(
                                    Color.parseColor("#A8ACFB")
                                ).build()

                            binding.btnMatchingStartPk.background = drawable
                            binding.btnMatchingStartPk.isEnabled = false
                        }
                    }
                }
            }
        }
    }

    companion object {
        @JvmStatic
        fun newInstance(): RandomPkFragment {
            val fragment = RandomPkFragment()
            return fragment
        }
    }
}
