/*
 * Buffers ad log records in memory and hands them out as JSON, emptying each buffer as it is read.
 * The AdLogData list is filled by setAdLog and drained by getAdLogJson. The deprecated path keeps
 * separate show and click id lists, each drained into an object under a "logIds" key.
 */
package com.daldero.library.ad.api

import com.google.gson.Gson
import com.daldero.library.ad.AdLogData

object AdLogUtlis {
    private val mAdLogList: MutableList<AdLogData> by lazy { mutableListOf<AdLogData>() }

    @Deprecated("Use {@link #mAdLogList()} instead.")
    private val mAdShowList: MutableList<String> by lazy { mutableListOf<String>() }
    @Deprecated("Use {@link #mAdLogList()} instead.")
    private val mAdClickList: MutableList<String> by lazy { mutableListOf<String>() }

    fun setAdLog(adLogData: AdLogData) {
        mAdLogList.add(adLogData)
    }

    /**
     * Returns an empty string, not null, when nothing is buffered; otherwise it serializes and
     * then clears, so each record is handed out only once.
     */
    fun getAdLogJson(): String {
        if (mAdLogList.isEmpty()) {
            return ""
        }
        val json = Gson().toJson(mAdLogList)
        mAdLogList.clear()
        return json
    }

    /**
     * Counts only the records added since the last getAdLogJson call, because that call clears the
     * list.
     */
    fun getAdSize() = mAdLogList.size


    @Deprecated("Use {@link #setAdLog(adLogData: AdLogData)} instead.")
    fun setAdShowList(value: String?) {
        // Null and empty ids are dropped, so they never appear in the JSON.
        if (!value.isNullOrEmpty())
            mAdShowList.add(value)
    }
    @Deprecated("Use {@link #setAdLog(adLogData: AdLogData)} instead.")
    fun setAdClickList(value: String?) {
        if (!value.isNullOrEmpty())
            mAdClickList.add(value)
    }
    @Deprecated("Use {@link #getAdLogList()} instead.")
    fun getShowList(): String? {
        // Returns null when nothing is buffered, unlike getAdLogJson, which returns an empty
        // string.
        if (mAdShowList.isEmpty()) return null
        // Two buffered ids "a" and "b" come out as {"logIds":["a","b"]}.
        val data = HashMap<String, Any>().apply {
            put("logIds", mAdShowList)
        }
        val gson = Gson().toJson(data)
        mAdShowList.clear()
        return gson
    }
    @Deprecated("Use {@link #getAdLogList()} instead.")
    fun getAdClickList(): String? {
        if (mAdClickList.isEmpty()) return null
        val data = HashMap<String, Any?>().apply {
            put("logIds", mAdClickList)
        }
        val gson = Gson().toJson(data)
        mAdClickList.clear()
        return gson
    }
}
