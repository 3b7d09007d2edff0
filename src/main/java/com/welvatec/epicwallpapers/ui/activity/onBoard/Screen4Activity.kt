/*
 * Runs an onboarding screen that asks for the notification and camera permissions and for an
 * exemption from battery optimization. Each state is saved as a "yes" or "no" string in a private
 * preferences file, and the button label for that permission is updated. On create and on every
 * resume, checkAlreadyPermission reads the live system state and passes it through refreshUI,
 * setBatteryText and setCameraText. Request results come back through the notification launcher,
 * onRequestPermissionsResult and onActivityResult, and they feed the same setters. The next button
 * appears after a three-second delay and only moves on to Screen5Activity when the stored battery
 * flag is "yes".
 */
package com.welvatec.epicwallpapers.ui.activity.onBoard

import android.Manifest
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.PowerManager
import android.provider.Settings
import android.view.View
import android.widget.Toast
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import com.google.android.material.snackbar.Snackbar
import com.welvatec.epicwallpapers.R
import com.welvatec.epicwallpapers.databinding.ActivityScreen4Binding

class Screen4Activity : AppCompatActivity() {
    private lateinit var binding: ActivityScreen4Binding
    /**
     * Shared by every setter; each write is followed by apply(), so the preference update is
     * queued at once rather than batched.
     */
    var editor: SharedPreferences.Editor? = null

    private val notificationManager by lazy {
        getSystemService(NOTIFICATION_SERVICE) as NotificationManager
    }
    private lateinit var appInfoSharedPreferences: SharedPreferences
    private lateinit var requestPermissionLauncher: ActivityResultLauncher<String>
    private lateinit var requestCaeraLauncher: ActivityResultLauncher<String>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityScreen4Binding.inflate(layoutInflater)
        setContentView(binding.root)

        // The "battery_optim" flag kept in this file is the one the next button checks before it
        // leaves the screen.
        appInfoSharedPreferences = getSharedPreferences("epic_wallpaper_pref_app_info", MODE_PRIVATE)
        editor = appInfoSharedPreferences.edit()

