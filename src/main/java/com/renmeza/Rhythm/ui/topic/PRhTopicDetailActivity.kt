/*
 * Shows one topic's detail page: a collapsing header with the topic's name and description, two
 * square-feed tabs filtered by the topic id, and a floating publish menu. Callers reach it through
 * either start overload, which put the topic or its id, name and description into the intent.
 * onCreate must parse the intent before building views, because the feed fragments copy the topic
 * id into their arguments when they are created. A load action then goes to the view model, and
 * each Success state replaces the topic and redraws the header. Share requests go through the view
 * model, and their result is passed to the app's bridge listener.
 */
package com.renmeza.Rhythm.ui.topic

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.TypedValue
import android.view.Gravity
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.viewModels
import com.belviria.CommonApp
import com.belviria.common.base.BaseActivity
import com.belviria.common.pop.PopLoading
import com.belviria.common.utils.ColorTintUtil
import com.belviria.common.utils.OtherUtils
import com.belviria.common.utils.ScreenUtil
import com.belviria.common.utils.TranslateResource
import com.belviria.common.utils.collectWhenCreated
import com.belviria.common.utils.postDelayed
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.model.Dynamic
import com.renmeza.Rhythm.R
import com.renmeza.Rhythm.databinding.ActivityTopicDetailBinding
import com.renmeza.Rhythm.tools.myview.floatactionmenu.PRhFloatingActionMenu
import com.renmeza.Rhythm.tools.myview.floatactionmenu.PRhSubActionButton
import com.renmeza.Rhythm.ui.contacts.PRhContactsViewPagerAdapter
import com.renmeza.Rhythm.ui.dynamic.add.PRhAddDynamicActivity
import com.renmeza.Rhythm.ui.dynamic.square.PRhSquareFragment
import kotlin.math.max
import kotlin.math.min

class PRhTopicDetailActivity : BaseActivity() {

    companion object {
        /**
         * Sent to each feed fragment as "topicSubTab" to choose the newest or recommended listing
         * for the topic.
         */
        const val TOPIC_NEW_SUBTAB = 1
        const val TOPIC_RECOMMAND_SUBTAB = 2

        /**
         * Passes the whole topic as a Serializable extra, and parseIntent gives this extra
         * priority.
         */
        fun start(context: Context, topic: Dynamic.TopicInfo) {
            context.startActivity(
                Intent(context, PRhTopicDetailActivity::class.java).apply {
                    putExtra("topic", topic)
                }
            )
        }

        /**
         * The empty-string defaults are non-null, so parseIntent builds a topic for any nonzero
         * id. For example, start(ctx, 5) gives a topic with id 5 and blank name and description.
         */
        fun start(context: Context, id: Int, title: String = "", description: String = "") {
            context.startActivity(
                Intent(context, PRhTopicDetailActivity::class.java).apply {
                    putExtra("id", id)
                    putExtra("name", title)
                    putExtra("description", description)
                }
            )
        }
    }

