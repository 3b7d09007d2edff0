/*
 * Lets a signed-in user submit a wallpaper request made of an image plus name, character and
 * guidance text, and tells the admin device by push notification once the upload succeeds.
 * onViewCreated hides the dashboard chrome, reads the stored tokens and colours, and asks the view
 * model for the admin device id. Picking an image runs permission checks, then a picker;
 * onActivityResult stores the chosen file. A submit click validates the form and sends a multipart
 * upload through the view model. Two flow collectors react: one stores the admin device id in
 * adminTokin, the other shows progress and calls sendNotification on success, which reads
 * adminTokin.
 */
package com.welvatec.epicwallpapers.ui.fragment.request

import android.Manifest
import android.Manifest.permission.READ_MEDIA_IMAGES
import android.app.Activity
import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.content.pm.PackageManager
import android.graphics.Color
import android.graphics.PorterDuff
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.activity.OnBackPressedCallback
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope

import com.github.dhaval2404.imagepicker.ImagePicker
import com.google.android.material.snackbar.Snackbar
import com.welvatec.epicwallpapers.R
import com.welvatec.epicwallpapers.common.ResponsesResult
import com.welvatec.epicwallpapers.data.viewModel.RequestWallPaperViewModel
import com.welvatec.epicwallpapers.databinding.FragmentMakeRequestBinding
import com.welvatec.epicwallpapers.notification.APIService
import com.welvatec.epicwallpapers.notification.Client
import com.welvatec.epicwallpapers.notification.Data
import com.welvatec.epicwallpapers.notification.Response
import com.welvatec.epicwallpapers.notification.Sender
import com.welvatec.epicwallpapers.ui.activity.DashboardActivity
import com.welvatec.epicwallpapers.utils.closeKeyBoard
import com.welvatec.epicwallpapers.utils.eventOccur
import com.welvatec.epicwallpapers.utils.getPath
import com.welvatec.epicwallpapers.utils.goBack
import com.welvatec.epicwallpapers.utils.replaceFragment
import com.welvatec.epicwallpapers.utils.servicesRestarts
import com.trenzlr.firebasenotificationhelper.FirebaseNotiCallBack

import dagger.hilt.android.AndroidEntryPoint

import java.io.File

import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody

import retrofit2.Call
import retrofit2.Callback

/**
 * Hilt-injected fragment that handles its own view clicks and the notification helper's success
 * and fail callbacks; it casts its activity to DashboardActivity throughout, so it only works when
 * hosted there.
 */
