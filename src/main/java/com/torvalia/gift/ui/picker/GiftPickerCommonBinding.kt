/*
 * Wraps either of the two generated picker bindings and copies their shared views into one set of
 * fields, so dialog code can use either layout through a single type. The constructor checks the
 * binding's runtime class and assigns each lateinit field from the matching branch. getRoot
 * forwards to the wrapped binding, and bind is only a factory over the constructor.
 */
package com.torvalia.gift.ui.picker

import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView

import androidx.cardview.widget.CardView
import androidx.fragment.app.FragmentContainerView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

import com.torvalia.gift.databinding.GiftDialogPickerBinding
import com.torvalia.gift.databinding.GiftDialogPickerMimiBinding
import com.torvalia.gift.view.GiftAwardLayout
import com.torvalia.gift.view.GiftDemandTextView
import com.torvalia.gift.view.GiftIntroLayout
import com.torvalia.gift.view.GiftUsersLayout
import com.torvalia.gift.view.scene.GiftMultiSceneLayout
import com.torvalia.gift.view.send.GiftSendLayout
import com.torvalia.gift.widget.ViewPager2Fix
import com.torvalia.gift.widget.tablayout.SlidingTabLayout2

/**
 * Exposes the views shared by the regular and the Mimi picker layouts through one binding.
 */
class GiftPickerCommonBinding(private val binding: ViewBinding) :
    ViewBinding {
    /**
     * bind does no view lookup itself; all the work happens in the constructor's init block.
     */
    companion object {
        fun bind(binding: ViewBinding): GiftPickerCommonBinding {
            return GiftPickerCommonBinding(binding)
        }
    }

    /**
     * These stay lateinit because they are set only inside the when branches; reading any of them
     * when no branch matched throws UninitializedPropertyAccessException.
     */
    lateinit var tvDemand: GiftDemandTextView
    lateinit var introView: GiftIntroLayout
    lateinit var userLayout: GiftUsersLayout
    lateinit var sceneLayout: GiftMultiSceneLayout
    lateinit var tvAward: GiftAwardLayout
    lateinit var tabLayout: SlidingTabLayout2
    lateinit var bagView: FrameLayout
    lateinit var ivBag: ImageView
    lateinit var ivSort: ImageView
    lateinit var pointView: View
    lateinit var viewPager: ViewPager2Fix
    lateinit var bagContainerView: FragmentContainerView
    lateinit var numberLayout: CardView
    lateinit var numberRv: RecyclerView
    lateinit var sendLayout: GiftSendLayout

    init {
        // There is no else branch, so any other ViewBinding type passes through with every field
        // unassigned and only getRoot usable.
        when (binding) {
            is GiftDialogPickerBinding -> {
                // Both branches copy the same fifteen views under the same names; a view added to
                // the shared set must be assigned in both, or reading it on the other layout
                // throws.
                tvDemand = binding.tvDemand
                introView = binding.introView
                userLayout = binding.userLayout
                sceneLayout = binding.sceneLayout
                tvAward = binding.tvAward
                tabLayout = binding.tabLayout
                bagView = binding.bagView
                ivBag = binding.ivBag
                ivSort = binding.ivSort
                pointView = binding.pointView
                viewPager = binding.viewPager
                bagContainerView = binding.bagContainerView
                numberLayout = binding.numberLayout
                numberRv = binding.numberRv
                sendLayout = binding.sendLayout
            }
            is GiftDialogPickerMimiBinding -> {
                tvDemand = binding.tvDemand
                introView = binding.introView
                userLayout = binding.userLayout
                sceneLayout = binding.sceneLayout
                tvAward = binding.tvAward
                tabLayout = binding.tabLayout
                bagView = binding.bagView
                ivBag = binding.ivBag
                ivSort = binding.ivSort
                pointView = binding.pointView
                viewPager = binding.viewPager
                bagContainerView = binding.bagContainerView
                numberLayout = binding.numberLayout
                numberRv = binding.numberRv
                sendLayout = binding.sendLayout
            }
        }
    }

    /**
     * The root comes from the wrapped binding itself, not from any of the copied fields.
     */
    override fun getRoot(): View {
        return binding.root
    }
}
