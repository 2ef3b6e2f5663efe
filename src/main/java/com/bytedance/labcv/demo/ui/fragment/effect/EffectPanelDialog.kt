/*
 * A bottom-sheet dialog for choosing beauty items, stickers and filters and setting their
 * intensity with a slider; changes go to the host only through the constructor callbacks. A tab
 * click animates the slider bar, then setListData fills the matching EffectAdapter and puts it
 * into a RecyclerView. A row click updates three shared maps: the selected row per list type, the
 * last intensity per type, and the active composer nodes. It then calls dispatchProgress, which
 * pushes the value out. Two makeup types open a second-level list, and backMakeup returns to the
 * main list. On dismiss the node map is handed back.
 */
package com.bytedance.labcv.demo.ui.fragment.effect

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.util.SparseArray
import android.util.SparseIntArray
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.appcompat.app.AppCompatDialog
import androidx.core.util.keyIterator
import androidx.recyclerview.widget.RecyclerView
import com.bytedance.labcv.BytedEffect
import com.bytedance.labcv.demo.R
import com.bytedance.labcv.demo.databinding.DialogEffectDialogBinding
import com.bytedance.labcv.demo.databinding.EffectListItemBinding
import com.bytedance.labcv.demo.model.ComposerNode
import com.bytedance.labcv.demo.model.EffectButtonItem
import com.bytedance.labcv.demo.model.FilterItem
import com.bytedance.labcv.demo.presenter.EffectDataDefaultProvider
import com.bytedance.labcv.demo.presenter.EffectDataProvider
import com.bytedance.labcv.demo.presenter.FilterPresenter
import com.bytedance.labcv.demo.utils.UserData
import com.bytedance.labcv.effectsdk.library.LogUtils
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

/**
 * effectValue is the starting node map and becomes the working map, so edits land in the caller's
 * own SparseArray. When stringLoadCallBack is null, tab labels and row titles are left null or
 * empty.
 */
