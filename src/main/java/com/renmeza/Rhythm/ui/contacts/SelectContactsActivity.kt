/*
 * Runs a contact picker with three tabs in a ViewPager2 (friends, favourites, fans) whose
 * fragments all receive the same shared selectedUser list. The confirm button merges every tab's
 * selection, dropping repeated uids, and opens a share dialog: a live-room share when from is
 * "room", otherwise a dynamic share that needs a ShareInfo extra. onCreate must call initIntent
 * before initView, because initView reads tabTitles and initIndex. observeData then keeps the
 * per-tab counts and the title in step with the view model's state flow.
 */
package com.renmeza.Rhythm.ui.contacts

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.coroutineScope
import androidx.lifecycle.repeatOnLifecycle
import com.mivotec.chat.livewidget.dialog.share.dynamic.ShareDynamicWithFriendConfirmDialog
import com.mivotec.chat.livewidget.dialog.share.room.ShareLivingWithFriendDialog
import com.belviria.common.ToastUtils
import com.belviria.common.extension.onClick
import com.belviria.common.extension.then
import com.belviria.common.utils.FontsUtil
import com.belviria.common.utils.TranslateResource
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.model.SelectContactsShareInfo
import com.model.ShareInfo
import com.model.UserInfo
import com.renmeza.Rhythm.databinding.ActivityContactsSelectBinding
import com.renmeza.Rhythm.tools.myview.PRhIncognitoAccessDialog
import com.renmeza.Rhythm.ui.contacts.fragment.PRhFansFragment
import com.renmeza.Rhythm.ui.contacts.fragment.PRhFavFragment
import com.renmeza.Rhythm.ui.contacts.fragment.PRhFriendFragment
import com.renmeza.Rhythm.ui.contacts.model.PRhContactsEnum
import com.renmeza.Rhythm.ui.contacts.model.PRhContactsModel
import com.renmeza.Rhythm.ui.contacts.model.PRhContactsTitlePairVO
import com.renmeza.Rhythm.ui.contacts.uistate.PRhContactsUiState
import com.renmeza.Rhythm.ui.contacts.viewmodel.PRhContactsViewModel
import com.renmeza.Rhythm.ui.dynamic.search.PRhSearchUserActivity
import kotlinx.coroutines.launch

class SelectContactsActivity: PRhAppBarForContactsActivity() {
	internal lateinit var binding: ActivityContactsSelectBinding
	internal lateinit var contactsViewModel: PRhContactsViewModel
	/**
	 * Filled in initIntent from the intent's list; initView and observeData index it as 0 friends,
	 * 1 fav, 2 fans, so a list shorter than three throws.
	 */
	internal var tabTitles = mutableListOf<PRhContactsModel>()
	internal var initIndex = 0
	internal var currentIndex = 0
	private lateinit var adapter: PRhContactsViewPagerAdapter
	private var selectContactsShareInfo: SelectContactsShareInfo? = null
	private var from: String? = null

	/**
	 * Seeded from the incoming share info and handed as the same instance to every fragment, so
	 * they read and fill one shared list.
	 */
	private val selectedUser by lazy {
		ArrayList<UserInfo>()
	}

