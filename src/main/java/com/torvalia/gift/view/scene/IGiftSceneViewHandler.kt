/*
 * Base for gift scene panels: it holds the bound view, the current gift, the uid and the lifecycle
 * owner, and calls notifyChanged only when the gift's id changes. initialize must run before
 * lifecycleOwner is read, and checkNotify must run before gift or uid is read.
 */
package com.torvalia.gift.view.scene

import android.view.View
import androidx.lifecycle.LifecycleOwner
import com.torvalia.gift.bean.GiftItemWrapper

abstract class IGiftSceneViewHandler {
    private var view: View? = null
    private var uidField: String? = null
    private var initialized = false
    private lateinit var giftField: GiftItemWrapper
    private lateinit var lifecycleOwnerField: LifecycleOwner
    fun checkNotify(gift: GiftItemWrapper, uid: String) {
        // The first call always notifies. Later calls notify only on a new id, yet gift and uid
        // are replaced every time, so an object with the same id but new fields is stored
        // silently.
        val giftNeedNotify =
            if (!this@IGiftSceneViewHandler::giftField.isInitialized) true
            else this@IGiftSceneViewHandler.gift.id != gift.id
        this@IGiftSceneViewHandler.giftField = gift
        this@IGiftSceneViewHandler.uidField = uid
        if (giftNeedNotify) notifyChanged()
    }

    val gift get() = giftField
    /**
     * Throws until checkNotify has stored a uid.
     */
    val uid get() = uidField ?: throw UninitializedPropertyAccessException("lateinit property uid has not been initialized")
    val lifecycleOwner get() = lifecycleOwnerField

    open fun notifyChanged() {}

    fun initialize(view: View, owner: LifecycleOwner) {
        this@IGiftSceneViewHandler.view = view
        this@IGiftSceneViewHandler.lifecycleOwnerField = owner
        // The view is made visible and the handler is marked initialized before the subclass
        // builds its content in initView.
        setVisible(true)
        initialized = true
        initView(view)
    }

    fun isInitialized() = initialized

    fun isVisible() = view?.visibility == View.VISIBLE

    fun setVisible(value: Boolean) {
        // Does nothing before initialize, and hiding uses GONE, so the view takes no space.
        view?.let { it.visibility = if (value) View.VISIBLE else View.GONE }
    }

    open fun onDestroy() {}

    abstract fun initView(view: View)
}
