/*
 * Shows a fixed-size dialog with two tabs that rank users from one PK fan-ranking result: the
 * first tab lists its `mine` entries and the second its `her` entries. The starting tab comes from
 * the arguments set by newInstance and is styled by setTab0 or setTab1, then livePkFansRank asks
 * for the data; tab clicks and pull-to-refresh ask again. A single observer copies the entries for
 * the tab held in currentItem into a shared list, which the inner Adapter reads directly before
 * every row is redrawn. The first row shows an MVP icon and the others show their rank number.
 */
package com.mivotec.chat.livewidget.view.pk

import android.annotation.SuppressLint
import android.graphics.Typeface
import android.os.Bundle
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.mivotec.chat.livewidget.R
import com.mivotec.chat.livewidget.databinding.DialogMvpListBinding
import com.mivotec.chat.livewidget.databinding.ItemMvpListPkBinding
import com.mivotec.chat.livewidget.viewmodel.LiveViewViewModel
import com.belviria.common.base.BaseBindingDialogFragment
import com.belviria.common.extension.onClick
import com.belviria.common.utils.ImageLoader
import com.belviria.common.utils.ImageRes
import com.belviria.common.utils.OtherUtils
import com.belviria.common.utils.ScreenUtil
import com.belviria.common.utils.TranslateResource
import com.belviria.common.utils.toIntFix
import com.model.UserInfo

class MvpListDialogFragment : BaseBindingDialogFragment<DialogMvpListBinding>() {

    private val viewModel: LiveViewViewModel by viewModels()

    /**
     * Selects the sublist the observer shows: 0 means `mine`, any other value means `her`. It is
     * read when data arrives, so it has to be set before a reload is requested, as the tab click
     * handlers do.
     */
    private var currentItem = 0
    /**
     * Backing list shared with Adapter. It is cleared and refilled in place on each emission,
     * never replaced, so the adapter always reads the current contents.
     */
    private val list = mutableListOf<UserInfo>()

    override fun getBackgroundTransparency(): Float = 0f

    override fun setDialogHeight(): Int = ScreenUtil.dp2px(308)

    override fun setDialogWidth(): Int = ScreenUtil.dp2px(300)

    override fun setGravity(): Int = Gravity.CENTER

    override fun touchOutCancel(): Boolean = true

    @SuppressLint("NotifyDataSetChanged")
    override fun initView() {
        binding.tvTitle.text = TranslateResource.getStringResources("mvp_fighting_rank")
        binding.tvMyMVPList.text = TranslateResource.getStringResources("ally_rank")
        binding.tvOtherMVPList.text = TranslateResource.getStringResources("enemy_rank")
        binding.noDataHint.text = TranslateResource.getStringResources("no_contributed_friend")
        binding.closeButton.onClick {
            dismissAllowingStateLoss()
        }
        // Both tabs send the same request, and the observer picks the half of the result that
        // matches currentItem. Switching tabs therefore fetches the whole ranking again instead of
        // reusing the other half.
        binding.rlMyMVPList.onClick(1000) {
            currentItem = 0
            setTab0()
            viewModel.livePkFansRank()
        }
        binding.rlOtherMVPList.onClick(1000) {
            currentItem = 1
            setTab1()
            viewModel.livePkFansRank()
        }
        binding.refreshLayout.setOnRefreshListener {
            viewModel.livePkFansRank()
        }
        binding.recyclerView.layoutManager = LinearLayoutManager(context)
        binding.recyclerView.adapter = Adapter()
        viewModel.mvpListEntityLiveData.observe(viewLifecycleOwner) {
            // The refresh spinner is stopped on every emission, including a null result, so a
            // failed or empty load does not leave it spinning.
            binding.refreshLayout.isRefreshing = false
            list.clear()
            // A null result leaves the list empty and shows the hint, so the adapter draws zero
            // rows.
            if (it == null) {
                binding.noDataHint.visibility = View.VISIBLE
            } else {
                if (currentItem == 0) {
                    val mine = it.mine
                    if (mine.isNullOrEmpty()) {
                        binding.noDataHint.visibility = View.VISIBLE
                    } else {
                        binding.noDataHint.visibility = View.GONE
                        list.addAll(mine)
                    }
                } else {
                    val her = it.her
                    if (her.isNullOrEmpty()) {
                        binding.noDataHint.visibility = View.VISIBLE
                    } else {
                        binding.noDataHint.visibility = View.GONE
                        list.addAll(her)
                    }
                }
            }
            // The whole list is replaced, so every row is rebound; this is why
            // NotifyDataSetChanged is suppressed above.
            binding.recyclerView.adapter?.notifyDataSetChanged()
        }
    }