	public fun checkSelectLimit(): Boolean {
		// Reads the shared list, not the merged selection: with 9 users held it returns false, and
		// at 10 it shows the limit toast and returns true.
		if (selectedUser.size >= 10) {
			ToastUtils.showToast(TranslateResource.getStringResources("share_upper_limit"))
			return true
		} else {
			return false
		}
	}

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		binding = ActivityContactsSelectBinding.inflate(layoutInflater)
		// Scoped to this activity, so the instance survives configuration changes.
		contactsViewModel = ViewModelProvider(this)[PRhContactsViewModel::class.java]
		setViewBinding(binding)
		initIntent()
		initView()
		observeData()

	}

	companion object {
		/**
		 * Titles are resolved once, when the companion is first used; every count starts at 0 and
		 * is filled later by the view model.
		 */
		private val defaultList = arrayListOf(
			PRhContactsTitlePairVO("multipk_type_friend", true,TranslateResource.getStringResources("multipk_type_friend"), 0),
			PRhContactsTitlePairVO("fav_count", true, TranslateResource.getStringResources("fav"), 0),
			PRhContactsTitlePairVO("follow_count", true, TranslateResource.getStringResources("fans"), 0)
		)

		fun jump(context: Context, from: String,selectContactsShareInfo: SelectContactsShareInfo?) {
			jump(context, defaultList, 0,from,selectContactsShareInfo)
		}

		/**
		 * The list travels as a Serializable extra and is read back the same way in initIntent; a
		 * null context starts nothing.
		 */
		private fun jump(
			context: Context?,
			list: java.util.ArrayList<PRhContactsTitlePairVO>,
			index: Int = 0,
			from: String,
			selectContactsShareInfo: SelectContactsShareInfo?
		) {
			context?.let {

				val intent = Intent(context, SelectContactsActivity::class.java)
				intent.putExtra("list", list)
				intent.putExtra("index", index)
				intent.putExtra("from", from)
				intent.putExtra("selectContactsShareInfo", selectContactsShareInfo)
				context.startActivity(intent)
			}
		}

	}

	/**
	 * The argument is ignored; the button state is rebuilt from what all fragments currently
	 * report.
	 */
	fun selectUserChange(userList:List<UserInfo>?){
		binding.tvConfirm.isEnabled = getRealSelectedUser().isNotEmpty()
	}

	// Collects the users selected on all tabs, skipping duplicate uids
	private fun getRealSelectedUser():ArrayList<UserInfo>{
		// Walks fragments in adapter order (friends, fav, fans), so the first copy of a uid wins:
		// uid 5 picked on both Friends and Fans is added once, from Friends. A null selection from
		// a fragment adds nothing.
		val list = ArrayList<UserInfo>().apply {
			adapter.getData().forEach {
				if (it is PRhFriendFragment){
					it.getSelectedUser()?.forEach {info ->
						if (isNotEmpty() && any {info.uid == it.uid }){
						}else{
							add(info)

						}
					}
				}else if (it is PRhFansFragment){
					it.getSelectedUser()?.forEach {info ->
						if (isNotEmpty() && any {info.uid == it.uid }){
						}else{
							add(info)

						}
					}
				}else if (it is PRhFavFragment){
					it.getSelectedUser()?.forEach {info ->
						if (isNotEmpty() && any {info.uid == it.uid }){
						}else{
							add(info)

						}
					}
				}
			}
		}
		return list
	}

	@SuppressLint("NotifyDataSetChanged")
	private fun initView() {
		setTitle(tabTitles[currentIndex].title)
		// Stops ViewPager2 from saving and restoring its own state; the pages are rebuilt by this
		// method on every create.
		binding.viewPager.isSaveEnabled = false
		adapter = PRhContactsViewPagerAdapter(supportFragmentManager, lifecycle)
		adapter.addFragment(PRhFriendFragment.newInstance(true,selectedUser), tabTitles[0].title)
		adapter.addFragment(PRhFavFragment.newInstance(selectEnable = true, selectedUser = selectedUser), tabTitles[1].title)
		adapter.addFragment(PRhFansFragment.newInstance(selectEnable = true, selectedUser = selectedUser), tabTitles[2].title)
		adapter.notifyDataSetChanged()
		binding.viewPager.adapter = adapter
		binding.tablayout.addOnTabSelectedListener(onTabSelectedListener)
		TabLayoutMediator(binding.tablayout, binding.viewPager) { tab, position ->
			tab.text = adapter.getPageTitle(position)
		}.attach()
		// setCurrentItem is deferred until the pager is attached to a window, and the listener
		// removes itself after its one use.
		if (binding.viewPager.isAttachedToWindow) {
			binding.viewPager.setCurrentItem(initIndex, false)
		} else {
			binding.viewPager.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
				override fun onViewAttachedToWindow(v: View) {
					binding.viewPager.removeOnAttachStateChangeListener(this)
					binding.viewPager.setCurrentItem(initIndex, false)
				}

				override fun onViewDetachedFromWindow(v: View) {

				}
			})

		}

		binding.tvConfirm.text =  TranslateResource.getStringResources("next_step")
		binding.tvConfirm.onClick {

			// The merged list is rebuilt on each click and again for the dialog, so both calls
			// reflect the same selection.
			if (getRealSelectedUser().isEmpty()) {
				return@onClick
			}
			if (from == "room"){
				val list = getRealSelectedUser()
				val dialog = ShareLivingWithFriendDialog.newInstance(list)
				dialog.sendClickListener = {
					finish()
				}
				dialog.showContext(this)
			}else{
				// The elvis binds only to the else branch (null ?: return), so when extra is not a
				// ShareInfo the click returns without opening a dialog.
				val shareInfo = if (selectContactsShareInfo?.extra is ShareInfo) selectContactsShareInfo?.extra as ShareInfo else null ?: return@onClick
				val list = getRealSelectedUser()


				ShareDynamicWithFriendConfirmDialog.newInstance(list, shareInfo).let { dialog ->
					dialog.setSendClickListener(){
						finish()
					}
					dialog.showContext(this)
				}
			}


		}
	}

	private val onTabSelectedListener = object : TabLayout.OnTabSelectedListener{
		override fun onTabSelected(tab: TabLayout.Tab?) {
			// A null tab falls back to index 0; the title then shows the tab's count from the
			// latest view model update.
			currentIndex = tab?.position ?: 0
			setTitle(tabTitles[currentIndex].getTitlePlusCount())
			setTitleView{
				it.typeface = FontsUtil.dDINExpBold
			}
		}

		override fun onTabUnselected(tab: TabLayout.Tab?) {
		}

		override fun onTabReselected(tab: TabLayout.Tab?) {
		}

	}

	/**
	 * Detaches the listener so the tab layout no longer calls back into this activity.
	 */
	override fun onDetachedFromWindow() {
		binding.tablayout.removeOnTabSelectedListener(onTabSelectedListener)
		super.onDetachedFromWindow()
	}

	private fun initIntent() {
		val list =
			intent.getSerializableExtra("list") as java.util.ArrayList<PRhContactsTitlePairVO>

		list.forEachIndexed { index, it ->
			val pair: Pair<String, () -> Unit> = ((it.count != 0).then("${it.title}(${it.count})") ?: it.title) to {
				when (PRhContactsEnum.getEnum(index)) {
					PRhContactsEnum.MutualFollow -> {
						PRhSearchUserActivity.jump(this, "fav")
					}
					PRhContactsEnum.Fav -> {
						PRhSearchUserActivity.jump(this, "fav")
					}
					PRhContactsEnum.Fans -> {
						PRhSearchUserActivity.jump(this, "fans")
					}
					PRhContactsEnum.Visitor -> {
						PRhIncognitoAccessDialog.show(this)
					}
				}
			}
			// The model keeps the raw title and count; getTitlePlusCount adds the count when the
			// title is shown.
			tabTitles.add(PRhContactsModel(it.title, it.count, fn = pair.second))
		}

		initIndex = intent.getIntExtra("index", 0)
		from = intent.getStringExtra("from")
		// A missing or wrongly typed extra becomes null, and then no preselection is applied.
		selectContactsShareInfo = intent.getSerializableExtra("selectContactsShareInfo") as? SelectContactsShareInfo
		selectContactsShareInfo?.let {info ->
			info.selectUser?.let {
				// Replaces, rather than appends to, anything already in the shared list.
				selectedUser.clear()
				selectedUser.addAll(it)
			}
		}

		// Starts the view model from the counts passed in the intent; there is no visitor tab
		// here, so visitor is 0.
		contactsViewModel.initContactsCount(
			mutualCount = tabTitles[0].count,
			favCount = tabTitles[1].count,
			fanscount = tabTitles[2].count,
			visitorCount = 0
		)
	}

	private fun observeData() {
		lifecycle.coroutineScope.launch {
			// Collects while the activity is at least CREATED and is cancelled on destroy. Each
			// update changes its tab's count, but the title is redrawn only when that tab is the
			// current one.
			repeatOnLifecycle(Lifecycle.State.CREATED) {
				contactsViewModel.contactsUiState.collect {
					when (it) {
						is PRhContactsUiState.UpdateMutualCount -> {
							tabTitles[0].count = it.mutualCount
							if (currentIndex == 0) {
								setTitle(tabTitles[currentIndex].getTitlePlusCount())
							}
						}
						is PRhContactsUiState.UpdateFavCount -> {
							tabTitles[1].count = it.favCount
							if (currentIndex == 1) {
								setTitle(tabTitles[currentIndex].getTitlePlusCount())
							}
						}
						is PRhContactsUiState.UpdateFansCount -> {
							tabTitles[2].count = it.fansCount
							if (currentIndex == 2) {
								setTitle(tabTitles[currentIndex].getTitlePlusCount())
							}
						}
						else -> {

						}
					}
				}
			}
		}
	}
}