        // POST_NOTIFICATIONS is a runtime permission only from API 33, so on older versions the
        // request button and its explanation are hidden.
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            binding.reqNotifyTv.visibility = View.VISIBLE
            binding.text2Tv.visibility = View.VISIBLE
        } else {
            binding.reqNotifyTv.visibility = View.GONE
            binding.text2Tv.visibility = View.GONE

        }


        // Only reads current state, so running it before the launchers are registered is fine; the
        // launchers themselves must be registered during onCreate, before the activity starts.
        checkAlreadyPermission()

        showForwardBtn()
        //Register ActivityResultLauncher
        requestPermissionLauncher = registerForActivityResult(
            ActivityResultContracts.RequestPermission()
        ) { isGranted ->
            if (isGranted) {
                // Notification permission is granted
                refreshUI(isGranted)
            } else {
                // Notification permission is not granted
                refreshUI(isGranted)
                // A denial still goes through refreshUI so "notify_perm" becomes "no", and the
                // snackbar points the user to App Settings instead.
                Snackbar.make(
                    this@Screen4Activity.findViewById<View>(android.R.id.content).rootView,
                    "Please grant Notification permission from App Settings",
                    Snackbar.LENGTH_LONG
                ).show()
            }
        }
        requestCaeraLauncher = registerForActivityResult(ActivityResultContracts.RequestPermission()) { isGranted ->
            if (isGranted) {
                // Camara permission is granted
                setCameraText(isGranted)
            } else {
                // Camara permission is not granted
                setCameraText(isGranted)
                Snackbar.make(
                    this@Screen4Activity.findViewById<View>(android.R.id.content).rootView,
                    "Please grant Camera permission from App Settings",
                    Snackbar.LENGTH_LONG
                ).show()

            }
        }

        //Batery Optimization
        binding.disableTv.setOnClickListener(View.OnClickListener() {
            BatteryOptimizPermission()
        })
        //Notification
        binding.reqNotifyTv.setOnClickListener(View.OnClickListener() {
            // Below API 33 the click does nothing, which matches the button being hidden there.
            if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                // The subject is the GRANTED constant, so the first branch runs when
                // checkSelfPermission returns that same value; any other result launches the
                // request.
                when (PackageManager.PERMISSION_GRANTED) {
                    ContextCompat.checkSelfPermission(this, Manifest.permission.POST_NOTIFICATIONS) -> {

                        // Notification permission is granted
                        refreshUI(true)
                    }

                    else -> {
                        // Show the permission request to the user
                        requestPermissionLauncher.launch(Manifest.permission.POST_NOTIFICATIONS)
                    }
                }
            }
        })
        //Camera
        binding.cameraTv.setOnClickListener(View.OnClickListener {
            // The camera request uses the framework call with code 101, so its answer arrives in
            // onRequestPermissionsResult rather than in a launcher callback.
            if (ContextCompat.checkSelfPermission(this,Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                // Runtime permission requests exist from API 23; older versions grant at install
                // time.
                if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    try {
                        requestPermissions(arrayOf(Manifest.permission.CAMERA), 101)
                    } catch (e: Exception) {
                    }
                }
            }
        })
        //Next Btn
        binding.nextBtn.setOnClickListener(View.OnClickListener {
            val intent = Intent(applicationContext, Screen5Activity::class.java)
            // A missing key reads as the supplied default, which is not "yes", so a user who never
            // passed the battery step gets the dialog.
            if (appInfoSharedPreferences.getString("battery_optim", "") == "yes") {
                //If Battery permission enabled , go on to the next screen
                startActivity(intent)
                //to animate
                this.overridePendingTransition(
                    R.anim.sliding_in_left,
                    R.anim.sliding_out_right
                );
            } else {
                //Show Alert to enable Battery Optimization permission
                alertView()
            }
        })


    }

    override fun onResume() {
        super.onResume()
        // Returning from the system exemption dialog or from App Settings resumes this activity,
        // so the stored flags and labels are refreshed from the live state here.
        checkAlreadyPermission()
    }


    /**
     * On API 23 and up, if the app is not yet exempt, opens the system exemption request for this
     * package with code 123, which onActivityResult handles; if already exempt, nothing is
     * launched.
     */
    private fun BatteryOptimizPermission() {
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
            var intent = Intent()
            val packageName = packageName
            val pm = getSystemService(POWER_SERVICE) as PowerManager
            if (!pm.isIgnoringBatteryOptimizations(packageName)) {
                intent = Intent(Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS)
                intent.data = Uri.parse("package:$packageName")
                startActivityForResult(intent, 123)
            }
        }
    }


    /**
     * Overwrites all three stored flags with what the system reports now, so earlier "yes" or "no"
     * values do not survive a change made outside the app.
     */
    private fun checkAlreadyPermission() {

        //Check Notification Permission

        if (ContextCompat.checkSelfPermission(this, Manifest.permission.POST_NOTIFICATIONS) == PackageManager.PERMISSION_GRANTED) {
            // Notification permission is granted
            refreshUI(true)
        } else {
            refreshUI(false)
        }
        //Check Battery Optimization Permission
        val pm = getSystemService(POWER_SERVICE) as PowerManager
        if (pm.isIgnoringBatteryOptimizations(packageName)) {
            setBatteryText(true)
        } else {
            setBatteryText(false)
        }

        //Check Camera Permission
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
            setCameraText(true)
        } else {
            setCameraText(false)
        }

    }

    /**
     * Uses the application context, so any Context works; below API 23 there is no exemption
     * check, so it reports true.
     */
    fun isIgnoringBatteryOptimizations(context: Context): Boolean {
        val powerManager: PowerManager = context.applicationContext.getSystemService(POWER_SERVICE) as PowerManager
        val pkgName = context.applicationContext.packageName
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            powerManager.isIgnoringBatteryOptimizations(pkgName)
        } else {
            true
        }
    }

    private fun showForwardBtn() {
        // Posted to the main looper so the view changes run on the UI thread; after 3000 ms the
        // progress view gives way to the next button.
        Handler(Looper.getMainLooper()).postDelayed({
            binding.nextBtn.visibility = View.VISIBLE
            binding.prog.visibility = View.GONE
        }, 3000)

    }

    /**
     * Opens this package's app details page; NO_HISTORY and EXCLUDE_FROM_RECENTS keep that
     * settings screen out of the back stack and the recents list once the user leaves it.
     */
    private fun settingActivityOpen() {
        Toast.makeText(this, "Go to settings and enable *Camera and Storage* permissions", Toast.LENGTH_LONG).show()
        val intent = Intent()
        intent.action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
        intent.addCategory(Intent.CATEGORY_DEFAULT)
        intent.data = Uri.parse("package:$packageName")
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY)
        intent.addFlags(Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS)
        startActivity(intent)
    }

    /**
     * Stores "notify_perm" and relabels the notification button; the granted state uses a string
     * resource, the denied state a literal label.
     */
    private fun refreshUI(isGranted: Boolean) {
        if (isGranted) {
            // Permission is granted.
            editor?.putString("notify_perm","yes")
            editor?.apply()
            binding.reqNotifyTv.setText(R.string.request_notifications)
        } else {
            editor?.putString("notify_perm","no")
            editor?.apply()
            binding.reqNotifyTv.text = "Request Notifications  "
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Any other combination, including a cancelled exemption dialog or another request code,
        // stores "no"; the onResume that follows re-reads the real state anyway.
        if (requestCode == 123 && resultCode == RESULT_OK) {
            setBatteryText(true)
        } else {
            setBatteryText(false)
        }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode == 101) {
            var allow = false
            // allow ends up holding only the last entry's result; for a single CAMERA request
            // granted, allow becomes true, and an empty result array, as from a cancelled request,
            // leaves it false.
            for (i in grantResults.indices) {
                val permission = permissions[i]
                allow = grantResults[i] == PackageManager.PERMISSION_GRANTED
            }
            if (allow) {
                setCameraText(true)
            } else {
                setCameraText(false)
            }
        }
        // Same last-entry reduction, but here it feeds the battery flag instead of the camera
        // flag.
        if (requestCode == 150) {
            var allow = false
            for (i in grantResults.indices) {
                val permission = permissions[i]
                allow = grantResults[i] == PackageManager.PERMISSION_GRANTED
            }
            setBatteryText(allow)
        }
    }

    /**
     * Stores "battery_optim", which gates the next button, and relabels the battery button.
     */
    private fun setBatteryText(isGranted: Boolean) {
        if (isGranted) {
            editor?.putString("battery_optim","yes")
            editor?.apply()
            binding.disableTv.setText(R.string.disable_battary)
        } else {
            editor?.putString("battery_optim","no")
            editor?.apply()
            binding.disableTv.text = "Disable Battary optimization"
        }
    }

    /**
     * Stores "camera_perm" and relabels the camera button.
     */
    private fun setCameraText(isGranted: Boolean) {
        if (isGranted) {
            // Permission is granted.
            editor?.putString("camera_perm","yes")
            editor?.apply()
            binding.cameraTv.setText(R.string.camera_permission)
        } else {
            editor?.putString("camera_perm","no")
            editor?.apply()
            binding.cameraTv.text = "Camera Permission "
        }
    }

    /**
     * "I'M SURE" only dismisses the dialog, so the user stays on this screen; "RE-TRY" dismisses
     * it and relaunches the exemption request.
     */
    private fun alertView() {
        AlertDialog.Builder(this)
            .setTitle("Permission Denied")
            .setInverseBackgroundForced(true)
            .setMessage(
                "Without  *Disable Battary optimization*  permission the app is unable to use"
            )
            .setNegativeButton("I'M SURE") { dialog, which ->
                dialog.dismiss()
            }
            .setPositiveButton("RE-TRY") { dialog, which ->

                dialog.dismiss()

                BatteryOptimizPermission()
            }
            .show()
    }


}