@AndroidEntryPoint(Fragment::class)
class MakeRequestFragment : Hilt_MakeRequestFragment(), View.OnClickListener,
    FirebaseNotiCallBack {

    /**
     * Assigned in onCreateView; every later method touches views through it, so none may run
     * before the view exists.
     */
    lateinit var binding: FragmentMakeRequestBinding
    /**
     * The file that gets uploaded, set in onActivityResult; the submit handler dereferences it
     * once w_image is non-empty.
     */
    private var selectedProfileImageFile: File? = null
    private val requestWallPaperViewModel by viewModels<RequestWallPaperViewModel>()
    private lateinit var sharedPreferences: SharedPreferences
    private lateinit var appInfoSharedPreferences: SharedPreferences
    /**
     * Read from preferences in getValFromSharedPref; an empty value means no signed-in user and
     * shows the login prompt instead of the form.
     */
    var authToken: String = ""
    /**
     * Admin device id delivered by adminTokinFlow; sendNotification addresses the push message to
     * it.
     */
    var adminTokin: String = ""
    var deviceToken: String = ""
    private var profilePic: MultipartBody.Part? = null
    /**
     * Path of the picked image's Uri; a non-empty value is what the submit check treats as "an
     * image was chosen".
     */
    private var w_image: String = ""
    var tokin =
        "YOUR_FCM_DEVICE_TOKEN"
    /**
     * Built in onViewCreated and needed by sendNotification, which dereferences it with !!.
     */
    private var apiService: APIService? = null


    /**
     * Inflates the view binding only; all wiring waits for onViewCreated so the binding exists
     * first.
     */
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        binding = FragmentMakeRequestBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * Hides the dashboard's bottom container, bottom text and divider, and disables its add,
     * favourite and search icons while this screen is shown.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (activity as DashboardActivity).bindingDashboard.rootContainer.visibility = View.GONE
        (activity as DashboardActivity).bindingDashboard.bottomTv.visibility = View.GONE
        (activity as DashboardActivity).bindingDashboard.view1.visibility = View.GONE
        (activity as DashboardActivity).bindingDashboard.addIv.isClickable = false
        (activity as DashboardActivity).bindingDashboard.favouriteIv.isClickable = false
        (activity as DashboardActivity).bindingDashboard.searchIv.isClickable = false
        // Creates the Retrofit service for the push-notification endpoint before any submit can
        // reach sendNotification.
        apiService = Client.getRetrofit("https://fcm.googleapis.com/").create(APIService::class.java)
        // Must come before the click wiring below, because the click handlers read
        // sharedPreferences, which is lateinit and set here.
        getValFromSharedPref()
        setTopBar()
        backPress()
        btnClickInitial()
        subscribeObservers()
    }

    /**
     * Loads the session and theme values from two private preference files, applies saved colours,
     * and picks login prompt or request form depending on whether a token exists.
     */
    private fun getValFromSharedPref() {
        sharedPreferences =
            requireActivity().getSharedPreferences("epic_wallpaper_pref", Context.MODE_PRIVATE)
        appInfoSharedPreferences = requireActivity().getSharedPreferences(
            "epic_wallpaper_pref_app_info", Context.MODE_PRIVATE
        )

        authToken = sharedPreferences.getString("token", "").toString()
        deviceToken = sharedPreferences.getString("device_token", "").toString()
        // Writes the theme strings into DashboardActivity's shared fields, so other screens
        // reading those fields see what was loaded here.
        DashboardActivity.backGroundColor =
            appInfoSharedPreferences.getString("backGroundColor", "").toString()
        DashboardActivity.themeColor =
            appInfoSharedPreferences.getString("themeColor", "").toString()
        DashboardActivity.textColor =
            appInfoSharedPreferences.getString("text_color", "").toString()

        // Colours are applied only when a value is stored; Color.parseColor accepts forms such as
        // "#RRGGBB", and skipping the empty string keeps it from being parsed.
        if (DashboardActivity.textColor != "") {
            binding.loginView.loginBtn.setTextColor(Color.parseColor(DashboardActivity.textColor))
            binding.uploadImageTv.setTextColor(Color.parseColor(DashboardActivity.textColor))
            binding.tv1.setTextColor(Color.parseColor(DashboardActivity.textColor))
            binding.tv2.setTextColor(Color.parseColor(DashboardActivity.textColor))
            binding.headingTv.setTextColor(Color.parseColor(DashboardActivity.textColor))
            binding.submitBtn.setTextColor(Color.parseColor(DashboardActivity.textColor))
        }
        if (DashboardActivity.backGroundColor != "") {
            // SRC_ATOP tints the existing background drawable with the saved colour while keeping
            // the drawable's shape.
            binding.scrollIew.background.setColorFilter(
                Color.parseColor(DashboardActivity.backGroundColor), PorterDuff.Mode.SRC_ATOP
            )
            binding.loginView.login.background.setColorFilter(
                Color.parseColor(DashboardActivity.backGroundColor), PorterDuff.Mode.SRC_ATOP
            )
        }
        if (DashboardActivity.themeColor != "") {

        }
        // A signed-in user sees the form and triggers the admin-token request; its result arrives
        // later through adminTokinFlow in subscribeObservers.
        if (authToken != "") {
            binding.loginView.root.visibility = View.GONE
            binding.scrollIew.visibility = View.VISIBLE
            requestWallPaperViewModel.adminToken("Bearer $authToken")


        } else {
            // Without a token, only the login prompt is visible and its button swaps in the login
            // fragment inside the dashboard container.
            binding.loginView.root.visibility = View.VISIBLE
            binding.scrollIew.visibility = View.GONE
            binding.loginView.loginBtn.setOnClickListener {
                eventOccur(
                    "button_click",
                    "go to login page button click in Make Request",
                    sharedPreferences.getInt("userId", 0),
                    requireContext()
                )
                replaceFragment(
                    this,
                    "LOGIN_FRAGMENT",
                    R.id.container_view,
                    ""
                )
            }

        }


    }

    /**
     * Animates the dashboard's root container out of view through the activity's slideDown.
     */
    private fun hideBottombar() {
        (activity as DashboardActivity).slideDown((activity as DashboardActivity).bindingDashboard.rootContainer)

    }

    /**
     * Reconfigures the shared dashboard top bar for this screen: every icon except back is hidden
     * and the title text is set.
     */
    private fun setTopBar() {
        (activity as DashboardActivity).bindingDashboard.topBar.backIv.visibility = View.GONE
        (activity as DashboardActivity).bindingDashboard.topBar.topbarTv.visibility = View.VISIBLE
        (activity as DashboardActivity).bindingDashboard.topBar.inAppIv.visibility = View.GONE
        (activity as DashboardActivity).bindingDashboard.topBar.dailyRewardIv.visibility =
            View.GONE
        (activity as DashboardActivity).bindingDashboard.topBar.subscribedLottie.visibility =
            View.GONE
        (activity as DashboardActivity).bindingDashboard.topBar.purchaseGemsIv.visibility =
            View.GONE
        (activity as DashboardActivity).bindingDashboard.topBar.gemsCount.visibility = View.GONE
        (activity as DashboardActivity).bindingDashboard.topBar.profileIv.visibility = View.GONE
        (activity as DashboardActivity).bindingDashboard.topBar.backIv.visibility = View.VISIBLE
        (activity as DashboardActivity).bindingDashboard.topBar.topbarHeadingTv.visibility =
            View.GONE
        (activity as DashboardActivity).bindingDashboard.topBar.topbarTv.text = "MAKE A REQUEST"
        (activity as DashboardActivity).bindingDashboard.topBar.backIv.setOnClickListener {
            // Logs an analytics event with the stored user id, which is 0 when none was saved,
            // before navigating back.
            eventOccur(
                "button_click",
                "ack button click in Make Request",
                sharedPreferences.getInt("userId", 0),
                requireContext()
            )

            goBack(this)
        }
    }

    /**
     * All three views route to onClick, which dispatches on the view id.
     */
    private fun btnClickInitial() {
        binding.submitBtn.setOnClickListener(this)
        binding.imageview.setOnClickListener(this)
        binding.uploadImageTv.setOnClickListener(this)
    }

    /**
     * Both collectors run in the fragment's lifecycleScope and collect only while the fragment is
     * at least started, pausing otherwise.
     */
    private fun subscribeObservers() {

        lifecycleScope.launchWhenStarted {
            // Only a Success whose metadata responseCode is 200 and whose payload carries a
            // deviceId updates adminTokin; Loading and Failure leave it unchanged.
            requestWallPaperViewModel.adminTokinFlow.collect { response ->
                when (response) {
                    ResponsesResult.Loading -> {
                    }

                    is ResponsesResult.Failure -> {
                        var errorcod = response.errorCode

                    }

                    is ResponsesResult.Success -> {

                        println("response : $response")

                        if (response.value.metadata?.responseCode == 200) {

                            if (response.value.payload?.deviceId != null) {
                                adminTokin = response.value.payload!!.deviceId!!

                            }


                        }


                    }

                }


            }
        }
        lifecycleScope.launchWhenStarted {
            // Drives the submit UI: Loading swaps the button for the progress indicator, and every
            // other outcome swaps it back.
            requestWallPaperViewModel.reqWalStoreFlow.collect { response ->
                when (response) {
                    ResponsesResult.Loading -> {
                        binding.prog.visibility = View.VISIBLE
                        binding.submitBtn.visibility = View.GONE

                    }

                    is ResponsesResult.Failure -> {
                        binding.prog.visibility = View.GONE
                        binding.submitBtn.visibility = View.VISIBLE

                        var errorcod = response.errorCode
                        // Server errors (500) and network errors are not logged; any other failure
                        // logs its code and error body.
                        if (response.errorCode == 500 || response.isNetworkError) {

                        }else{
                            Log.d("erroor", errorcod.toString())
                            Log.d("erroorBody", response.errorBody.toString())
                        }

                    }

                    is ResponsesResult.Success -> {

                        println("response : $response")

                        // The HTTP call can succeed while the body reports failure, so success is
                        // judged by the metadata responseCode being 200 rather than by the Success
                        // wrapper alone.
                        if (response.value.metadata?.responseCode == 200) {
                            binding.prog.visibility = View.GONE
                            binding.submitBtn.visibility = View.VISIBLE

                            // The notification carries the new request's id, and is sent only when
                            // the payload is present.
                            if (response.value.payload != null) {
                                sendNotification(response.value.payload!!.id)
                            }

                            Snackbar.make(binding.root, "Upload Successfully", Snackbar.LENGTH_LONG)
                                .show()
                            // Returns to the previous screen right after showing the snackbar, so
                            // the form is not reused after a successful upload.
                            goBack(this@MakeRequestFragment)
                        } else {
                            binding.prog.visibility = View.GONE
                            binding.submitBtn.visibility = View.VISIBLE
                            Snackbar.make(binding.root, "Upload failed", Snackbar.LENGTH_LONG)
                                .show()
                        }
                    }
                }


            }
        }

    }

    /**
     * Builds a push payload from the user token, fixed title and body, this device's token, a
     * link, the app logo and the request id, and sends it to adminTokin; a null id becomes the
     * text "null" through toString.
     */
    fun sendNotification(id:Int?) {
        val dataa = Data(
            authToken, "A New Request Is Submitted.", "New Request", deviceToken,
            "https://dashboard.example/pendingwallpapers", R.drawable.app_logo,id.toString()
        )
        val notificationSender = Sender(dataa, adminTokin)


        // enqueue runs the call asynchronously; the result is only logged, and a failure also
        // shows a short toast if the fragment is still attached.
        apiService!!.sendNotification(notificationSender)?.enqueue(object : Callback<Response?> {
            override fun onResponse(call: Call<Response?>, response: retrofit2.Response<Response?>) {
                Log.d(ContentValues.TAG, "onResponse: $response")
            }

            override fun onFailure(call: Call<Response?>, t: Throwable) {
                // context?.let skips the toast when the fragment has already been detached by the
                // time the callback fires.
                context?.let { Toast.makeText(it, "no", Toast.LENGTH_SHORT).show() }
                Log.d(ContentValues.TAG, "onFailure: $call")
            }
        })
    }

    /**
     * Requests whichever of camera and image-read permissions are missing, or opens the picker
     * when the granted state matches none of the request cases; below Android 6.0 nothing happens.
     */
    private fun checkAndroidVersion() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            try {
               // From API 33 storage access is the READ_MEDIA_IMAGES permission; older versions
               // use the read and write external storage permissions below.
               if (Build.VERSION.SDK_INT >= 33) {
                    if (ContextCompat.checkSelfPermission(
                            requireContext(), Manifest.permission.CAMERA
                        ) == PackageManager.PERMISSION_GRANTED &&
                        ContextCompat.checkSelfPermission(
                            requireContext(), READ_MEDIA_IMAGES
                        ) != PackageManager.PERMISSION_GRANTED
                    ) {
                        // Request code 101 is shared with the picker intent in pickImage; the
                        // result goes to the activity, since requestPermissions is called on it.
                        activity?.requestPermissions(
                            arrayOf(READ_MEDIA_IMAGES), 101
                        )
                    } else if (ContextCompat.checkSelfPermission(
                            requireContext(), Manifest.permission.CAMERA
                        ) != PackageManager.PERMISSION_GRANTED &&
                        ContextCompat.checkSelfPermission(
                            requireContext(), READ_MEDIA_IMAGES
                        ) == PackageManager.PERMISSION_GRANTED
                    ) {
                        activity?.requestPermissions(
                            arrayOf(Manifest.permission.CAMERA), 101
                        )
                    } else if (ContextCompat.checkSelfPermission(
                            requireContext(), Manifest.permission.CAMERA
                        ) != PackageManager.PERMISSION_GRANTED &&
                        ContextCompat.checkSelfPermission(
                            requireContext(), READ_MEDIA_IMAGES
                        ) != PackageManager.PERMISSION_GRANTED
                    ) {
                        activity?.requestPermissions(
                            arrayOf(READ_MEDIA_IMAGES, Manifest.permission.CAMERA), 101
                        )
                    } else {
                        // Reached when both are granted, so a tap after granting opens the picker
                        // directly.
                        pickImage()
                    }

                } else {
                    // Only three combinations trigger a request; every other one, such as all
                    // three granted, goes to pickImage.
                    if (ContextCompat.checkSelfPermission(
                            requireContext(), Manifest.permission.CAMERA
                        ) == PackageManager.PERMISSION_GRANTED &&
                        ContextCompat.checkSelfPermission(
                            requireContext(), Manifest.permission.READ_EXTERNAL_STORAGE
                        ) != PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(
                            requireContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE
                        ) != PackageManager.PERMISSION_GRANTED
                    ) {
                        // Camera is already granted here, so only the two storage permissions are
                        // asked for.
                        activity?.requestPermissions(
                            arrayOf(
                                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                                Manifest.permission.READ_EXTERNAL_STORAGE
                            ), 101
                        )
                    } else if (ContextCompat.checkSelfPermission(
                            requireContext(), Manifest.permission.CAMERA
                        ) != PackageManager.PERMISSION_GRANTED &&
                        ContextCompat.checkSelfPermission(
                            requireContext(), Manifest.permission.READ_EXTERNAL_STORAGE
                        ) == PackageManager.PERMISSION_GRANTED &&
                        ContextCompat.checkSelfPermission(
                            requireContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE
                        ) == PackageManager.PERMISSION_GRANTED
                    ) {

                        activity?.requestPermissions(
                            arrayOf(Manifest.permission.CAMERA), 101
                        )

                    } else if (ContextCompat.checkSelfPermission(
                            requireContext(), Manifest.permission.CAMERA
                        ) != PackageManager.PERMISSION_GRANTED &&
                        ContextCompat.checkSelfPermission(
                            requireContext(), Manifest.permission.READ_EXTERNAL_STORAGE
                        ) != PackageManager.PERMISSION_GRANTED &&
                        ContextCompat.checkSelfPermission(
                            requireContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE
                        ) != PackageManager.PERMISSION_GRANTED
                    ) {

                        // Nothing granted: all three permissions are asked for in one dialog.
                        activity?.requestPermissions(
                            arrayOf(
                                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                                Manifest.permission.CAMERA,
                                Manifest.permission.READ_EXTERNAL_STORAGE
                            ), 101
                        )

                    } else {
                        pickImage()

                    }
                }
            } catch (e: Exception) {
            }
        }
    }

    /**
     * Opens this app's system details page with a toast telling the user which permissions to
     * enable; the flags keep that page out of the back stack and recents.
     */
    private fun settingActivityOpen() {
        Toast.makeText(
            requireContext(),
            "Go to settings and enable *Camera and Storage* permissions",
            Toast.LENGTH_LONG
        ).show()
        val intent = Intent()
        intent.action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
        intent.addCategory(Intent.CATEGORY_DEFAULT)
        // The package: scheme tells the settings screen which app's details to show.
        intent.data = Uri.parse("package:" + requireActivity().packageName)
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY)
        intent.addFlags(Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS)
        startActivity(intent)

    }

    /**
     * On API 33 and up the system content picker is used with request code 101, handled in the 101
     * branch of onActivityResult; older versions use ImagePicker with cropping, compression and a
     * 1080 by 1080 limit.
     */
    private fun pickImage() {

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            val intent = Intent()
            intent.type = "image/*"
            intent.action = Intent.ACTION_GET_CONTENT
            startActivityForResult(intent, 101)

        } else {
            ImagePicker.with(this).crop().compress(1024)
                .maxResultSize(1080, 1080).start()
        }
    }

    /**
     * Acts only on RESULT_OK with a non-null data Uri; each branch records the Uri path in
     * w_image, sets the upload file, previews the image and hides the upload label.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK) {

            if (data?.data != null) {
                when (requestCode) {

                    1 -> {

                        val uri: Uri? = data.data
                        if (uri != null) {
                            w_image = uri.path.toString()
                        }

                        // Codes 1 and 101 return a content Uri, so getPath resolves it to a
                        // filesystem path before wrapping it in a File.
                        val path = getPath(requireContext(), uri!!)

                        selectedProfileImageFile = File(path.toString())


                        binding.imageview.setImageURI(uri)
                        binding.uploadImageTv.visibility = View.GONE
                    }
                    101 -> {

                        val uri: Uri? = data.data
                        if (uri != null) {
                            w_image = uri.path.toString()
                        }

                        val path = getPath(requireContext(), uri!!)
                        selectedProfileImageFile = File(path.toString())
                        binding.imageview.setImageURI(uri)
                        binding.uploadImageTv.visibility = View.GONE

                    }

                    else -> {
                        // Results with any other request code take the file from
                        // ImagePicker.getFile instead of resolving the Uri.
                        val uri: Uri? = data.data
                        if (uri != null) {
                            w_image = uri.path.toString()
                        }

                        selectedProfileImageFile = ImagePicker.getFile(data)
                        binding.imageview.setImageURI(uri)
                        binding.uploadImageTv.visibility = View.GONE
                    }
                }


            }
        }
    }

    /**
     * Back press navigates with goBack instead of the default behaviour.
     */
    private fun backPress() {

        val callback = object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                goBack(this@MakeRequestFragment)
            }

        }
        // Registering with viewLifecycleOwner removes the callback when the view is destroyed, so
        // it never outlives this screen.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, callback)
    }

    /**
     * The image and label clicks both start the permission-then-pick flow; the submit click
     * validates and uploads.
     */
    override fun onClick(view: View?) {
        when (view?.id) {
            R.id.imageview -> {
                eventOccur(
                    "button_click",
                    "camera button click in Make Request",
                    sharedPreferences.getInt("userId", 0),
                    requireContext()
                )
                checkAndroidVersion()
            }
            R.id.upload_image_tv -> {
                eventOccur(
                    "button_click",
                    "camera button click in Make Request",
                    sharedPreferences.getInt("userId", 0),
                    requireContext()
                )
                checkAndroidVersion()
            }
            R.id.submit_btn -> {
                eventOccur(
                    "button_click",
                    "camera button click in Make Request",
                    sharedPreferences.getInt("userId", 0),
                    requireContext()
                )
                // Hides the keyboard before any snackbar so the message is not covered.
                closeKeyBoard(requireContext(), binding.submitBtn)

                // Checks run in order and stop at the first problem: image, then name, character,
                // guidance; for example a picked image with name "Dragon" and an empty character
                // field shows only the character prompt and sends nothing.
                if (w_image == "") {
                    Snackbar.make(binding.root, "Please select Wallpaper", Snackbar.LENGTH_LONG)
                        .show()
                } else if (binding.nameTv.text.toString() == "") {
                    Snackbar.make(binding.root, "Please enter name", Snackbar.LENGTH_LONG).show()
                } else if (binding.charactorTv.text.toString() == "") {
                    Snackbar.make(
                        binding.root, "Please enter character or person", Snackbar.LENGTH_LONG
                    ).show()

                } else if (binding.guidanceEt.text.toString() == "") {
                    Snackbar.make(binding.root, "Please enter guidance", Snackbar.LENGTH_LONG).show()

                } else {

                    // Reaching this branch means w_image is non-empty, which onActivityResult sets
                    // in the same step as this file.
                    val file = selectedProfileImageFile!!
                    Log.d("link", file.path)
                    val reqFile = file.asRequestBody("image/*".toMediaType())
                    // The server receives the file under the form field "image" with its own file
                    // name; the three text fields follow as plain-text parts.
                    val part = MultipartBody.Part.createFormData("image", file.name, reqFile)

                    val name = binding.nameTv.text.toString().toRequestBody("text/plain".toMediaType())
                    val charactor = binding.charactorTv.text.toString().toRequestBody("text/plain".toMediaType())
                    val guidance = binding.guidanceEt.text.toString().toRequestBody("text/plain".toMediaType())

                    // The result comes back through reqWalStoreFlow, handled in
                    // subscribeObservers.
                    requestWallPaperViewModel.requestWallpaperStore(
                        "Bearer $authToken", name,charactor, guidance, part
                    )
                }
            }

        }
    }

    /**
     * Callback from the notification helper interface; it only shows a short toast.
     */
    override fun success(s: String?) {
        Toast.makeText(requireContext(), "yes", Toast.LENGTH_SHORT).show()
    }

    /**
     * Shows the helper's failure message; a null message appears as "null" through toString.
     */
    override fun fail(s: String?) {

        Toast.makeText(requireContext(), s.toString(), Toast.LENGTH_SHORT).show()
    }

    /**
     * servicesRestarts runs at every lifecycle step overridden here: resume, pause, view
     * destruction and destruction.
     */
    override fun onDestroy() {
        super.onDestroy()
        // requireContext throws if the fragment is no longer attached when this runs.
        servicesRestarts(requireContext())
    }

    override fun onDestroyView() {
        super.onDestroyView()
        servicesRestarts(requireContext())
    }

    override fun onPause() {
        super.onPause()
        servicesRestarts(requireContext())
    }
    override fun onResume() {
        super.onResume()

        servicesRestarts(requireContext())
    }

}
