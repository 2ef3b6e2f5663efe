/*
 * Shows one of three status panels (loading, empty or error) inside a container that this view
 * inflates into itself when it is built. Each show call inflates a fresh panel from its layout id
 * and fills in default translated texts. It then applies any overrides from the builder stored by
 * config and finally replaces whatever the container held. The builder is read at every switch, so
 * config must run before a show call for its values to appear. hide empties the container and
 * collapses it.
 */
package com.belviria.common.widget

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.LayoutRes
import app.res.LayoutIds
import app.res.ViewIds
import com.belviria.common.constants.ErrorState
import com.belviria.common.utils.TranslateResource
import kotlin.jvm.JvmOverloads

class ErrorView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) :
    FrameLayout(context, attrs, defStyleAttr) {


    private var clickListener: ((View) -> Unit)? = null
    /**
     * Null until config is called; every branch of the layout switch checks it before applying
     * overrides, so without it only the built-in defaults show.
     */
    private var builder: ErrorViewBuilder? = null
    /**
     * These references point into whichever panel was inflated most recently; each switch rebinds
     * only the ones for its own panel, so the others keep pointing at panels already removed from
     * the container.
     */
    private lateinit var ivLoading: ImageView
    private lateinit var tvLoadingTip: TextView
    /**
     * Public, but it is assigned only when the empty panel is shown; reading it before the first
     * showEmptyView throws UninitializedPropertyAccessException.
     */
    lateinit var ivEmptyIcon: ImageView
    private lateinit var tvEmptyTip: TextView
    private lateinit var ivError: ImageView
    private lateinit var tvErrorTip: TextView
    private lateinit var tvErrorSubTop: TextView
    private lateinit var btnRetry: Button
    private lateinit var errorViewContainer: FrameLayout

    /**
     * The three layout ids are matched by value in the switch, so each must differ from the others
     * for its branch to be reached.
     */
    @LayoutRes
    private var loadingLayoutId: Int = LayoutIds.default_loading_layout

    @LayoutRes
    private val emptyLayoutId: Int = LayoutIds.default_empty_layout

    @LayoutRes
    private val errorLayoutId: Int = LayoutIds.default_error_layout


    init {
        // Attached to this view. errorViewContainer is looked up here and again in onFinishInflate.
        LayoutInflater.from(context).inflate(LayoutIds.error_layout, this, true)
        errorViewContainer = findViewById(ViewIds.errorViewContainer)
    }

    /**
     * Zero or a negative id means no override, leaving the icon from the panel's layout in place.
     */
    private fun setIcon(imageView: ImageView, icon: Int) {
        if (icon > 0) {
            imageView.setImageResource(icon)
        }
    }

    /**
     * When retry is off nothing changes, so the button keeps its layout text and the listener set
     * by the error branch; an empty text likewise keeps the layout text.
     */
    private fun setRetry(
        btnRetry: Button,
        isShowRetry: Boolean,
        errorRetryText: String?,
        errorRetryClickListener: OnClickListener?
    ) {
        if (isShowRetry) {
            if (!TextUtils.isEmpty(errorRetryText)) {
                btnRetry.text = errorRetryText
            }

            if (errorRetryClickListener != null) {
                btnRetry.setOnClickListener(errorRetryClickListener)
            }
        }
    }

    /**
     * Null or empty text leaves the translated default that the caller set just before.
     */
    private fun setTip(textView: TextView, text: String?) {
        if (!TextUtils.isEmpty(text)) {
            textView.text = text
        }
    }

    /**
     * Only stores the builder; the next show call applies it, and a panel already on screen is not
     * updated.
     */
    fun config(builder: ErrorViewBuilder) {
        this.builder = builder
    }

    /**
     * For LOADING the listener is dropped again after showing; none of the three calls here passes
     * the listener on to the panel.
     */
    private fun showStatusView(state: ErrorState, listener: ((View) -> Unit)? = null) {
        this.clickListener = listener
        when (state) {
            ErrorState.LOADING -> {
                showLoadingView()
                this.clickListener = null
            }
            ErrorState.ERROR -> showErrorView()
            ErrorState.EMPTY -> showEmptyView()
        }
    }

    // Inflates the layout for the requested state, applies the builder's overrides and shows it
    private fun switchStatusView(@LayoutRes layoutRes: Int, listener: ((View) -> Unit)?) {
        // Made visible first so that a show call after hide brings the container back.
        errorViewContainer.visibility = VISIBLE
        // With a null root the panel's own root layout attributes are not applied; addView later
        // gives it the container's default parameters.
        val statusView = inflate(context, layoutRes, null)
        when (layoutRes) {
            loadingLayoutId -> {
                ivLoading = statusView.findViewById(ViewIds.ivLoading)
                tvLoadingTip = statusView.findViewById(ViewIds.tvLoadingTip)
                // The default text is set first, so setTip below only overrides it when the
                // builder supplies non-empty text.
                tvLoadingTip.text = TranslateResource.getStringResources("text_loading")
                if (builder != null) {
                    setTip(tvLoadingTip, builder!!.loadingTip)
                }
            }
            emptyLayoutId -> {
                ivEmptyIcon = statusView.findViewById(ViewIds.ivEmptyIcon)
                tvEmptyTip = statusView.findViewById(ViewIds.tvEmptyTip)
                tvEmptyTip.text = TranslateResource.getStringResources("no_more_data")
                if (builder != null) {
                    setTip(tvEmptyTip, builder!!.emptyTip)
                    setIcon(this@ErrorView.ivEmptyIcon, builder!!.emptyIcon)
                }
            }
            errorLayoutId -> {
                ivError = statusView.findViewById(ViewIds.ivErrorIcon)
                tvErrorTip = statusView.findViewById(ViewIds.tvErrorTip)
                tvErrorSubTop = statusView.findViewById(ViewIds.tvErrorTipSubtitle)
                btnRetry = statusView.findViewById(ViewIds.btnErrorRetry)
                tvErrorTip.text = TranslateResource.getStringResources("load_fail")
                tvErrorSubTop.text =
                    TranslateResource.getStringResources("loading_failed_try_hint")
                // Only the error panel uses the show call's listener. setRetry below replaces it
                // with the builder's listener when retry is enabled and that listener is non-null,
                // so the builder wins.
                btnRetry.setOnClickListener { listener?.invoke(it) }
                if (builder != null) {
                    setTip(tvErrorTip, builder!!.errorTip)
                    setTip(tvErrorSubTop, builder!!.errorSubTip)
                    setIcon(this@ErrorView.ivError, builder!!.errorIcon)
                    setRetry(
                        btnRetry,
                        builder!!.isShowErrorRetry,
                        builder!!.errorRetryText, builder!!.errorRetryClickListener
                    )
                }
            }
        }
        // The swap happens last, after all texts and icons are set on the still detached panel.
        switchStatusView(statusView)
    }

    fun hide() {
        // The removed panel is not kept; the next show call inflates a new one.
        errorViewContainer.removeAllViews()
        errorViewContainer.visibility = GONE
    }

    /**
     * Looks the container up again once XML inflation of this view has finished.
     */
    override fun onFinishInflate() {
        super.onFinishInflate()
        errorViewContainer = findViewById(ViewIds.errorViewContainer)
    }

    fun showEmptyView(listener: ((View) -> Unit)? = null) {
        switchStatusView(emptyLayoutId, listener)
    }

    fun showErrorView(listener: ((View) -> Unit)? = null) {
        switchStatusView(errorLayoutId, listener)
    }

    fun showLoadingView(listener: ((View) -> Unit)? = null) {
        switchStatusView(loadingLayoutId, listener)
    }

    /**
     * Clearing first keeps at most one panel in the container, which is why a show call replaces
     * rather than stacks.
     */
    private fun switchStatusView(statusView: View) {
        errorViewContainer.run {
            removeAllViews()
            addView(statusView)
        }
    }


}
