/*
 * Holds an injected ApiInterface on a FlowBaseRepository base but declares no requests of its own.
 */
package com.welvatec.epicwallpapers.data.repository

import com.welvatec.epicwallpapers.common.FlowBaseRepository
import com.welvatec.epicwallpapers.interfaces.ApiInterface
import javax.inject.Inject

class DashBoardRepository @Inject constructor(
    private val apiInterface: ApiInterface
) : FlowBaseRepository() {

}
