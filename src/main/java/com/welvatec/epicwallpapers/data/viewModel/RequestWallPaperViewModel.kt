/*
 * Bridges repository calls to the UI. Each public method launches a coroutine in viewModelScope,
 * collects the Flow the repository returns, and forwards every emitted ResponsesResult into a
 * Channel. Each channel is exposed as a Flow through receiveAsFlow, so screens observe results
 * separately from the call that triggers them. Several methods feed the same channel, so a
 * collector of that flow gets results from all of them. Apart from the channels, no state is kept:
 * auth, page and ids pass straight through.
 */
package com.welvatec.epicwallpapers.data.viewModel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.welvatec.epicwallpapers.common.ResponsesResult
import com.welvatec.epicwallpapers.data.model.AdBoostReqWalResponse
import com.welvatec.epicwallpapers.data.model.AdminDeviceTokenModel
import com.welvatec.epicwallpapers.data.model.DeleteReqWpRes
import com.welvatec.epicwallpapers.data.model.GemBoostReqWalResponse
import com.welvatec.epicwallpapers.data.model.GemsDepositResponse
import com.welvatec.epicwallpapers.data.model.LiveFavWPResponse
import com.welvatec.epicwallpapers.data.model.LiveSingleWPShow
import com.welvatec.epicwallpapers.data.model.LiveToggleFavWPResponse
import com.welvatec.epicwallpapers.data.model.LiveWPWithIdResponse
import com.welvatec.epicwallpapers.data.model.LiveWallPaperResponse
import com.welvatec.epicwallpapers.data.model.ReqFavWalPapResponse
import com.welvatec.epicwallpapers.data.model.ReqSearchResponse
import com.welvatec.epicwallpapers.data.model.ReqTogleFavWalResponse
import com.welvatec.epicwallpapers.data.model.ReqWallShowResponse
import com.welvatec.epicwallpapers.data.model.RequestedWallPaperStoreResponse
import com.welvatec.epicwallpapers.data.model.UnlockHdWallpaperResponse
import com.welvatec.epicwallpapers.data.repository.RequestWallPaperRepository

import dagger.hilt.android.lifecycle.HiltViewModel

import javax.inject.Inject

import kotlinx.coroutines.launch
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.receiveAsFlow

import okhttp3.MultipartBody
import okhttp3.RequestBody

/**
 * Hilt supplies the repository through the injected constructor, and instances come from Hilt's
 * ViewModel factory.
 */