@SuppressLint("ClickableViewAccessibility")
class EffectPanelDialog constructor(
    context: Context, var updateComposeNodesCallBack: ((Array<String>) -> Unit)? = null,
    var updateComposeNodeIntensityCallBack: ((ComposerNode) -> Unit)? = null,
    var onFilterSelectedCallBack: ((File?) -> Unit)? = null,
    var onFilterValueChangedCallBack: ((Float) -> Unit)? = null,
    var imgLoadCallBack: ((Any?, ImageView) -> Unit)? = null,
    var imgLoadWebpCallBack: ((Any?, ImageView) -> Unit)? = null,
    var getStickerCallBack: (() -> Unit)? = null,
    var checkStickerCallBack: ((EffectStickerBean?) -> Unit)? = null,
    var stringLoadCallBack: ((Int) -> String)? = null,
    val effectValue: SparseArray<ComposerNode>,
    var updateEffectValueCallBack: ((SparseArray<ComposerNode>) -> Unit)? = null,
    /**
     * Is RTL determined by locale
     */
    val isRtl: Boolean
) : AppCompatDialog(context) {

    /**
     * Must be initialised before listTab below, because property initialisers run in declaration
     * order and listTab reads views from binding.
     */
    private val binding = DialogEffectDialogBinding.inflate(layoutInflater)
    /**
     * The type whose intensity the slider edits. A negative value means nothing is selected, and
     * dispatchProgress then returns at once.
     */
    private var mSelectType = -1
    /**
     * Default passed to mProgressMap.get, so a result equal to it means no intensity was stored
     * for that type.
     */
    private val NO_VALUE = -1F
    /**
     * Last intensity per type, written by dispatchProgress. Row clicks read it back, so returning
     * to an item restores its previous slider value.
     */
    private val mProgressMap = SparseArray<Float>()
    /**
     * Selected row index per list type. -1 marks the first ("none") row, and a missing key reads
     * as 0, so no row is highlighted. For the makeup lists the stored value is the type itself,
     * not a row index.
     */
    private val mSelectMap = SparseIntArray()
    /**
     * Per makeup type, the localised title of the chosen sub-item. An empty entry lets
     * getSecondDefaultSelect highlight the default row.
     */
    private val mSelectMakeupMap = mutableMapOf<Int, String>()
    /**
     * Active nodes keyed by type. Replaced by effectValue in init and passed to
     * updateEffectValueCallBack on dismiss.
     */
    private var mComposerNodeMap = SparseArray<ComposerNode>()
        private set // record edit user selection compose nodes

    /**
     * Every adapter reads the outer curType and isMakeupList when counting and binding, so only
     * the adapter whose list matches curType shows rows.
     */
    private val effectAdapter = EffectAdapter()
    private val effectStickerAdapter = EffectAdapter()
    private val effectFilterAdapter = EffectAdapter()
    private val effectPaletteAdapter = EffectAdapter()
    private val effectAdapterWhiten = EffectAdapter()
    private val effectAdapterFaceOverall = EffectAdapter()
    private val dataProvider = EffectDataProvider()
    private val defaultValueProvider = EffectDataDefaultProvider()
    private val dataFilterProvider = FilterPresenter()

    // beauty, sticker and filter tabs
    private val listDataType = arrayListOf(
        65536,
        256,
        327680
    )

    /**
     * Index-aligned with listDataType and listTabRes: tab i shows listTabRes[i] and, once clicked,
     * loads listDataType[i].
     */
    private val listTab = arrayListOf(binding.tvBeauty, binding.tvSpecialEffects, binding.tvFilter)

    private val listTabRes =
        arrayListOf(R.string.dy_meiyan, R.string.dy_tiezhi, R.string.dy_lvjing)

    /**
     * Type of the list currently shown. Adapters branch on it in getItemCount and
     * onBindViewHolder, so setListData sets it before swapping adapters.
     */
    private var curType = listDataType[0]

    /**
     * Width of one tab in px (48dp), the step by which the slider moves
     */
    private val translationWidth =
        ((context.resources?.displayMetrics?.density ?: 0f) * 48f + 0.5f).toInt()

    /**
     * True while the second-level makeup list is shown. onBindViewHolder then routes every row to
     * handleSecond.
     */
    var isMakeupList = false

    /**
     * Order matters: the window is set up first, then content and listeners, then the first tab is
     * clicked, and finally the stored node values are re-applied by resetEffect.
     */
    init {
        window!!.apply {
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            decorView.setPadding(0, 0, 0, 0)
            val layoutParams = attributes
            // Full width, height of the content.
            layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
            layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
            attributes = layoutParams
            setGravity(Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL)
            setWindowAnimations(R.style.BSheetDialog)
            // A dim amount of zero leaves whatever is behind the sheet undimmed.
            setDimAmount(0f)
        }

        setContentView(binding.root)

        // Only changes the slider flags as coming from the user reach dispatchProgress.
        binding.pbEffect.setOnProgressChangedListener { _, progress, fromUser ->
            if (fromUser) {
                dispatchProgress(progress)
            }
        }

        binding.tvReset.setOnClickListener { setDefaultValue() }

        binding.ivCancel.setOnClickListener { backMakeup() }

        binding.recyclerView.apply {
            adapter = this@EffectPanelDialog.effectAdapter
            layoutManager = NpaLinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        }

        binding.recyclerViewMakeup.apply {
            adapter = this@EffectPanelDialog.effectAdapterWhiten
            layoutManager = NpaLinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        }

        // Each tab's label comes from the host string loader. A click deselects every child of the
        // tab bar, selects the clicked tab, then moves the slider to its index.
        listTab.forEachIndexed { index, value ->
            value.text = stringLoadCallBack?.invoke(listTabRes[index])
            value.setOnClickListener {
                for (position in 0 until binding.llTabBar.childCount) {
                    binding.llTabBar.getChildAt(position).isSelected = false
                }
                it.isSelected = true
                sliderAnim(index)
            }
        }

        binding.tvReset.text = stringLoadCallBack?.invoke(R.string.reset)

        // Selects the first tab. Its list is loaded by setListData once the slider animation ends,
        // not synchronously here.
        listTab.first().performClick()

        // Hands the working node map back to the host whenever the dialog closes.
        setOnDismissListener {
            this.updateEffectValueCallBack?.invoke(mComposerNodeMap)
        }

        // resetEffect then pushes each stored node's intensity through dispatchProgress and sends
        // the whole node list once.
        mComposerNodeMap = effectValue
        resetEffect()
    }

    /**
     * Leaves the makeup sub-list: reloads the first tab's list (65536) and restores the main list,
     * tab bar, slider bar and reset button.
     */
    private fun backMakeup() {
        isMakeupList = false
        setListData(65536)
        binding.apply {
            ivCancel.visibility = View.INVISIBLE
            tvTitle.visibility = View.INVISIBLE
            llTabBar.visibility = View.VISIBLE
            pbEffect.visibility = View.INVISIBLE
            recyclerViewMakeup.visibility = View.INVISIBLE
            recyclerView.visibility = View.VISIBLE
            vSlider.visibility = View.VISIBLE
            tvReset.visibility = View.VISIBLE
        }
    }

    /**
     * Returns the part after the last "/". With no slash it returns the string's hash code as
     * text, e.g. "a/b/c.zip" gives "c.zip" and "abc" gives "96354".
     */
    fun getFileName(url:String):String {
        val index = url.lastIndexOf("/")
        return if (index < 0) {
            url.hashCode().toString()
        } else {
            url.substring(index + 1)
        }
    }

    /**
     * Clears the loading spinner of the row for bean on the main thread. If bean equals the
     * currently selected sticker, that row is cleared. Otherwise bean is looked up by equality;
     * when absent, nothing changes. A stored selection past the list end throws
     * IndexOutOfBoundsException, which is caught and printed.
     */
    fun setCurSticker(bean:EffectStickerBean) {
        MainScope().launch(Dispatchers.Main) {
            if (effectStickerAdapter.dataSticker.size != 0 && mSelectMap.get(256) >= 0) {
                try {
                    if (bean != effectStickerAdapter.dataSticker[mSelectMap.get(256)]) {
                        this@EffectPanelDialog.effectStickerAdapter.dataSticker.indexOf(
                            effectStickerAdapter.dataSticker.firstOrNull {
                                it == bean
                            }
                        ).let {
                            if (it >= 0) {
                                effectStickerAdapter.dataSticker[it].isLoading = false
                                effectStickerAdapter.notifyItemChanged(it)
                            } else {
                                return@launch
                            }
                        }
                    } else {
                        effectStickerAdapter.dataSticker[mSelectMap.get(256)].isLoading = false
                        effectStickerAdapter.notifyItemChanged(mSelectMap.get(256))
                    }
                } catch (e: IndexOutOfBoundsException) {
                    e.printStackTrace()
                }
            }
        }
    }

    /**
     * Appends host stickers after the rows already present (the "none" row added in setListData).
     * The saved sticker's index is offset by that count, e.g. with one row present and a name
     * match at data index 2, row 3 is stored. No match stores -1, which highlights the "none" row.
     */
    fun setStickerData(data:List<EffectStickerBean>?) {
        if (data != null) {
            if (UserData.getInstance(context).getEffectSticker()?.isNotEmpty() == true) {
                mSelectMap.put(256,
                    data.indexOfFirst {
                        it.name == getFileName(
                            UserData.getInstance(context).getEffectSticker())
                    }.let { if (it >= 0) it + effectStickerAdapter.dataSticker.size else it })
            }
            this@EffectPanelDialog.effectStickerAdapter.dataSticker.addAll(data)
            binding.recyclerView.adapter = this@EffectPanelDialog.effectStickerAdapter
        }
    }

    /**
     * Removes the type's nodes, stored intensity and selection through the provider, re-pushes the
     * remaining nodes and hides the slider at zero.
     */
    private fun closeEffect(type: Int) {
        dataProvider.removeNodesOfType(
            mComposerNodeMap,
            type
        )
        dataProvider.removeProgressInMap(mProgressMap, type)
        dataProvider.removeTypeInMap(mSelectMap, type)
        resetEffect()
        binding.pbEffect.apply {
            progress = 0F
            visibility = View.INVISIBLE
        }
    }

    /**
     * Single path by which an intensity reaches the host; it also records the value in
     * mProgressMap and syncs the slider.
     */
    private fun dispatchProgress(progress: Float) {
        if (mSelectType < 0) return

        // Types whose value with the low 16 bits cleared equals 393216 are ignored until
        // mSelectMap holds a non-zero entry for them; e.g. 393217 & ~0xFFFF = 393216. After
        // mSelectMap.clear() in setDefaultValue, such types are skipped.
        if ((mSelectType and 0xFFFF.inv()) == 393216 && mSelectMap.get(
                mSelectType,
                0
            ) == 0
        ) {
            return
        }

        // Reset on each call so a negative-capable slider does not carry over from type 198144 to
        // the next type.
        binding.pbEffect.negativeable = false
        if (mSelectType == 198144) {
            binding.pbEffect.negativeable = true
        }

        if (binding.pbEffect.progress != progress) binding.pbEffect.progress = progress
        mProgressMap.put(mSelectType, progress)
        // The filter type goes to the filter callback. Every other type needs a node already in
        // mComposerNodeMap; otherwise the value is logged and dropped, though mProgressMap has
        // already been updated.
        if (mSelectType == 327680) {
            onFilterValueChangedCallBack?.invoke(progress)
        } else {
            val node = mComposerNodeMap.get(mSelectType)
            if (node == null) {
                LogUtils.e(
                    "composer node must be added in mComposerNodeMap before, node not found: " +
                            "${mSelectType}, map: $mComposerNodeMap"
                )
                return
            }

            LogUtils.e("node ${node.key} $progress $mSelectType")
            node.value = progress
            updateComposeNodeIntensityCallBack?.invoke(node)
        }
    }

    /**
     * Passes the whole node map to the provider, so each call resends the full set of active
     * nodes, not just the changed one.
     */
    private fun updateEffect() {
        updateComposeNodesCallBack?.invoke(dataProvider.generateComposerNodes(mComposerNodeMap))
    }

    /**
     * Sets each node to its neutral value and reports it. The nodes stay in the map.
     */
    private fun clearAllNode() {
        mComposerNodeMap.keyIterator().forEach {
            clearNode(it)
        }
    }

    private fun clearNode(nodeType: Int) {
        val node = mComposerNodeMap.get(nodeType)
        if (node == null) {
            LogUtils.e(
                "composer node must be added in mComposerNodeMap before, node not found: " +
                        "${mSelectType}, map: $mComposerNodeMap"
            )
            return
        }
        // These two types reset to 0.5 instead of 0.
        if (nodeType == 132864 || nodeType == 134144) {
            node.value = 0.5f
        } else {
            node.value = 0F
        }
        updateComposeNodeIntensityCallBack?.invoke(node)
    }

    /**
     * Reuses dispatchProgress for each node with an intensity by temporarily pointing mSelectType
     * at that node's type. The saved selection is restored at the end, so the caller's selected
     * type is unchanged.
     */
    private fun resetEffect() {

        val selectedType = mSelectType
        val size = mComposerNodeMap.size()
        for (i in 0 until size) {
            val node = mComposerNodeMap.valueAt(i)
            if (dataProvider.hasIntensity(node.id)) {
                mSelectType = mComposerNodeMap.keyAt(i)
                dispatchProgress(node.value)
                // dispatchProgress moves the slider for each node in turn; this puts the slider
                // back on the value of the type that was selected.
                if (mSelectType == selectedType) {
                    binding.pbEffect.progress = node.value
                }
            }
        }
        updateEffect()
        mSelectType = selectedType // restore state
    }

    /**
     * Restores defaults: default beauty nodes are written into the map, the sticker and filter are
     * cleared, and all selections are dropped before resetEffect. The lists are then redrawn, the
     * first tab is shown, and the default filter and its value are applied.
     */
    private fun setDefaultValue() {
        dataProvider.generateDefaultBeautyNodes(mComposerNodeMap)
        checkStickerCallBack?.invoke(null)
        onFilterSelectedCallBack?.invoke(null)
        mSelectMakeupMap.clear()
        mSelectMap.clear()
        resetEffect()
        effectAdapterWhiten.notifyDataSetChanged()
        effectAdapterFaceOverall.notifyDataSetChanged()
        effectAdapter.notifyDataSetChanged()
        effectPaletteAdapter.notifyDataSetChanged()
        effectStickerAdapter.notifyDataSetChanged()
        effectFilterAdapter.notifyDataSetChanged()
        listTab.first().performClick()
        // The default filter name is resolved under the root separator, e.g. a name "x" becomes
        // the path "/x".
        onFilterSelectedCallBack?.invoke(File(File.separator, defaultValueProvider.getDefaultFilter()))
        onFilterValueChangedCallBack?.invoke(defaultValueProvider.getDefaultValue(327680))
        // Re-marks the default filter row; this finds a row only if the filter list was loaded
        // earlier.
        effectFilterAdapter.dataFilter.forEachIndexed { index, item ->
            if(item.getResource() == defaultValueProvider.getDefaultFilter()){
                mSelectMap.put(327680,index)
            }
        }

    }

    /**
     * Moves the slider bar by one tab width per index, mirrored under RTL. At density 3 the width
     * is 144 px, so index 2 gives 288 (or -288 in RTL). The list switches only after the animation
     * ends.
     */
    private fun sliderAnim(position: Int) {
        val multiple = if (isRtl) -position else position
        binding.vSlider.animate()
            .translationX((multiple * translationWidth).toFloat()).withEndAction {
                setListData(listDataType[position])
            }.start()
    }


    /**
     * Sets curType first, since the adapters read it when the new adapter is attached. The slider
     * is hidden for the sticker type 256.
     */
    private fun setListData(type: Int) {
        curType = type
        binding.pbEffect.visibility = if (type == 256) {
            View.INVISIBLE
        } else {
            View.VISIBLE
        }
        when (type) {

            327680 -> {
                if (effectFilterAdapter.dataFilter.isEmpty()) {
                    effectFilterAdapter.dataFilter.addAll(dataFilterProvider.getFilterItems())
                    // Marks the row whose resource path is contained in the saved filter string;
                    // if several match, the last one wins.
                    effectFilterAdapter.dataFilter.forEachIndexed { index, item ->
                        if (UserData.getInstance(context)
                                .getEffectFilter() != null &&
                            UserData.getInstance(context)
                                .getEffectFilter().contains(item.getResource() as String)
                        )
                            mSelectMap.put(curType, index)
                    }
                }
                val value = UserData.getInstance(context).getEffectFilterValue()
                // The slider is set only when the selected filter row is above 0. A saved value of
                // 0 is treated as unset and replaced by the default.
                if (mSelectMap[curType] > 0) {
                    binding.pbEffect.progress =
                        if (value == 0F){
                            defaultValueProvider.getDefaultValue(curType)
                        } else {
                            value
                        }
                }
                binding.recyclerView.adapter = effectFilterAdapter
            }
            256 -> {
                // The first load puts a "none" row in place, then asks the host for the rest of
                // the stickers.
                if (effectStickerAdapter.dataSticker.isEmpty()) {
                    effectStickerAdapter.dataSticker.add(
                        EffectStickerBean("wu",
                            stringLoadCallBack?.invoke(R.string.dy_wu) ?: "", R.drawable.ic_none,
                            null, "", "", 0))
                    getStickerCallBack?.invoke()
                }
                binding.recyclerView.adapter = effectStickerAdapter
            }
            // Both makeup types use the second RecyclerView, shown by showMakeup.
            66048 -> {
                if (effectAdapterWhiten.dataEffect.isEmpty()) {
                    effectAdapterWhiten.dataEffect.addAll(dataProvider.getMakeupItems(type))
                }
                binding.recyclerViewMakeup.adapter = effectAdapterWhiten
            }
            131328 -> {
                if (effectAdapterFaceOverall.dataEffect.isEmpty()) {
                    effectAdapterFaceOverall.dataEffect.addAll(dataProvider.getMakeupItems(type))
                }
                binding.recyclerViewMakeup.adapter = effectAdapterFaceOverall
            }
            else -> {
                // Filled only while empty, so this adapter keeps the items of the first type it
                // loaded.
                if (effectAdapter.dataEffect.isEmpty()) {
                    effectAdapter.dataEffect.addAll(dataProvider.getItems(type))
                }
                binding.recyclerView.adapter = effectAdapter
            }
        }
    }

    /**
     * Expects mSelectType to hold a makeup type, as set by the click in handlerEffect. That type
     * becomes curType for the sub-list.
     */
    private fun showMakeup() {
        isMakeupList = true
        curType = mSelectType
        setListData(curType)
        binding.apply {
            ivCancel.visibility = View.VISIBLE
            tvTitle.visibility = View.VISIBLE
            llTabBar.visibility = View.INVISIBLE
            pbEffect.visibility = View.INVISIBLE
            recyclerViewMakeup.visibility = View.VISIBLE
            recyclerView.visibility = View.INVISIBLE
            vSlider.visibility = View.INVISIBLE
            tvReset.visibility = View.INVISIBLE
        }
    }


    /**
     * Adapter of effect, filter and sticker selection
     */
    inner class EffectAdapter : RecyclerView.Adapter<EffectViewHolder>() {


        val dataEffect = mutableListOf<EffectButtonItem>()

        val dataFilter = mutableListOf<FilterItem>()

        val dataSticker = mutableListOf<EffectStickerBean>()

        val dataPalette = mutableListOf<EffectButtonItem>()

        override fun getItemCount(): Int {
            return when (curType) {
                256 -> dataSticker.size
                327680 -> dataFilter.size
                else -> dataEffect.size
            }
        }

        override fun onBindViewHolder(holder: EffectViewHolder, position: Int) {
            if (isMakeupList) {
                if (dataEffect.isEmpty()) return
                handleSecond(holder, position)
                return
            } else {
                // The main list hides the spinner first; handlerSticker shows it again for
                // stickers that are loading.
                holder.binding.ivLoading.visibility = View.GONE
                when (curType) {
                    256 -> {
                        if (dataSticker.isEmpty()) return
                        handlerSticker(holder, position)
                    }
                    327680 -> {
                        if (dataFilter.isEmpty()) return
                        handlerFilter(holder, position)
                    }
                    else -> {
                        if (dataEffect.isEmpty()) return
                        handlerEffect(holder, position)
                    }
                }
            }
        }

        /**
         * Row 0 is highlighted when the stored selection is -1, and any other row when it equals
         * its position. A missing key reads as 0, so initially no row is highlighted.
         */
        private fun handlerEffect(holder: EffectViewHolder, position: Int) {
            val effect = dataEffect[position]
            holder.binding.vBg.isSelected =
                if (position == 0) {
                    mSelectMap.get(curType) == -1
                } else {
                    mSelectMap.get(curType) == position
                }

            imgLoadCallBack?.invoke(effect.getIcon(), holder.binding.icon)
            holder.binding.name.text = stringLoadCallBack?.invoke(effect.getTitle()) ?: ""
            holder.binding.root.setOnClickListener {
                clickBefore()
                val type = effect.getNode().getId()
                mSelectType = type
                mSelectMap.put(curType, position)
                // On devices that are not low-end, the two makeup types open the sub-list instead
                // of applying a node. The return keeps them out of the node map.
                if (!BytedEffect.isLowDevice() && (type == 131328 || type == 66048)) {
                    if (!isMakeupList) {
                        binding.tvTitle.text = stringLoadCallBack?.invoke(effect.getTitle()) ?: ""
                        showMakeup()
                    }
                    return@setOnClickListener
                }
                // The -1 ("none") row resets every node to neutral and highlights row 0.
                if (type == -1) {
                    clearAllNode()
                    mSelectMap.put(curType, -1)
                    notifyDataSetChanged()
                    return@setOnClickListener
                }
                // A node is added only on the first click; later clicks reuse the node object
                // already in the map.
                if (mComposerNodeMap.get(type) == null) {
                    mComposerNodeMap.put(type, effect.getNode())
                    updateEffect()
                }
                val progress = mProgressMap.get(type, NO_VALUE)
                if (progress == NO_VALUE) {
                    dispatchProgress(defaultValueProvider.getDefaultValue(type))
                } else {
                    dispatchProgress(progress)
                }
                notifyDataSetChanged()
            }
        }

        /**
         * With no sub-item title stored, row 67072 is highlighted by default in list 66048 and row
         * 137216 in list 131328.
         */
        private fun getSecondDefaultSelect(type: Int): Boolean {
            return when {
                curType == 66048
                        && mSelectMakeupMap[curType].isNullOrEmpty()
                        && type == 67072 -> true
                curType == 131328
                        && mSelectMakeupMap[curType].isNullOrEmpty()
                        && type == 137216 -> true
                else -> false
            }
        }

        /**
         * Binding has side effects here. A highlighted row (matched by stored title or by the
         * default) is written as the node for curType and pushed through updateEffect and
         * dispatchProgress each time it is bound. Nodes are keyed by curType, so each makeup type
         * holds one sub-item at a time.
         */
        private fun handleSecond(holder: EffectViewHolder, position: Int) {
            val effect = dataEffect[position]
            holder.binding.vBg.isSelected =
                (mSelectMakeupMap[curType] == stringLoadCallBack?.invoke(effect.getTitle())) || getSecondDefaultSelect(effect.getNode().getId())
            if (holder.binding.vBg.isSelected && effect.getNode().getId() != -1) {
                if (mSelectMakeupMap[curType].isNullOrEmpty()) {
                    mSelectMakeupMap[curType] = stringLoadCallBack?.invoke(effect.getTitle()) ?: ""
                }
                val type = effect.getNode().getId()
                mSelectType = curType
                mSelectMap.put(curType, mSelectType)
                mComposerNodeMap.put(curType, effect.getNode())
                updateEffect()
                // Intensity is stored under curType, but the default comes from the sub-item's own
                // id.
                val progress = mProgressMap.get(curType, NO_VALUE)
                if (progress == NO_VALUE) {
                    dispatchProgress(defaultValueProvider.getDefaultValue(type))
                } else {
                    dispatchProgress(progress)
                }
            }
            imgLoadCallBack?.invoke(effect.getIcon(), holder.binding.icon)
            if (holder.binding.vBg.isSelected && effect.getNode().getId() != -1) {
                binding.pbEffect.visibility = View.VISIBLE
            }
            holder.binding.name.text = stringLoadCallBack?.invoke(effect.getTitle())
            holder.binding.root.setOnClickListener {
                clickBefore()
                val type = effect.getNode().getId()
                // Storing the title before redrawing makes the clicked row the highlighted one.
                mSelectMakeupMap[curType] = stringLoadCallBack?.invoke(effect.getTitle()) ?: ""
                // Resets the previous sub-item for curType to neutral. On a first selection there
                // is no node yet, so clearNode only logs.
                try {
                    clearNode(curType)
                } catch (e: Exception) {
                    LogUtils.e(e.message.toString())
                    e.printStackTrace()
                }
                // For the "none" sub-item, the previous node stays in the map at its neutral value
                // and the slider is hidden.
                if (type == -1) {
                    notifyDataSetChanged()
                    binding.pbEffect.visibility = View.GONE
                    return@setOnClickListener
                }
                mSelectType = curType
                mSelectMap.put(curType, mSelectType)
                mComposerNodeMap.put(curType, effect.getNode())
                LogUtils.e("curType $curType select $type ")
                updateEffect()
                val progress = mProgressMap.get(curType, NO_VALUE)
                if (progress == NO_VALUE) {
                    dispatchProgress(defaultValueProvider.getDefaultValue(type))
                } else {
                    dispatchProgress(progress)
                }
                notifyDataSetChanged()
            }
        }

        private fun clickBefore() {
            binding.pbEffect.visibility = View.VISIBLE
        }

        /**
         * A filter with an empty resource acts as "none": it stores -1 and passes null to the
         * host. Its intensity comes from the saved filter value, where 0 is treated as unset and
         * replaced by the default.
         */
        private fun handlerFilter(holder: EffectViewHolder, position: Int) {
            val filter = dataFilter[position]
            holder.binding.vBg.isSelected =
                if (position == 0) {
                    mSelectMap.get(curType) == -1
                } else {
                    mSelectMap.get(curType) == position
                }

            imgLoadCallBack?.invoke(R.drawable.ic_beauty_filter, holder.binding.icon)
            holder.binding.name.text = stringLoadCallBack?.invoke(filter.getTitleRes()) ?: ""
            holder.binding.root.setOnClickListener {
                clickBefore()
                mSelectType = curType
                mSelectMap.put(curType, position)
                if (filter.getResource().isNullOrEmpty()) {
                    binding.pbEffect.visibility = View.GONE
                    mSelectMap.put(curType, -1)
                }
                onFilterSelectedCallBack?.invoke(if (filter.getResource().isNullOrEmpty()) null else File(filter.getResource()))
                val value = UserData.getInstance(context).getEffectFilterValue()
                if (value == 0F) {
                    dispatchProgress(defaultValueProvider.getDefaultValue(mSelectType))
                } else {
                    dispatchProgress(value)
                }
                notifyDataSetChanged()
            }
        }

        /**
         * Same selection rules as handlerEffect, but without the makeup branch; the "none" row
         * only changes the highlight and leaves the nodes alone.
         */
        private fun handlerPalette(holder: EffectViewHolder, position: Int) {
            val effect = dataPalette[position]
            holder.binding.vBg.isSelected =
                if (position == 0) {
                    mSelectMap.get(curType) == -1
                } else {
                    mSelectMap.get(curType) == position
                }
            imgLoadCallBack?.invoke(effect.getIcon(), holder.binding.icon)
            holder.binding.name.text = stringLoadCallBack?.invoke(effect.getTitle()) ?: ""
            holder.binding.root.setOnClickListener {
                clickBefore()
                val type = effect.getNode().getId()
                mSelectType = type
                mSelectMap.put(curType, position)
                if (type == -1) {
                    mSelectMap.put(curType, -1)
                    notifyDataSetChanged()
                    return@setOnClickListener
                }
                if (mComposerNodeMap.get(type) == null) {
                    mComposerNodeMap.put(type, effect.getNode())
                    updateEffect()
                }
                val progress = mProgressMap.get(type, NO_VALUE)
                if (progress == NO_VALUE) {
                    dispatchProgress(defaultValueProvider.getDefaultValue(type))
                } else {
                    dispatchProgress(progress)
                }
                notifyDataSetChanged()
            }
        }

        /**
         * The spinner shows while the sticker's isLoading flag is set, except on the "none" row. A
         * click sets the flag and asks the host to apply the sticker; setCurSticker clears it
         * later.
         */
        private fun handlerSticker(holder: EffectViewHolder, position: Int) {
            val sticker = dataSticker[position]
            holder.binding.vBg.isSelected =
                if (position == 0) {
                    mSelectMap.get(curType) == -1
                } else {
                    mSelectMap.get(curType) == position
                }

            imgLoadCallBack?.invoke(sticker.icon, holder.binding.icon)
            imgLoadWebpCallBack?.invoke(R.drawable.webp_beauty_loading,holder.binding.ivLoading)
            holder.binding.name.text = sticker.title
            if (sticker.isLoading && position != 0) {
                holder.binding.ivLoading.visibility = View.VISIBLE
            } else {
                holder.binding.ivLoading.visibility = View.GONE
            }

            holder.binding.root.setOnClickListener {
                clickBefore()
                mSelectType = curType
                mSelectMap.put(curType, position)
                sticker.isLoading = true
                checkStickerCallBack?.invoke(sticker)
                binding.pbEffect.visibility = View.GONE
                // A sticker with a blank file marks the "none" row as selected.
                if (sticker.file.isNullOrBlank()) {
                    mSelectMap.put(curType, -1)
                }
                notifyDataSetChanged()
            }
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): EffectViewHolder {
            return EffectViewHolder(EffectListItemBinding.inflate(LayoutInflater.from(parent.context)))
        }

    }

    /**
     * Maps sub-item ids to their makeup type, e.g. 67072 gives 66048 and 137216 gives 131328. Any
     * other id is returned unchanged.
     */
    private fun getNodeId(nodeType: Int): Int {
        return when (nodeType) {
            66816,
            67072,
            67328 -> 66048
            137216,
            137472,
            137728,
            137984 -> 131328
            else -> nodeType
        }
    }
}
