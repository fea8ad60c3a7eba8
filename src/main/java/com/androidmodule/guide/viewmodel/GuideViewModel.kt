package com.androidmodule.guide.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.androidmodule.guide.data.Resource
import com.androidmodule.guide.domain.GuideModel
import com.google.gson.Gson
import java.net.URL
import kotlin.concurrent.thread

/**
 * Loads the guide of an app from the content server at baseUrl.
 */
class GuideViewModel(private val baseUrl: String) : ViewModel() {

    /**
     * Emits Loading, then Success with the guide that the server holds for packageName, or Error
     * when the request or the JSON fails. The request runs off the main thread.
     */
    fun getData(packageName: String): LiveData<Resource<GuideModel>> {
        val result = MutableLiveData<Resource<GuideModel>>(Resource.Loading())
        thread {
            result.postValue(
                try {
                    val json = URL("$baseUrl/guide/$packageName.json").readText()
                    Resource.Success(Gson().fromJson(json, GuideModel::class.java))
                } catch (e: Exception) {
                    Resource.Error(e.toString())
                }
            )
        }
        return result
    }
}