@HiltViewModel
class RequestWallPaperViewModel @Inject constructor(private val requestWallPaperRepository: RequestWallPaperRepository):
    ViewModel(){

    /**
     * A Channel created with no capacity argument is a rendezvous channel, so send suspends until
     * a collector takes the value. While no screen collects, each launched coroutine waits at
     * send. It resumes when a collector starts, or stops when viewModelScope is cancelled as the
     * ViewModel is cleared.
     */
    private val _reqWalStoreChannel =
        Channel<ResponsesResult<RequestedWallPaperStoreResponse>>()
    /**
     * With receiveAsFlow, each value goes to only one collector. Two active collectors split the
     * values between them rather than each getting a copy, and a value already taken is not
     * replayed later. The same holds for every flow below.
     */
    val reqWalStoreFlow =_reqWalStoreChannel.receiveAsFlow()

    /**
     * This channel is internal rather than private, so other code in the module can send to or
     * receive from it directly, bypassing reqWalShowFlow. Both showRequestWallWT and
     * showRequestWall feed it.
     */
    internal val _reqWalShowChannel =
        Channel<ResponsesResult<ReqWallShowResponse>>()
    val reqWalShowFlow=_reqWalShowChannel.receiveAsFlow()

    private val _reqFavWallChannels =
        Channel<ResponsesResult<ReqFavWalPapResponse>>()
    val reqFavWallFlows=_reqFavWallChannels.receiveAsFlow()

    private val _reqMyWallChannel =
        Channel<ResponsesResult<ReqWallShowResponse>>()
    val reqMyWallFlow=_reqMyWallChannel.receiveAsFlow()

    /**
     * Internal as well, and fed by both showLiveWallWT and showLiveWall.
     */
    internal val _liveWalShowChannel =
        Channel<ResponsesResult<LiveWallPaperResponse>>()
    val liveWalShowFlow=_liveWalShowChannel.receiveAsFlow()

    internal val _liveWalShowWIdChannel =
        Channel<ResponsesResult<LiveWPWithIdResponse>>()
    val liveWalShowWIdFlow=_liveWalShowWIdChannel.receiveAsFlow()

    private val _liveSingleWPShowChannel =
        Channel<ResponsesResult<LiveSingleWPShow>>()
    val liveSingleWPShowFlow=_liveSingleWPShowChannel.receiveAsFlow()

    private val _likeLiveWallWIdChannel =
        Channel<ResponsesResult<LiveToggleFavWPResponse>>()
    val likeLiveWallWIdFlow=_likeLiveWallWIdChannel.receiveAsFlow()

    private val _favLiveWallWIdChannel=
        Channel<ResponsesResult<LiveToggleFavWPResponse>>()
    val favLiveWallWIdFlow=_favLiveWallWIdChannel.receiveAsFlow()

    private val _favReqTogChannel=
        Channel<ResponsesResult<ReqTogleFavWalResponse>>()
    val favReqTogFlow=_favReqTogChannel.receiveAsFlow()

    private val _liveFavWalChannel=
        Channel<ResponsesResult<LiveFavWPResponse>>()
    val liveFavWalShowFlow=_liveFavWalChannel.receiveAsFlow()

    private val _gemsBoostChannel=
        Channel<ResponsesResult<GemBoostReqWalResponse>>()
    val gemsBoostFlow= _gemsBoostChannel.receiveAsFlow()

    /**
     * Shared by addBoost, addBoostWOT and getAdsCounter. Their results all reach addBoostFlow, in
     * the order they are sent.
     */
    private val _addBoostChannel=
        Channel<ResponsesResult<AdBoostReqWalResponse>>()
    val addBoostFlow= _addBoostChannel.receiveAsFlow()

    private val _gemsDepositChannel=
        Channel<ResponsesResult<GemsDepositResponse>>()
    val gemsDepositFlow= _gemsDepositChannel.receiveAsFlow()

    /**
     * Fed by both searchRequestWP and searchRequestWP_WOT.
     */
    private val _searchRequestWPChannel=
        Channel<ResponsesResult<ReqSearchResponse>>()
    val searchRequestWPFlow= _searchRequestWPChannel.receiveAsFlow()
    private val _deleteRequestWPChannel=
        Channel<ResponsesResult<DeleteReqWpRes>>()
    val deleteRequestWPFlow=_deleteRequestWPChannel.receiveAsFlow()

    private val _adminTokinChannel=
        Channel<ResponsesResult<AdminDeviceTokenModel>>()
    val adminTokinFlow=_adminTokinChannel.receiveAsFlow()
    /**
     * Internal like the show channels, so module code can reach it without going through
     * unlockHdWallpaperFlow.
     */
    internal val _unlockHdWallpaperChannel=
        Channel<ResponsesResult<UnlockHdWallpaperResponse>>()
    val unlockHdWallpaperFlow=_unlockHdWallpaperChannel.receiveAsFlow()

    /**
     * Returns the launched Job, so a caller can cancel it. Calling again before the first call
     * finishes starts a second coroutine that runs at the same time, and both send into the same
     * channel.
     */
    fun requestWallpaperStore( auth:String, name: RequestBody,charactor: RequestBody,guidance: RequestBody,image:MultipartBody.Part)= viewModelScope.launch {
        requestWallPaperRepository.requestWallpaperStore(auth,name, charactor, guidance, image).collect { _reqWalStoreChannel.send(it) }
    }

    /**
     * For example, calling with page 1 and then quickly with page 2 launches two coroutines. If
     * page 2 answers first, its result reaches reqWalShowFlow before page 1's, and nothing here
     * puts them back in page order.
     */
    fun showRequestWallWT(auth:String,page:Int)= viewModelScope.launch {
        requestWallPaperRepository.showRequestWallWT(auth,page).collect { _reqWalShowChannel.send(it) }
    }

    fun reqFavWallPaper(auth:String,page:Int)= viewModelScope.launch {
        requestWallPaperRepository.reqFavWallPaper(auth,page).collect { _reqFavWallChannels.send(it) }
    }

    fun reqMyWallPaper(auth:String,page:Int)= viewModelScope.launch {
        requestWallPaperRepository.reqMyWallPaper(auth,page).collect { _reqMyWallChannel.send(it) }
    }

    /**
     * This variant takes no auth, but its results land on the same reqWalShowFlow as
     * showRequestWallWT.
     */
    fun showRequestWall(page:Int)= viewModelScope.launch {
        requestWallPaperRepository.showRequestWall(page).collect { _reqWalShowChannel.send(it) }
    }
    /**
     * Calls the repository's showLiveWallWTT and sends into the channel it shares with
     * showLiveWall.
     */
    fun showLiveWallWT(auth:String)= viewModelScope.launch {
        requestWallPaperRepository.showLiveWallWTT(auth).collect { _liveWalShowChannel.send(it) }
    }
    fun showLiveWall()= viewModelScope.launch {
        requestWallPaperRepository.showLiveWall().collect { _liveWalShowChannel.send(it) }
    }

    fun showLiveWallWId(auth:String, id:Int)= viewModelScope.launch {
        requestWallPaperRepository.showLiveWallWId(auth,id).collect { _liveWalShowWIdChannel.send(it) }
    }

    fun liveSingleWPShow( id:Int)= viewModelScope.launch {
        requestWallPaperRepository.liveSingleWPShow(id).collect { _liveSingleWPShowChannel.send(it) }
    }

    /**
     * collect suspends on every send, so the next emission from the repository flow is not taken
     * until the previous one has left the channel.
     */
    fun likeLiveWallWId(auth:String,id:Int)= viewModelScope.launch {
        requestWallPaperRepository.likeLiveWallWId(auth, id).collect {
            _likeLiveWallWIdChannel.send(it)
        }
    }

    fun favLiveWallWId(auth:String,id:Int)= viewModelScope.launch {
        requestWallPaperRepository.favLiveWallWId(auth,id).collect { _favLiveWallWIdChannel.send(it) }
    }

    /**
     * The repository method called is favReqWallWId, and its results go to favReqTogFlow.
     */
    fun favReqToggle(auth: String,id: Int)=viewModelScope.launch {
        requestWallPaperRepository.favReqWallWId(auth,id).collect { _favReqTogChannel.send(it) }
    }

    fun liveFavWallshowWT(auth:String,page:Int)=viewModelScope.launch {
        requestWallPaperRepository.showLiveFavWallWT(auth,page).collect { _liveFavWalChannel.send(it) }
    }

    /**
     * count is passed on unchecked, so zero or negative values reach the repository as given.
     */
    fun gemsBoost(auth:String, id: Int,count:Int)=viewModelScope.launch {
        requestWallPaperRepository.gemsBoost(auth,id,count).collect { _gemsBoostChannel.send(it) }
    }

    fun addBoost(auth:String,id:Int,mac_address:String)=viewModelScope.launch {
        requestWallPaperRepository.addBoost(auth,id,mac_address).collect { _addBoostChannel.send(it) }
    }

    /**
     * Works like addBoost but without auth, and delivers into the same addBoostFlow.
     */
    fun addBoostWOT(id:Int,mac_address:String)=viewModelScope.launch {
        requestWallPaperRepository.addBoostWOT(id,mac_address).collect { _addBoostChannel.send(it) }
    }

    /**
     * The counter result is sent to the boost channel, so a collector of addBoostFlow must tell
     * counter replies from boost replies by their contents.
     */
    fun getAdsCounter(mac_address:String)=viewModelScope.launch {
        requestWallPaperRepository.getAdsCounter(mac_address).collect {
            _addBoostChannel.send(it)
        }
    }

    fun gemsDeposit(auth: String,gems:Int,andrid_id:String)=viewModelScope.launch {
        requestWallPaperRepository.gemsDeposit(auth,gems,andrid_id).collect { _gemsDepositChannel.send(it) }
    }

    fun searchRequestWP(auth: String, name: String, page: Int)=viewModelScope.launch {
        requestWallPaperRepository.searchRequestWP(auth, name, page).collect { _searchRequestWPChannel.send(it) }
    }

    /**
     * Works like searchRequestWP but without auth. Both deliver to searchRequestWPFlow, so results
     * from the two kinds of search can interleave there.
     */
    fun searchRequestWP_WOT(name: String, page: Int)=viewModelScope.launch {
        requestWallPaperRepository.searchRequestWP_WOT( name, page).collect {
            _searchRequestWPChannel.send(it)
        }
    }

    /**
     * The id goes to the repository unchanged, and the outcome arrives on deleteRequestWPFlow.
     */
    fun deleteRequestWP(auth: String,id:Int)=viewModelScope.launch {
        requestWallPaperRepository.deleteRequestWP(auth, id).collect { _deleteRequestWPChannel.send(it) }
    }
    /**
     * Forwards every emission of the repository's adminToken flow to adminTokinFlow.
     */
    fun adminToken(auth: String)=viewModelScope.launch {
        requestWallPaperRepository.adminToken(auth).collect { _adminTokinChannel.send(it) }
    }
    /**
     * wallpaper_id passes through unchanged, and results go to the internal unlock channel.
     */
    fun unlockHdWallpaper(auth: String,wallpaper_id: Int)=viewModelScope.launch {
        requestWallPaperRepository.unlockHdWallpaper(auth,wallpaper_id).collect {
            _unlockHdWallpaperChannel.send(it)
        }
    }


}
