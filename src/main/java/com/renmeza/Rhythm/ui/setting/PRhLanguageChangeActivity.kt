/*
 * Lets the user pick an app language from a server-provided list and applies it when the toolbar
 * button is tapped. initData fills languageList, and LanguageAdapter draws one row per entry. A
 * tap on a row only changes the pending choice held in curLanguage and isUseSystemLanguage, then
 * redraws every row. Confirming writes that choice to PreferenceManager and applies it. If the
 * saved language differs from the one in effect when the screen opened, it also resets
 * languageVersion and restarts the app from PRhStartActivity; otherwise it just closes.
 */
package com.renmeza.Rhythm.ui.setting

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.os.Process
import android.util.TypedValue
import android.view.ViewGroup
import android.widget.TextView
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.belviria.common.base.AppBarActivity
import com.belviria.common.data.PreferenceManager
import com.belviria.common.extension.onClick
import com.belviria.common.troll.BaseResponse
import com.belviria.common.troll.NetSubscriber
import com.belviria.common.troll.RetrofitManager
import com.belviria.common.troll.api.BaseApiService
import com.belviria.common.utils.LanguageUtil
import com.belviria.common.utils.LocaleUtil
import com.belviria.common.utils.TranslateResource
import com.belviria.common.utils.dp
import com.belviria.common.utils.resToColor
import com.model.LanguageEntity
import com.renmeza.Rhythm.R
import com.renmeza.Rhythm.databinding.ActivityLanguageChangeBinding
import com.renmeza.Rhythm.databinding.ItemLanguageSelectBinding
import com.renmeza.Rhythm.ui.start.PRhStartActivity
import java.util.Collections
import java.util.IdentityHashMap
import java.util.Locale
import kotlin.system.exitProcess

class PRhLanguageChangeActivity : AppBarActivity() {
    /**
     * curLanguage is the pending choice, while lastSelectLanguage keeps the value read at
     * construction so confirming can tell whether anything changed.
     */
    private var curLanguage = PreferenceManager.getInstance().appLanguage
    private var lastSelectLanguage = PreferenceManager.getInstance().appLanguage
    private var isUseSystemLanguage: Boolean = PreferenceManager.getInstance().useSystemLanguage

    private val languageList: MutableList<LanguageEntity> = mutableListOf()
    /**
     * Membership is by reference, not equals, so only the exact objects rewritten in
     * onBindViewHolder count as device entries, even if another entry has equal fields.
     */
    private val deviceLanguageEntries: MutableSet<LanguageEntity> =
        Collections.newSetFromMap(IdentityHashMap<LanguageEntity, Boolean>())
    private lateinit var binding: ActivityLanguageChangeBinding
    private var languageAdapter: LanguageAdapter? = null

    @SuppressLint("NotifyDataSetChanged")
    private fun initData() {
        // If getService returns null, no request is made and the list stays empty.
        RetrofitManager.getService(BaseApiService::class.java)?.getLanguageList()?.let {
            RetrofitManager.performRequest(
                it,
                object : NetSubscriber<Any>() {
                    override fun onNextEvent(data: Any) {
                        // The list is cleared and the adapter notified before adding, so a
                        // response with null data leaves an empty, redrawn list rather than stale
                        // rows.
                        val result = data as BaseResponse<MutableList<LanguageEntity>?>
                        languageList.clear()
                        languageAdapter?.notifyDataSetChanged()
                        result.data?.let { it1 ->
                            languageList.addAll(it1)
                            languageAdapter?.notifyDataSetChanged()
                        }
                    }

                    override fun onError(e: Throwable) {
                        super.onError(e)
                    }
                },
                true,
                this,
                Lifecycle.Event.ON_DESTROY
            )
        }
    }

