/*
 * Holds the edit-profile screen's fields as LiveData, fills them from the server's user info and
 * sends edits back. Each successful edit triggers loadData or loadAvatarList, which fetch again
 * and post the server's values, so observers end up with the server state. Results arrive in
 * callbacks, so values are set with postValue. The error callbacks are empty, so a failed request
 * leaves every field unchanged.
 */
package com.renmeza.Rhythm.ui.mine.editprofile

import android.util.SparseArray
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.belviria.common.data.PreferenceManager
import com.belviria.common.utils.JSONUtil
import com.belviria.common.utils.Log
import com.belviria.common.utils.toIntFix
import com.model.InterestTagBean
import com.model.Photo
import com.model.UserInfo
import com.renmeza.Rhythm.tools.myview.dragsquareimage.PRhEditProfileApiProvider

class PRhEditProfileViewModel : ViewModel() {
    val avatar_list = MutableLiveData<ArrayList<Photo>>()
    val room_background = MutableLiveData<String>()
    val nickname = MutableLiveData<String>()
    val gender = MutableLiveData<Int>()
    val birthdayPair = MutableLiveData<Pair<Int, Int>>()
    val detail_height = MutableLiveData<String>()
    val detail_weight = MutableLiveData<String>()
    val tag_list = MutableLiveData<List<InterestTagBean.Tag>>()
    val job = MutableLiveData<String>()
    val countryName = MutableLiveData<String>()
    val cityName = MutableLiveData<String>()
    val sign = MutableLiveData<String>()
    val introduction = MutableLiveData<String>()
    val detail_mate = MutableLiveData<String>()  //我的优势
    val detail_love = MutableLiveData<String>()  //寻找  朋友/真爱
    val detail_mate_require = MutableLiveData<String>()  //找TA

    val apiProvider by lazy {
        PRhEditProfileApiProvider(null)
    }

    /**
     * Fetches only the avatars again after an upload, caching the main avatar in preferences and
     * posting the list.
     */
    private fun loadAvatarList() {
        apiProvider.getUserAvatar(
            onResultCallback = { result ->
                val bean = JSONUtil.fromJSON(result, UserInfo::class.java)
                PreferenceManager.getInstance().userAvatar = bean.avatar
                avatar_list.postValue(bean.avatar_list)
            },
            onCallBackError = {

            }
        )
    }

    /**
     * Caches the avatar and nickname in preferences and posts only the fields set here; the
     * birthday is posted together with its birthday_type as one pair.
     */
    fun loadData() {
        apiProvider.getUserData(
            onResultCallback = { result ->
                val bean = JSONUtil.fromJSON(result, UserInfo::class.java)
                PreferenceManager.getInstance().userAvatar = bean.avatar
                PreferenceManager.getInstance().userNickName = bean.nickname
                avatar_list.postValue(bean.avatar_list)
                room_background.postValue(bean.room_background)
                nickname.postValue(bean.nickname)
                tag_list.postValue(bean.tag_list)
                gender.postValue(bean.gender.toIntFix())
                birthdayPair.postValue(Pair(bean.birthday, bean.birthday_type))
                countryName.postValue(bean.country_number)
                cityName.postValue(bean.mimiCity)
                introduction.postValue((bean.introduction))
            },
            onCallBackError = {

            }
        )
    }

    /**
     * Reads every entry in key order, whatever the keys. An entry with no photo is skipped rather
     * than added as null.
     */
    private fun SparseArray<Photo>.toArrayList():ArrayList<Photo>{
        return ArrayList<Photo>().also { list ->
            repeat(this.size()){ index ->
                list.add(this.valueAt(index) ?: return@repeat)
            }
        }
    }

    /**
     * 更新头像列表
     */
    fun updateAvatars(avatars: SparseArray<Photo>) {
        val arrayList = avatars.toArrayList()
        // A list equal to the current one returns early, with no post and no request; the lists
        // are compared element by element with equals.
        if (arrayList == avatar_list.value) return
        // The new order is posted before the request, so the screen updates at once; the reload on
        // success then replaces it with the server's list.
        avatar_list.postValue(arrayList)
        // Filenames are sent as one string joined by "|", and a missing filename becomes an empty
        // part; for example, a.jpg and b.jpg become "a.jpg|b.jpg".
        apiProvider.updateAvatars(arrayList.joinToString("|") { it.filename ?: ""},
            onResultCallback = { result ->
                Log.e("updateAvatars","result:${result}")
                loadAvatarList()
            }
        )
    }

    /**
     * 更新信息
     */
    fun userSet(
        key: String,
        value: String,
    ) {
        // Sends one field as a key and value pair, then reloads all data on success.
        apiProvider.setUserInfo(
            map = mapOf("key" to key, "value" to value),
            onResultCallback = { result ->
                loadData()
            }
        )
    }

    /**
     * 更新信息
     */
    fun userUpdate(
        key: String,
        value: Any,
        key2: String,
        value2: Any
    ) {
        // Both values are sent as text from toString; if key equals key2, mapOf keeps only the
        // second value.
        val updateSet = mapOf(key to value.toString(), key2 to value2.toString())
        apiProvider.updateUserInfo(
            map = updateSet,
            onResultCallback = { result ->
                loadData()
            }
        )
    }
}
