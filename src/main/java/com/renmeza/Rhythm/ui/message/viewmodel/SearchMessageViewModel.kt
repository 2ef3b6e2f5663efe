/*
 * Loads, clears, saves and reorders the chat search history, which PreferenceManager stores as one
 * "|"-joined string. The list is exposed through resultBySearchHistoryLiveData.
 * updateSearchHistory changes only the LiveData, so saveSearchHistory has to be called for the
 * change to be stored.
 */
package com.renmeza.Rhythm.ui.message.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.belviria.common.base.BaseViewModel
import com.belviria.common.data.PreferenceManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class SearchMessageViewModel : BaseViewModel(){

    val resultBySearchHistoryLiveData : MutableLiveData<List<String>> by lazy {
        MutableLiveData()
    }


    private fun getChatSearchHistory():List<String>{
        val chatSearchHistory = PreferenceManager.getInstance().getChatSearchHistory()
        // An empty stored string returns an empty list, because splitting it would give one empty
        // entry.
        return (if(chatSearchHistory.isEmpty())
            arrayListOf()
        else
            try {
                chatSearchHistory.split("|")
            }catch (ex:Exception){
                arrayListOf()
            }
    )}

    fun clearSearchHistory(){
        PreferenceManager.getInstance().setChatSearchHistory("")
        resultBySearchHistoryLiveData.value = arrayListOf()
    }

    fun getSearchHistory(){
        // The preference read and split run off the main thread, and the result is posted back on
        // Main, where LiveData.value must be set.
        viewModelScope.launch(Dispatchers.Default) {
            val result = getChatSearchHistory()
            withContext(Dispatchers.Main){
                resultBySearchHistoryLiveData.value = result
            }
        }
    }

    fun saveSearchHistory(data: List<String>){
        val builder = StringBuilder()
        for (index in data.indices) {
            builder.append(data[index])
            if(index!=data.lastIndex){
                // Breaking at index maxHistorySize()-1 leaves out the separator and every later
                // item. With 25 items this stores items 0 to 19, which is 20 entries, and
                // ["a","b","c"] becomes "a|b|c".
                if(index==maxHistorySize()-1){
                    break
                }
                builder.append("|")
            }
        }
        PreferenceManager.getInstance().setChatSearchHistory(builder.toString())
    }

    /**
     * 之前搜索过则先移除再插入头部
     * 之前没搜索过则直接插入头部
     */
    fun updateSearchHistory(keyword: String, data: List<String>){
        val newList = mutableListOf<String>()
        data.forEach{
            newList.add(it)
        }
        // The loop removes only the first match and stops right away, since removing an item
        // shifts the indices. Working on a copy leaves the caller's list unchanged.
        for(i in newList.indices){
            if(keyword==newList[i]){
                newList.remove(keyword)
                break
            }
        }
        // For example, "a" with ["b","a","c"] gives ["a","b","c"].
        newList.add(0,keyword)
        resultBySearchHistoryLiveData.value = newList
    }

    fun maxHistorySize():Int{
        return 20
    }
}