    private lateinit var binding: ActivityTopicDetailBinding
    private var topic: Dynamic.TopicInfo? = null
    private val viewmodel: PRhTopicDetailViewModel by viewModels()
    /**
     * Registered on the tab layout in setViewPager, but every callback is empty, so tab changes
     * are driven only by TabLayoutMediator.
     */
    private val onTabSelectedListener = object : TabLayout.OnTabSelectedListener {
        override fun onTabSelected(tab: TabLayout.Tab?) {
        }

        override fun onTabUnselected(tab: TabLayout.Tab?) {
        }

        override fun onTabReselected(tab: TabLayout.Tab?) {
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityTopicDetailBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Must run before initView, because setViewPager and setTitle read topic. If no topic can
        // be built, the fragments receive id 0 and the load request below sends 0 as well.
        parseIntent(intent)
        initView()
        onAction(PRhTopicAction.LoadTopicInfo(topic?.id ?: 0))
        // Collection starts after the views exist, because a Success state calls setTitle, which
        // writes into binding.
        observeState()
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(R.menu.menu_topic_detail, menu)
        return true
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancels a backdrop fade that may still be running, so its end action does not touch
        // views after the activity is destroyed.
        if (binding.actionButtonFullBg.animate() != null) {
            binding.actionButtonFullBg.animate().cancel()
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.menu_share -> {
                // The loading popup stays up until something else dismisses it. observeState only
                // forwards the share info to the bridge listener.
                PopLoading.show(this)
                viewmodel.getShareInfo(topic?.id?.toString() ?: "")
                return true
            }

            else -> {
                // Any item other than share, including the toolbar's home item, finishes the
                // activity before the call falls through to super.
                onAction(PRhTopicAction.GoBack)
            }
        }
        return super.onOptionsItemSelected(item)
    }

    private fun initView() {
        setTitle()
        setViewPager()
        setActionButton()
        binding.includeTitle.setNavigationOnClickListener { onAction(PRhTopicAction.GoBack) }
        // The toolbar is made the support action bar last, after its navigation listener is set
        // and the header text has been filled in by setTitle.
        setSupportActionBar(binding.includeTitle)
    }

    private fun observeState() {
        collectWhenCreated(this, viewmodel.uiState) { state ->
            when (state) {
                is PRhTopicDetailUiState.Success -> {
                    topic = state.topic
                    setTitle()
                }

                else -> Unit
            }
        }
        viewmodel.shareLiveData.observe(this) {
            // The share payload is passed on with a non-null assertion, so a null value posted to
            // shareLiveData throws here.
            CommonApp.iBridgeListener?.showTopicShare(binding.root.context, it!!)
        }
    }

    private fun onAction(action: PRhTopicAction) {
        // GoBack is handled locally by finishing. Every other action is forwarded to the view
        // model unchanged.
        if (action == PRhTopicAction.GoBack) {
            finish()
            return
        }
        viewmodel.onAction(action)
    }

    private fun parseIntent(intent: Intent) {
        topic = intent.getSerializableExtra("topic") as? Dynamic.TopicInfo
        if (topic == null) {
            val id = intent.getIntExtra("id", 0)
            val name = intent.getStringExtra("name")
            val description = intent.getStringExtra("description")
            // All three must be present and the id nonzero. Otherwise topic stays null, setTitle
            // does nothing, and the page waits for the view model's Success state.
            if (id != 0 && name != null && description != null) {
                topic = Dynamic.TopicInfo().apply {
                    this.id = id
                    this.name = name
                    this.description = description
                }
            }
        }
    }

    private fun setActionButton() {
        val icons = intArrayOf(
            R.drawable.ic_dynamic_menu_camera,
            R.drawable.ic_dynamic_menu_video
        )
        val texts = arrayOf(
            TranslateResource.getStringResources("publish_news"),
            TranslateResource.getStringResources("little_video"),
        )
        val button1 = ImageView(this)
        val button2 = ImageView(this)
        val tv1 = TextView(this)
        val tv2 = TextView(this)

        button1.setImageResource(icons[0])
        button2.setImageResource(icons[1])

        tv1.text = texts[0]
        tv1.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12f)
        // -0x1 is 0xFFFFFFFF as an ARGB int, which is opaque white.
        tv1.setTextColor(-0x1)
        tv1.gravity = Gravity.CENTER

        tv2.text = texts[1]
        tv2.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12f)
        tv2.setTextColor(-0x1)
        tv2.gravity = Gravity.CENTER

        val actionButton1 = PRhSubActionButton.Builder(this).setContentView(button1).build()
        actionButton1.setBackgroundTintList(ColorTintUtil.getColorTintFromColor(0xffffff))
        val actionButton2 = PRhSubActionButton.Builder(this).setContentView(button2).build()
        actionButton2.setBackgroundTintList(ColorTintUtil.getColorTintFromColor(0xffffff))

        // Label widths, at least 48dp
        val width1 =
            max(tv1.getPaint().measureText(texts.get(0)), ScreenUtil.dp2px(48).toFloat()).toInt()
        val width2 =
            max(tv2.getPaint().measureText(texts.get(1)), ScreenUtil.dp2px(48).toFloat()).toInt()