    override fun onDestroyView() {
        viewModel.mvpListEntityLiveData.removeObservers(this)
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // With no arguments or no key, tab 0 is used. Any nonzero index picks the second tab, so
        // newInstance(2) shows `her` just like newInstance(1).
        currentItem = arguments?.getInt("currentItem", 0) ?: 0
        if (currentItem == 0) {
            setTab0()
        } else {
            setTab1()
        }
        viewModel.livePkFansRank()
    }

    companion object {
        @JvmStatic
        fun newInstance(index: Int): MvpListDialogFragment {
            val fragment = MvpListDialogFragment()
            val bundle = Bundle()
            bundle.putInt("currentItem", index)
            fragment.arguments = bundle
            return fragment
        }
    }

    /**
     * Highlights the first tab with purple, bold, 14sp text, a visible indicator and a white
     * background. The other tab gets white, regular, 12sp text, a hidden indicator and the white40
     * background.
     */
    private fun setTab0() {
        binding.tvMyMVPList.setTextColor(
            ContextCompat.getColor(
                binding.tvMyMVPList.context,
                R.color.main_color_purple
            )
        )
        binding.tvMyMVPList.setTypeface(Typeface.DEFAULT_BOLD)
        binding.tvMyMVPList.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f)
        binding.tvOtherMVPList.setTextColor(
            ContextCompat.getColor(
                binding.tvOtherMVPList.context,
                R.color.white
            )
        )
        binding.tvOtherMVPList.setTypeface(Typeface.DEFAULT)
        binding.tvOtherMVPList.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12f)

        binding.viewPagerIndicator.alpha = 1f
        binding.viewPagerIndicator2.alpha = 0f

        binding.rlMyMVPList.setBackgroundResource(R.color.white)
        binding.rlOtherMVPList.setBackgroundResource(R.color.white40)
    }

    /**
     * Mirror image of setTab0 with the two tabs swapped. Keep the two methods in step so both tabs
     * look the same when selected.
     */
    private fun setTab1() {
        binding.tvOtherMVPList.setTextColor(
            ContextCompat.getColor(
                binding.tvOtherMVPList.context,
                R.color.main_color_purple
            )
        )
        binding.tvOtherMVPList.setTypeface(Typeface.DEFAULT_BOLD)
        binding.tvOtherMVPList.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f)
        binding.tvMyMVPList.setTextColor(
            ContextCompat.getColor(
                binding.tvMyMVPList.context,
                R.color.white
            )
        )
        binding.tvMyMVPList.setTypeface(Typeface.DEFAULT)
        binding.tvMyMVPList.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12f)
        binding.viewPagerIndicator.alpha = 0f
        binding.viewPagerIndicator2.alpha = 1f

        binding.rlOtherMVPList.setBackgroundResource(R.color.white)
        binding.rlMyMVPList.setBackgroundResource(R.color.white40)
    }

    private inner class ViewHolder(val viewBinding: ItemMvpListPkBinding) :
        RecyclerView.ViewHolder(viewBinding.root)

    private inner class Adapter : RecyclerView.Adapter<ViewHolder>() {

        override fun getItemCount(): Int = list.size

        override fun onBindViewHolder(holder: ViewHolder, position: Int) {
            val viewBinding = holder.viewBinding
            // Guards the index read below; with an empty list getItemCount returns 0, so no row is
            // bound anyway.
            if (list.isNotEmpty()) {
                val data = list[position]
                ImageLoader.displayImage(
                    this@MvpListDialogFragment,
                    data.avatar,
                    viewBinding.headPic,
                    168,
                    168,
                    false
                )
                viewBinding.tvCountryFlag.text =
                    OtherUtils.getCountryFlagEmoji(data.country_number)
                viewBinding.nickname.text = data.nickname
                viewBinding.genderAndAge.setGenderAge(data.gender, data.age.toString(), 1)
                // The parsed wealth level is capped at the last icon index. For example, with 10
                // icons a level of 15 uses index 9, the highest icon.
                viewBinding.wealthLevel.setImageResource(ImageRes.imageWealthRes[data.wealthLevel.toIntFix()
                    .coerceAtMost(ImageRes.imageWealthRes.size - 1)])
                viewBinding.tvScore.text = data.score
                // Row 0 shows the MVP icon instead of a number. The other views are set INVISIBLE,
                // not GONE, so they keep their space and the rows stay aligned.
                if (position == 0) {
                    viewBinding.ivMvp.visibility = View.VISIBLE
                    viewBinding.tvNumber.visibility = View.INVISIBLE
                } else {
                    viewBinding.ivMvp.visibility = View.INVISIBLE
                    viewBinding.tvNumber.visibility = View.VISIBLE
                    // The rank is 1-based, so position 4 shows "5".
                    viewBinding.tvNumber.text = (position + 1).toString()
                }
            }
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
            // attachToRoot is false because RecyclerView adds the row view itself; the parent is
            // passed only so the layout params are resolved.
            return ViewHolder(
                ItemMvpListPkBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            )
        }
    }

}
