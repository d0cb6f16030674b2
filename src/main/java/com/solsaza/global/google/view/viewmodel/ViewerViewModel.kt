/*
 * Holds an episode viewer screen's state as LiveData for the view to observe. Each stream is
 * backed by a private MutableLiveData and exposed read-only. The setters push server detail data,
 * URLs and the tooltip flag into these streams with .value, so they must run on the main thread.
 */
package com.solsaza.global.google.view.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.solsaza.global.google.common.LogUtil
import com.solsaza.global.google.network.vo.ResDetailViewer
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class ViewerViewModel @Inject constructor() : ViewModel() {
    private val _btnReverse by lazy { MutableLiveData<Boolean>() }
    var btnReverse: LiveData<Boolean> = _btnReverse
    private val _enabledPrev by lazy { MutableLiveData<Boolean>() }
    var enabledPrev: LiveData<Boolean> = _enabledPrev
    private val _enabledNext by lazy { MutableLiveData<Boolean>() }
    var enabledNext: LiveData<Boolean> = _enabledNext
    private val _urls by lazy { MutableLiveData<Array<String?>>() }
    val urls: LiveData<Array<String?>> = _urls
    private val _title by lazy { MutableLiveData<String>() }
    var title: LiveData<String> = _title
    private val _epiTitle by lazy { MutableLiveData<String>() }
    var epiTitle: LiveData<String> = _epiTitle
    private val _reloadUrl by lazy { MutableLiveData<String>() }
    var reloadUrl: LiveData<String> = _reloadUrl
    private val _tooltipShow by lazy { MutableLiveData<Boolean>() }
    var tooltipShow: LiveData<Boolean> = _tooltipShow

    // 목록 호출용 URL
    private val _listUrl by lazy { MutableLiveData<String>() }
    var listUrl: LiveData<String> = _listUrl

    fun setDetailInfo(resDetail: ResDetailViewer) {
        LogUtil.e("setDetailInfo :: " + resDetail)
        _title.value = resDetail.title
        _epiTitle.value = resDetail.sub_title
        // The first character is dropped, e.g. "/ep/3" becomes "ep/3"; a null episode_url keeps
        // the previous reload URL.
        resDetail.episode_url?.let { _reloadUrl.value = it.substring(1) }
        // Only the exact string "L" gives true; null or any other direction gives false.
        _btnReverse.value = ("L" == resDetail.nextBtnDir)
        // Only a value of 1 enables the button; 0 or any other value disables it.
        _enabledPrev.value = (1 == resDetail.enable_prev)
        _enabledNext.value = (1 == resDetail.enable_next)
    }

    fun setDetailUrl(detailUrl: String, originalUrl: String? = "") {
        LogUtil.d("## setDetailUrl :: detailUrl :: $detailUrl | originalUrl :: $originalUrl")
        // Index 0 holds detailUrl and index 1 holds originalUrl, which may be null or the
        // empty-string default.
        _urls.value = arrayOf(detailUrl,originalUrl)
    }

    fun setListUrl(url: String) {
        LogUtil.e("## setListUrl :: url :: $url")
        _listUrl.value = url
    }

    fun setTooltipStateOn() {
        LogUtil.d("== setTooltipStateOn ==")
        // This is only ever set to true; nothing in this class sets it back to false.
        _tooltipShow.value = (true)
    }
}
