/*
 * A four-second CountDownTimer with one-second ticks; onTick and onFinish do nothing.
 */
package com.welvatec.epicwallpapers.ui.fragment.request

import android.os.CountDownTimer

class BannerCountDownTimerTwo : CountDownTimer(4000, 1000) {
    override fun onTick(millisUntilFinished: Long) {}
    override fun onFinish() {}
}
