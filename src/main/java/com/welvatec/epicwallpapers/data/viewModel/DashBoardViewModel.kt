/*
 * Declares a Hilt ViewModel that receives a DashBoardRepository through constructor injection and
 * keeps it as a private property.
 */
package com.welvatec.epicwallpapers.data.viewModel

import androidx.lifecycle.ViewModel

import com.welvatec.epicwallpapers.data.repository.DashBoardRepository

import javax.inject.Inject

@dagger.hilt.android.lifecycle.HiltViewModel
class DashBoardViewModel @Inject constructor(private val dashBoardRepository: DashBoardRepository) :
    ViewModel() {



}
