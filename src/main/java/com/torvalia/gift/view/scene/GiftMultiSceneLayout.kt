/*
 * Picks at most one gift scene for the selected gift and the current recipient selection, inflates
 * that scene's view on first use and shows it while hiding the previous one. updateGift and
 * updateUser each store their input and rerun the selection, while updateScene and setLevel push
 * result data straight into the level and evolve handlers. A handler is initialized only once the
 * view tree has a lifecycle owner.
 */
package com.torvalia.gift.view.scene

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewStub
import android.widget.FrameLayout

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.findViewTreeLifecycleOwner

import com.torvalia.gift.GiftManager
import com.torvalia.gift.GiftProvider
import com.torvalia.gift.bean.GiftItemWrapper
import com.torvalia.gift.bean.response.GiftUserBean
import com.torvalia.gift.bean.response.GiveGiftResultBean
import com.torvalia.gift.databinding.GiftLayoutMultiSceneBinding
import com.torvalia.gift.util.isMimi

class GiftMultiSceneLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs) {
    private val binding: GiftLayoutMultiSceneBinding =
        GiftLayoutMultiSceneBinding.inflate(LayoutInflater.from(context), this)

    /**
     * Resolved on first use and then cached, a null result included; while it is null, inflateView
     * returns handlers uninitialized.
     */
    private val owner by lazy { this.findViewTreeLifecycleOwner() }
    /**
     * NONE means no locking, so these handlers must only be touched from one thread.
     */
    private val evolveScene by lazy(LazyThreadSafetyMode.NONE) { GiftSceneEvolve() }
    private val doodleScene by lazy(LazyThreadSafetyMode.NONE) { GiftSceneDoodle() }
    private val hallScene by lazy(LazyThreadSafetyMode.NONE) { GiftSceneHall() }
    private val seriesScene by lazy(LazyThreadSafetyMode.NONE) { GiftSceneSeries() }
    private val levelScene by lazy(LazyThreadSafetyMode.NONE) { GiftSceneLevel() }

    private var gift: GiftItemWrapper? = null
    /**
     * Holds a user id only when exactly one recipient is selected, otherwise it stays empty.
     */
    private var singleUid = ""
    private var currentScene: IGiftSceneViewHandler? = null

    // Inflates a ViewStub (or initializes a plain view) once, then binds the handler to it.
    private fun inflateView(view: View, handler: IGiftSceneViewHandler): IGiftSceneViewHandler {
        // A ViewStub keeps its parent until it is inflated, so a non-null parent means it has not
        // been inflated yet; a plain view relies on the handler's own initialized flag instead.
        val needInflate =
            if (view is ViewStub) view.parent != null else !handler.isInitialized()
        if (needInflate) {
            owner?.let {
                // Inflating replaces the stub with its layout and returns that root, which the
                // handler binds to.
                val root = (view as? ViewStub)?.inflate() ?: view
                handler.initialize(root, it)
            }
        }
        return handler
    }

    private fun showSceneUI() {
        // A gift whose id is "-1" is handled like no gift at all: the current scene is hidden.
        val currentGift = gift?.takeIf { it.id != "-1" }
        if (currentGift != null) {
            val hasEvolution =
                !(currentGift.store?.evolutions.isNullOrEmpty())
            val isPaint = if (GiftManager.inLive) {
                // Doodle needs live mode, paint above 0, and one recipient other than the current
                // user, e.g. paint 1 and singleUid "42" with a different bridge userId gives true.
                currentGift.store?.paint?.let { it > 0 } ?: false && singleUid.isNotEmpty() && singleUid != GiftProvider.bridge.userId
            } else {
                false
            }
            val isHallGift =
                currentGift.store?.hallGift != null && singleUid == GiftProvider.bridge.roomId
            // A store with a null aggregateId also passes, since null != 0.
            val isSeries = currentGift.store != null && currentGift.store?.aggregateId != 0

            // The old scene is hidden first; if the same handler is chosen again it is shown again
            // below.
            currentScene?.setVisible(false)
            // Scene priority: evolve, doodle, hall, series, level
            currentScene = (if (hasEvolution) {
                inflateView(binding.evolveRecyclerView, evolveScene)
            } else if (isPaint) {
                inflateView(binding.viewStubDoodle, doodleScene)
            } else if (isHallGift) {
                inflateView(binding.viewStubHall, hallScene)
            } else if (isSeries) {
                inflateView(binding.seriesRecyclerView, seriesScene)
            } else if (!isMimi()) {
                inflateView(binding.viewStubLevel, levelScene)
            } else {
                null
            })?.apply {
                checkNotify(currentGift, singleUid)
            }
            // The whole layout collapses when no branch applies, such as when isMimi() is true and
            // no other flag is set.
            visibility = if (currentScene == null) View.GONE else View.VISIBLE
            currentScene?.setVisible(true)
        } else {
            // Here the layout's visibility and currentScene stay as they were; only the scene is
            // hidden.
            currentScene?.setVisible(false)
        }
    }

    override fun onDetachedFromWindow() {
        // Only the currently selected scene receives onDestroy.
        currentScene?.onDestroy()
        super.onDetachedFromWindow()
    }

    fun setLevel(user: GiftUserBean) {
        levelScene.setLevel(user)
    }

    fun updateGift(gift: GiftItemWrapper?) {
        this.gift = gift
        showSceneUI()
    }

    fun updateScene(bean: GiveGiftResultBean) {
        // Skipped under isMimi(), where showSceneUI never picks the level scene.
        if (!isMimi()) {
            bean.gift?.let { levelScene.updateLevel(it) }
        }
        bean.evolutions?.let { evolveScene.updateEvolve(it) }
    }

    fun updateUser(users: List<Long>) {
        // [7] gives "7"; an empty list or [1, 2] gives "".
        singleUid = if (users.size == 1) {
            users[0].toString()
        } else {
            ""
        }
        showSceneUI()
    }
}