        val actionMenu = PRhFloatingActionMenu.Builder(this)
            .setRadius(ScreenUtil.dp2px(106))
            .setStartAngle(if (OtherUtils.isRtl()) 300 else 180)
            .setEndAngle(if (OtherUtils.isRtl()) 10 else 240)
            .addSubActionView(
                actionButton1,
                min(width1.toDouble(), ScreenUtil.dp2px(88f).toDouble()).toInt(),
                ScreenUtil.dp2px(48)
            )
            .addSubActionView(
                actionButton2,
                min(width2.toDouble(), ScreenUtil.dp2px(88f).toDouble()).toInt(),
                ScreenUtil.dp2px(48)
            ).attachTo(binding.plus).build()
        // Each button closes the menu with animation first, then opens the composer. The boolean
        // passes false for the camera entry and true for the video entry, together with the
        // current topic, which may be null.
        actionButton1.setOnClickListener {
            actionMenu.close(true)
            PRhAddDynamicActivity.jump(this, false, topic)
        }
        actionButton2.setOnClickListener {
            actionMenu.close(true)
            PRhAddDynamicActivity.jump(this, true, topic)
        }
        // The sub-buttons are 48dp squares while closed. Opening attaches the labels and makes the
        // buttons taller, and closing removes the labels and restores the 48dp height.
        actionMenu.setStateChangeListener(object :
            PRhFloatingActionMenu.MenuStateChangeListener {
            override fun onMenuOpened(menu: PRhFloatingActionMenu) {
                binding.plus.setImageResource(R.drawable.ic_dynamic_menu_close)
                binding.actionButtonFullBg.alpha = 0f
                binding.actionButtonFullBg.visibility = View.VISIBLE
                // The backdrop is made VISIBLE first and then fades in from 0.
                // Closing fades it out and then sets GONE.
                binding.actionButtonFullBg.animate().alpha(1f).withEndAction {
                    binding.actionButtonFullBg.visibility = View.VISIBLE
                }.start()
                val params1 = actionButton1.getLayoutParams()
                // width1 is the uncapped label width, so a label wider than 88dp is taken to wrap
                // and gets 70dp of height instead of 56dp. Using the 300px example at density 3,
                // 300 is greater than 264, so the height becomes 70dp.
                if (width1 > ScreenUtil.dp2px(88f)) {
                    params1.height = ScreenUtil.dp2px(70f)
                } else {
                    params1.height = ScreenUtil.dp2px(56f)
                }
                actionButton1.setLayoutParams(params1)
                actionButton1.setTextView(tv1, null)
                actionButton2.removeView(tv2)
                val params2 = actionButton2.getLayoutParams()
                if (width2 > ScreenUtil.dp2px(88f)) {
                    params2.height = ScreenUtil.dp2px(70f)
                } else {
                    params2.height = ScreenUtil.dp2px(56f)
                }
                actionButton2.setLayoutParams(params2)
                actionButton2.setTextView(tv2, null)
            }

            override fun onMenuClosed(menu: PRhFloatingActionMenu) {
                actionButton1.removeView(tv1)
                val params1 = actionButton1.getLayoutParams()
                params1.height = ScreenUtil.dp2px(48f)
                actionButton1.setLayoutParams(params1)
                actionButton2.removeView(tv2)
                val params2 = actionButton2.getLayoutParams()
                params2.height = ScreenUtil.dp2px(48f)
                actionButton2.setLayoutParams(params2)
                // Alpha is reset to 1 before fading out, so the fade starts from full opacity even
                // if the opening fade was interrupted.
                binding.actionButtonFullBg.alpha = 1f
                binding.actionButtonFullBg.animate().alpha(0f)
                    .withEndAction { binding.actionButtonFullBg.visibility = View.GONE }.start()
                binding.plus.setImageResource(R.drawable.ic_add_dynamic)
            }
        })
        // Tapping the dimmed backdrop closes the menu, which runs onMenuClosed and hides the
        // backdrop again.
        binding.actionButtonFullBg.setOnClickListener {
            actionMenu.close(true)
        }
    }

    private fun setTitle() {
        // Does nothing while topic is null, so the header stays as laid out until a topic is
        // available.
        topic?.let {
            binding.mainCollapsing.title = it.name
            binding.tvTitle.text = it.name
            binding.tvSubtitle.text = it.description
        }
    }

    private fun setViewPager() {
        val adapter = PRhContactsViewPagerAdapter(supportFragmentManager, lifecycle)
        // Both fragments read the topic id only once, from their arguments. A later Success state
        // that changes topic does not reach them.
        val status = PRhSquareFragment().apply {
            arguments = Bundle().apply {
                putString("type", "topic")
                putInt("topicId", topic?.id ?: 0)
                putInt("topicSubTab", TOPIC_NEW_SUBTAB)
            }
        }
        adapter.addFragment(status, "NEW")
        val popular = PRhSquareFragment().apply {
            arguments = Bundle().apply {
                putString("type", "topic")
                putInt("topicId", topic?.id ?: 0)
                putInt("topicSubTab", TOPIC_RECOMMAND_SUBTAB)
            }
        }
        adapter.addFragment(
            popular,
            TranslateResource.getStringResources("multipk_type_recommend")
        )
        // ViewPager2 does not save or restore its own state, so after the activity is recreated
        // the pager starts from its adapter again.
        binding.viewPager.isSaveEnabled = false
        binding.viewPager.adapter = adapter
        binding.tabLayout.addOnTabSelectedListener(onTabSelectedListener)
        TabLayoutMediator(binding.tabLayout, binding.viewPager) { tab, position ->
            tab.text = adapter.getPageTitle(position)
        }.attach()
        // Selection is posted 50ms later, after the mediator has created the tabs. Index 1 is the
        // recommended tab, so the page opens on it rather than on NEW.
        binding.tabLayout.postDelayed(this, 50L) {
            binding.tabLayout.getTabAt(1)?.select()
        }
    }
}