    /**
     * Holds the countryNumber of the last tapped row.
     */
    private var curCountryShortCode: String = ""
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityLanguageChangeBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setTitle(TranslateResource.getStringResources("select_language"))
        binding.languageList.layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)

        languageAdapter = LanguageAdapter()
        binding.languageList.adapter = languageAdapter

        // Called after the adapter is attached, so the notifyDataSetChanged calls in the response
        // reach it.
        initData()

        val tvConfirm = TextView(this).apply {
            text = TranslateResource.getStringResources("ok")
            setPadding(
                12.dp,
                12.dp,
                12.dp,
                12.dp
            )
            setTextColor(R.color.gray_3.resToColor())
            setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14f)
            onClick {
                PreferenceManager.getInstance().useSystemLanguage = isUseSystemLanguage
                PreferenceManager.getInstance().appLanguage = curLanguage
                LanguageUtil.changeAppLanguage(this@PRhLanguageChangeActivity, curLanguage)
                // appLanguage was just written from curLanguage, so this compares the new choice
                // with the value at open: opened with "en", picked "fr" restarts; picked "en"
                // again only finishes.
                if (lastSelectLanguage != PreferenceManager.getInstance().appLanguage) {
                    PreferenceManager.getInstance().languageVersion = "0"
                    restartApplication()
                } else finish()
            }
        }
        setExtraButtonLayout(tvConfirm)
    }

    /**
     * Starts PRhStartActivity in a fresh, cleared task and then ends this process, so the app
     * comes back up from a new process.
     */
    private fun restartApplication() {
        val intent = Intent(this, PRhStartActivity::class.java)
        startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK))
        Process.killProcess(Process.myPid())
        exitProcess(0)
    }

    inner class LanguageViewHolder(val binding: ItemLanguageSelectBinding) :
        RecyclerView.ViewHolder(binding.root)

    inner class LanguageAdapter() : RecyclerView.Adapter<LanguageViewHolder>() {
        override fun getItemCount(): Int {
            return languageList.size
        }

        override fun onBindViewHolder(holder: LanguageViewHolder, position: Int) {
            val item = languageList[position]
            // An entry without a code stands for the device's own language
            if (item.code.isEmpty()) {
                // This runs only on the first bind of that entry. Because the entry is mutated,
                // later binds see a non-empty code and skip this branch, so membership in
                // deviceLanguageEntries, not an empty code, decides the label below. With a device
                // locale of "de", code becomes "de".
                item.code = Locale.getDefault().language
                item.countryNumber =
                    LocaleUtil.getCountryShortCodeByLanguage(Locale.getDefault().language)
                languageList[position] = item
                deviceLanguageEntries.add(item)
            }
            // For the device entry, name is used as a key for TranslateResource rather than shown
            // directly.
            holder.binding.tvLanguageText.text = if (item in deviceLanguageEntries) {
                TranslateResource.getStringResources(item.name)
            } else {
                item.name
            }
            // The tag carries the bound entity so the click listener reads the row's current item
            // rather than a captured position.
            holder.binding.tvLanguageText.tag = item

            // A row is checked when its code equals curLanguage, so if the server also lists the
            // device language explicitly, both rows show checked.
            if (curLanguage == item.code) {
                holder.binding.ivLanguageCheck.setImageResource(R.drawable.icon_check_on_blue)
            } else {
                holder.binding.ivLanguageCheck.setImageResource(R.drawable.icon_check_off)
            }
            holder.binding.tvLanguageText.onClick {
                curLanguage = (it.tag as LanguageEntity).code
                curCountryShortCode = (it.tag as LanguageEntity).countryNumber
                // This is true whenever the tapped code matches the device language, whichever of
                // the two rows was tapped.
                isUseSystemLanguage = curLanguage == Locale.getDefault().language
                // Rebinds every row so the previous check mark is cleared.
                notifyDataSetChanged()
            }
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LanguageViewHolder {
            return LanguageViewHolder(
                ItemLanguageSelectBinding.inflate(
                    layoutInflater,
                    parent,
                    false
                )
            )
        }
    }
}
