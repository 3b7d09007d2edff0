/*
 * Fetches five kinds of banner results from BannerRepository and passes them to observers, using
 * one channel per kind. Each get method launches a coroutine in viewModelScope. That coroutine
 * collects the repository flow and sends every ResponsesResult into its matching channel. The UI
 * reads the paired receiveAsFlow property. The coroutines are cancelled when the ViewModel is
 * cleared.
 */
package com.welvatec.epicwallpapers.data.viewModel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.welvatec.epicwallpapers.common.ResponsesResult
import com.welvatec.epicwallpapers.data.model.BannersResponse
import com.welvatec.epicwallpapers.data.repository.BannerRepository

import javax.inject.Inject

import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch

@dagger.hilt.android.lifecycle.HiltViewModel
class BannersViewModel @Inject constructor(private val bannerRepository: BannerRepository) :
    ViewModel() {

        /**
         * The channels use the default rendezvous capacity, so each send suspends until a
         * collector of the matching flow takes the value. If nothing collects, the launched
         * coroutine stays suspended. Calling a getter again starts another coroutine that sends
         * into the same channel.
         */
        fun getSideBanners() = viewModelScope.launch {
            bannerRepository
                .getSideBanners()
                .collect {
                    _sideBannerChannel.send(it)

                }
        }
       fun getSocialBanners() = viewModelScope.launch {
        bannerRepository
            .getSocialBanners()
            .collect {
                _socialBannerChannel.send(it)

            }
    }

    fun getCounterBanners() = viewModelScope.launch {
        bannerRepository
            .getCounterBanners()
            .collect {
                _counterBannerChannel.send(it)

            }
    }

    fun getPromotionBanners() = viewModelScope.launch {
        bannerRepository
            .getPromotionBanners()
            .collect {
                _promotionBannerChannel.send(it)

            }
    }

    fun getReqBanners() = viewModelScope.launch {
        bannerRepository
            .getReqBanners()
            .collect {
                _reqBannerChannel.send(it)

            }
    }



private val _sideBannerChannel= Channel<ResponsesResult<BannersResponse>>()
    /**
     * receiveAsFlow hands each value to only one collector, so two collectors split the results
     * rather than both receiving them.
     */
    val sidebBannersResponseFlow = _sideBannerChannel.receiveAsFlow()
    private val _socialBannerChannel= Channel<ResponsesResult<BannersResponse>>()
    val socailBannersResponseFlow = _socialBannerChannel.receiveAsFlow()

    private val _counterBannerChannel= Channel<ResponsesResult<BannersResponse>>()
    val counterBannersResponseFlow = _counterBannerChannel.receiveAsFlow()

    private val _promotionBannerChannel= Channel<ResponsesResult<BannersResponse>>()
    val promotionBannersResponseFlow = _promotionBannerChannel.receiveAsFlow()

    private val _reqBannerChannel= Channel<ResponsesResult<BannersResponse>>()
    val reqBannersResponseFlow = _reqBannerChannel.receiveAsFlow()



}
