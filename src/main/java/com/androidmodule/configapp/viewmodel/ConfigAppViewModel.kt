package com.androidmodule.configapp.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.androidmodule.configapp.data.Resource
import com.androidmodule.configapp.domain.ConfigApp
import com.google.gson.Gson
import java.net.URL
import kotlin.concurrent.thread

/**
 * Loads the config of an app from the config server at baseUrl.
 */
class ConfigAppViewModel(private val baseUrl: String) : ViewModel() {

    /**
     * Emits Loading, then Success with the config that the server holds for packageName, or Error
     * when the request or the JSON fails. The request runs off the main thread.
     */
    fun getData(packageName: String): LiveData<Resource<ConfigApp>> {
        val result = MutableLiveData<Resource<ConfigApp>>(Resource.Loading())
        thread {
            result.postValue(
                try {
                    val json = URL("$baseUrl/config/$packageName.json").readText()
                    Resource.Success(Gson().fromJson(json, ConfigApp::class.java))
                } catch (e: Exception) {
                    Resource.Error(e.toString())
                }
            )
        }
        return result
    }
}
