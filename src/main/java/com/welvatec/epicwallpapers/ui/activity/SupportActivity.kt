/*
 * Hosts the login screen and shows a no-connection dialog driven by connectivity-change
 * broadcasts. onCreate builds the dialog once, and two ConnectivityReceiver instances are then
 * registered, one paired with onStart and onStop and one paired with onResume and onPause.
 * onResume sets this activity as the receiver's listener, so onNetworkConnectionChanged can show
 * the dialog, dismiss it, or show a slow-connection snackbar. Both onPause and onDestroy also call
 * servicesRestarts.
 */
package com.welvatec.epicwallpapers.ui.activity

import android.annotation.SuppressLint
import android.app.AlertDialog
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.provider.Settings
import android.util.Log
import android.view.LayoutInflater
import android.view.WindowManager
import androidx.appcompat.app.AppCompatActivity
import com.google.android.material.snackbar.Snackbar
import com.welvatec.epicwallpapers.R
import com.welvatec.epicwallpapers.databinding.ActivitySupportBinding
import com.welvatec.epicwallpapers.databinding.NoConnectionLayoutBinding
import com.welvatec.epicwallpapers.ui.fragment.auth.LoginFragment
import com.welvatec.epicwallpapers.utils.receiver.ConnectivityReceiver
import com.welvatec.epicwallpapers.utils.servicesRestarts
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint(AppCompatActivity::class)
class SupportActivity : Hilt_SupportActivity(), ConnectivityReceiver.ConnectivityReceiverListener {
    private lateinit var binding: ActivitySupportBinding
    /**
     * Set only by showNetworkMessage; while it is null, the safe calls in
     * onNetworkConnectionChanged do nothing.
     */
    private var dialogs: AlertDialog ?= null
    // Registered in onStart and in onResume, and unregistered in onStop and in onPause.
    private val connectivityReceiver = ConnectivityReceiver()
    /**
     * Each lifecycle pair gets its own instance, because unregistering a receiver that is not
     * currently registered throws IllegalArgumentException.
     */
    private val resumeConnectivityReceiver = ConnectivityReceiver()
    override fun onStart() {
        registerReceiver(
            connectivityReceiver,
            IntentFilter("android.net.conn.CONNECTIVITY_CHANGE")
        )
        super.onStart()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySupportBinding.inflate(layoutInflater)
        setContentView(binding.root)
        val loginFragment = LoginFragment()
        val bundle = Bundle()
        bundle.putString("lg","lg")
        loginFragment.arguments = bundle
        // This runs on every onCreate, including recreation, so any fragment restored into
        // containers_view is replaced by a fresh LoginFragment.
        supportFragmentManager.beginTransaction().replace(R.id.containers_view,loginFragment).commit()
        // Builds the dialog before onStart registers any receiver, so connectivity callbacks find
        // it already set.
        showNetworkMessage()
    }
    override fun onResume() {
        super.onResume()
        // The listener is assigned on the class rather than on an instance, so any screen that
        // assigns it later takes the callbacks over.
        ConnectivityReceiver.connectivityReceiverListener = this
        registerReceiver(
            resumeConnectivityReceiver,
            IntentFilter("android.net.conn.CONNECTIVITY_CHANGE")
        )
    }

    /**
     * A disconnect shows the dialog. A connected call with msg "SUSPENDED" only shows the snackbar
     * and leaves the dialog as it is. Any other message while connected dismisses the dialog.
     */
    override fun onNetworkConnectionChanged(isConnected: Boolean, msg: String) {
        if (!isConnected) {
            try {
                dialogs?.show()
            }catch (e: WindowManager.BadTokenException){
                Log.d("BadTokenException",e.toString())
            }
        } else {
            if (msg == "SUSPENDED") {
                Snackbar.make(
                    binding.root,
                    "Your internet connection is pretty slow.",
                    Snackbar.LENGTH_LONG
                ).show()
            } else {
                try {
                    dialogs?.dismiss()
                }catch (e: WindowManager.BadTokenException){
                    Log.d("BadTokenException",e.toString())
                }
            }
        }


    }

    /**
     * The layout is inflated with a null parent because the dialog provides its own container,
     * which is what the lint suppression covers.
     */
    @SuppressLint("InflateParams")
    private fun showNetworkMessage() {
        val builder = AlertDialog.Builder(this)
        val bindingNetwork =
            NoConnectionLayoutBinding.bind(
                LayoutInflater.from(applicationContext)
                    .inflate(R.layout.no_connection_layout, null)
            )
        builder.setView(bindingNetwork.root)
        // Back or an outside tap can close the dialog, and the next disconnect callback shows it
        // again.
        builder.setCancelable(true)
        bindingNetwork.lottie.setAnimation(R.raw.no_internet)
        dialogs = builder.create()
        // Opens the Wi-Fi settings screen and closes the dialog
        bindingNetwork.updateAppBtn.setOnClickListener {
            val intentBtn = Intent(Settings.ACTION_WIFI_SETTINGS)
            intentBtn.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            startActivity(intentBtn)
            // dialogs was assigned just above, before this click listener can ever run, so the
            // non-null assertion holds.
            dialogs!!.dismiss()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        servicesRestarts(this)
    }

    override fun onStop() {
        super.onStop()
        unregisterReceiver(connectivityReceiver)
    }

    override fun onPause() {
        super.onPause()
        unregisterReceiver(resumeConnectivityReceiver)
        // servicesRestarts is called on every pause as well as on destroy.
        servicesRestarts(this)
    }
}
