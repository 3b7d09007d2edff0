/*
 * Lets a signed-in user view and edit their profile: first name, last name, phone and an avatar
 * image, with links to the password screen and to account deletion. On view creation it reads the
 * auth token, user id and colors from two SharedPreferences files, restyles views, adjusts the
 * host DashboardActivity's top bar, requests the profile and starts collectors on ProfileViewModel
 * and SettingViewModel flows. Tapping the avatar runs a permission check that either asks the
 * activity for permissions or opens an image chooser. onActivityResult stores the chosen image,
 * and the apply button sends a plain or a multipart update. The token must be read before any
 * view-model call, because every request sends it as a Bearer header.
 */
package com.welvatec.epicwallpapers.ui.fragment.profile

import android.Manifest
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
import android.provider.MediaStore
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.github.dhaval2404.imagepicker.ImagePicker
import com.google.android.material.snackbar.Snackbar
import com.welvatec.epicwallpapers.R
import com.welvatec.epicwallpapers.data.viewModel.ProfileViewModel
import com.welvatec.epicwallpapers.data.viewModel.SettingViewModel
import com.welvatec.epicwallpapers.databinding.CustomImageDialogLayoutBinding
import com.welvatec.epicwallpapers.databinding.FragmentEditProfileBinding
import com.welvatec.epicwallpapers.ui.activity.DashboardActivity
import com.welvatec.epicwallpapers.ui.activity.DashboardActivity.Companion.backGroundColor
import com.welvatec.epicwallpapers.ui.activity.DashboardActivity.Companion.textColor
import com.welvatec.epicwallpapers.ui.activity.DashboardActivity.Companion.themeColor
import com.welvatec.epicwallpapers.utils.closeKeyBoard
import com.welvatec.epicwallpapers.utils.getPath
import com.welvatec.epicwallpapers.utils.goBack
import com.welvatec.epicwallpapers.utils.openkeyBoard
import com.welvatec.epicwallpapers.utils.replaceFragment
import com.welvatec.epicwallpapers.utils.servicesRestarts
import dagger.hilt.android.AndroidEntryPoint
import java.io.File
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody

/**
 * Hilt injects this fragment through the Hilt_EditProfileFragment base class, so the view models
 * below are available once the fragment is attached.
 */
@AndroidEntryPoint(Fragment::class)
class EditProfileFragment : Hilt_EditProfileFragment() {
    /**
     * Scoped to this fragment through viewModels(). It issues the profile fetch and both update
     * calls, and exposes the three profile flows collected in subscribeObservers.
     */
    private val profileViewModel: ProfileViewModel by viewModels()
    /**
     * Also fragment-scoped. It is used here for deleteAccount and for the delete and logout flows.
     * It is internal, so other classes in the module, such as the collectors given this fragment,
     * can reach it.
     */
    internal val settingViewModel: SettingViewModel by viewModels()
    /**
     * Assigned in getValFromSharedPref from the "epic_wallpaper_pref" file. Reading it before
     * onViewCreated has run throws UninitializedPropertyAccessException.
     */
    internal lateinit var  sharedPreferences: SharedPreferences
    /**
     * Holds the "epic_wallpaper_pref_app_info" file, from which only the three color strings are
     * read.
     */
    private lateinit var  appInfo_sharedPreferences: SharedPreferences
    /**
     * Read from the "token" key, and left empty when the key is absent. An empty value switches
     * the screen to the login view and blocks the delete action.
     */
    var authToken = ""
    /**
     * Inflated in onCreateView. getValFromSharedPref touches it, so that method must run no
     * earlier than onViewCreated.
     */
    lateinit var binding: FragmentEditProfileBinding
    /**
     * Read from the "userId" key, defaulting to 0. It is sent only with the account-deletion
     * request.
     */
    private var uid = 0
    var firstName =""
    /**
     * email and password are copied from preferences in getValFromSharedPref.
     */
    var email =""
    var lastName =""
    var password =""
    /**
     * Set together with profile_image in onActivityResult. The multipart branch of the apply
     * button dereferences it with !!, so it has to be set whenever profile_image is non-empty.
     */
    private var selectedProfileImageFile: File? = null
    /**
     * Holds the path of the last picked image URI. When it is empty, the apply button sends the
     * update without an image, and any other value selects the multipart upload.
     */
    private var profile_image = ""

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the fragment manager adds the returned root to the
        // container.
        binding = FragmentEditProfileBinding.inflate(inflater, container, false)
        return binding.root;
    }

    /**
     * The order of steps matters. Preferences load first because hitProfileApi and every later
     * call read authToken. Collectors start after the fetch is issued, and launchWhenStarted holds
     * their collection until the fragment is started.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (activity as DashboardActivity).bindingDashboard.addIv.isClickable = false
        (activity as DashboardActivity).bindingDashboard.favouriteIv.isClickable = false
        (activity as DashboardActivity).bindingDashboard.searchIv.isClickable = false

        getValFromSharedPref()
        setTopBar()

        hitProfileApi()

        subscribeObservers()

        backPress()

        // Each edit button swaps a read-only text view for its EditText and focuses it with the
        // keyboard open. The two views are never swapped back in this file.
        binding.fnameBtn.setOnClickListener {
            binding.fnameEt.visibility = View.VISIBLE
            binding.fnameShowTv.visibility = View.GONE
            openkeyBoard(binding.fnameEt,requireContext(),binding.fnameEt)

        }

        binding.lnameBtn.setOnClickListener {
            binding.lnameEt.visibility = View.VISIBLE
            binding.lnameShowTv.visibility = View.GONE
            openkeyBoard(binding.lnameEt,requireContext(),binding.lnameEt)

        }

        binding.phoneBtn.setOnClickListener {
            binding.phoneEt.visibility = View.VISIBLE
            binding.phoneShowTv.visibility = View.GONE
            openkeyBoard(binding.phoneEt,requireContext(),binding.phoneEt)

        }

        // Shows the current, new and confirm password fields with their labels and dividers, then
        // focuses the current password field.
        binding.passwordBtn.setOnClickListener {
            binding.passwordLayout.visibility = View.VISIBLE
            binding.confPassTv.visibility = View.VISIBLE
            binding.confPassLayout.visibility = View.VISIBLE
            binding.view7.visibility = View.VISIBLE
            binding.newPassTv.visibility = View.VISIBLE
            binding.newPassLayout.visibility = View.VISIBLE
            binding.view8.visibility = View.VISIBLE
            openkeyBoard(binding.etPassword,requireContext(),binding.etPassword)
        }

        // On API levels below 23, checkAndroidVersion does nothing, so the tap has no effect
        // there.
        binding.profileImageview.setOnClickListener {
            checkAndroidVersion()
        }

        // Checks run in order and the first match wins. For example, first name "Ana" with an
        // empty last name shows only "Please enter last name" and sends nothing. A phone field
        // that is empty or exactly "xxxxxxx" is rejected.
        binding.applyChangesBtn.setOnClickListener {
            closeKeyBoard(requireContext(),binding.applyChangesBtn)
            when {
                binding.fnameEt.text.toString() == "" -> {
                    Snackbar.make(binding.root, "Please enter first name", Snackbar.LENGTH_LONG)
                        .show()
                }
                binding.lnameEt.text.toString() == "" -> {
                    Snackbar.make(binding.root, "Please enter last name", Snackbar.LENGTH_LONG)
                        .show()
                }
                binding.phoneEt.text.toString() == "" || binding.phoneEt.text.toString() == "xxxxxxx" -> {
                    Snackbar.make(binding.root, "Please enter phone number", Snackbar.LENGTH_LONG)
                        .show()
                }
                // No image has been picked, so the three fields go as plain strings to
                // updateUserProfileWithOutImage. Its result arrives on
                // userUpdateProfileNoImageResponseFlow.
                profile_image == "" -> {

                    profileViewModel.updateUserProfileWithOutImage(
                        "Bearer $authToken",
                        binding.fnameEt.text.toString(),
                        binding.lnameEt.text.toString(),
                        binding.phoneEt.text.toString()
                    )
                }
                else -> {
                    // The file is streamed as the "avatar" form part under its own file name. Each
                    // text field becomes a text/plain part so the server receives a single
                    // multipart form.
                    val requestFile: RequestBody = selectedProfileImageFile!!.asRequestBody(
                        "image/*".toMediaType()
                    )
                    val image: MultipartBody.Part =
                        MultipartBody.Part.createFormData(
                            "avatar",
                            selectedProfileImageFile!!.name, requestFile
                        )
                    // first name, last name, phone
                    val fname: RequestBody =
                        binding.fnameEt.text.toString().toRequestBody(
                            "text/plain".toMediaType()
                        )
                    val lastname: RequestBody =
                        binding.lnameEt.text.toString().toRequestBody(
                            "text/plain".toMediaType()
                        )
                    val phone: RequestBody =
                        binding.phoneEt.text.toString().toRequestBody(
                            "text/plain".toMediaType()
                        )



                    // The result of this call is collected from userUpdateProfileResponseFlow in
                    // subscribeObservers.
                    profileViewModel.updateUserProfileWithOutPass(
                        "Bearer $authToken",
                        fname,
                        lastname,
                        phone,
                        image
                    )
                }
            }
        }

        // Replaces the fragment in R.id.container_view with the one registered under the
        // "UPDATE_PASSWORD_FRAGMENT" key.
        binding.updatePassTv.setOnClickListener {
            replaceFragment(this, "UPDATE_PASSWORD_FRAGMENT", R.id.container_view, "")
        }

        // Guests have no token, so tapping delete does nothing for them.
        binding.deleteAccountTv.setOnClickListener {
            if (authToken != ""){
                showDeleteDialog("delete")
            }
        }
    }

    /**
     * Builds a confirmation dialog whose title, message and positive action depend on msg. For any
     * value other than "logout", confirming calls deleteAccount with the token and uid, and the
     * outcome comes back on deleteAccountFlow.
     */
    private fun showDeleteDialog(msg: String) {
        val builder = AlertDialog.Builder(requireContext())
        if (msg == "logout"){
            builder.setTitle("Logout!")
            builder.setMessage("Are you sure want to logout?")
            builder.setPositiveButton("Yes") { dialogInterface, i ->

            }

        }else{
            builder.setTitle("Delete Account?")
            builder.setMessage(resources.getString(R.string.delete_account))
            builder.setPositiveButton("Yes"){dialogInterface, which ->
                settingViewModel.deleteAccount("Bearer $authToken", uid )
            }
        }
        // Both variants share this "No" button, which only closes the dialog.
        builder.setNegativeButton("No"){dialogInterface, which ->
            dialogInterface.dismiss()

        }

        val alertDialog: AlertDialog = builder.create()
        // The dialog can also be dismissed with back or an outside tap, and in that case nothing
        // is sent.
        alertDialog.setCancelable(true)
        alertDialog.show()
    }

    /**
     * Decides between requesting permissions and opening an image chooser. Requests go through the
     * activity with code 101, so their results reach the activity's onRequestPermissionsResult
     * rather than this fragment, and the user has to tap again after granting.
     */
    private fun checkAndroidVersion() {

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            try {
                when {
                    // On API 33 and above, storage access is checked through READ_MEDIA_IMAGES.
                    // Only the missing permissions are requested. For example, with CAMERA granted
                    // and media denied, only READ_MEDIA_IMAGES is asked for.
                    Build.VERSION.SDK_INT >= 33 -> {
                        //      android13 and above
                        when {
                            ContextCompat.checkSelfPermission(
                                requireContext(),
                                Manifest.permission.CAMERA
                            ) == PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(
                                requireContext(),
                                Manifest.permission.READ_MEDIA_IMAGES
                            ) != PackageManager.PERMISSION_GRANTED -> {
                                activity?.requestPermissions(
                                    arrayOf(Manifest.permission.READ_MEDIA_IMAGES),
                                    101
                                )
                            }
                            ContextCompat.checkSelfPermission(
                                requireContext(),
                                Manifest.permission.CAMERA
                            ) != PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(
                                requireContext(),
                                Manifest.permission.READ_MEDIA_IMAGES
                            ) == PackageManager.PERMISSION_GRANTED -> {
                                activity?.requestPermissions(
                                    arrayOf(Manifest.permission.CAMERA),
                                    101
                                )
                            }
                            ContextCompat.checkSelfPermission(
                                requireContext(),
                                Manifest.permission.CAMERA
                            ) != PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(
                                requireContext(),
                                Manifest.permission.READ_MEDIA_IMAGES
                            ) != PackageManager.PERMISSION_GRANTED -> {
                                activity?.requestPermissions(
                                    arrayOf(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.CAMERA),
                                    101
                                )
                            }
                            else -> {
                                // Both permissions are granted, so the system content chooser
                                // opens with request code 1, which onActivityResult handles as a
                                // gallery pick.
                                val intent = Intent()
                                intent.type = "image/*"
                                intent.action = Intent.ACTION_GET_CONTENT
                                startActivityForResult(intent, 1)

                            }
                        }
                    }
                    // Below API 33, CAMERA, READ_EXTERNAL_STORAGE and WRITE_EXTERNAL_STORAGE are
                    // checked. Any combination that none of the three branches matches falls to
                    // pickImage. An example is CAMERA granted with only one storage permission
                    // granted.
                    ContextCompat.checkSelfPermission(
                        requireContext(),
                        Manifest.permission.CAMERA
                    ) == PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(
                        requireContext(),
                        Manifest.permission.READ_EXTERNAL_STORAGE
                    ) != PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(
                        requireContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE
                    ) != PackageManager.PERMISSION_GRANTED -> {
                        activity?.requestPermissions(
                            arrayOf(
                                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                                Manifest.permission.READ_EXTERNAL_STORAGE
                            ), 101
                        )
                    }
                    ContextCompat.checkSelfPermission(
                        requireContext(),
                        Manifest.permission.CAMERA
                    ) != PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(
                        requireContext(),
                        Manifest.permission.READ_EXTERNAL_STORAGE
                    ) == PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(
                        requireContext(),
                        Manifest.permission.WRITE_EXTERNAL_STORAGE
                    ) == PackageManager.PERMISSION_GRANTED -> {
                        activity?.requestPermissions(
                            arrayOf(Manifest.permission.CAMERA), 101
                        )
                    }
                    ContextCompat.checkSelfPermission(
                        requireContext(),
                        Manifest.permission.CAMERA
                    ) != PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(
                        requireContext(),
                        Manifest.permission.READ_EXTERNAL_STORAGE
                    ) != PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(
                        requireContext(),
                        Manifest.permission.WRITE_EXTERNAL_STORAGE
                    ) != PackageManager.PERMISSION_GRANTED -> {
                        activity?.requestPermissions(
                            arrayOf(
                                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                                Manifest.permission.CAMERA,
                                Manifest.permission.READ_EXTERNAL_STORAGE
                            ), 101
                        )
                    }
                    else -> {
                        // Opens the ImagePicker flow. Its result carries the library's own request
                        // code, which lands in the else branch of onActivityResult.
                        pickImage()
                    }
                }
            } catch (e: Exception) {
                // failures while checking or requesting permissions are ignored
            }
        }
    }

    /**
     * Shows a non-cancelable chooser dialog, so it closes only through one of its three buttons.
     */
    private fun showDialog() {
        val builder = android.app.AlertDialog.Builder(requireContext())
        val binding = CustomImageDialogLayoutBinding.bind(
            LayoutInflater.from(requireContext()).inflate(R.layout.custom_image_dialog_layout, null)
        )
        builder.setView(binding.root)
        builder.setCancelable(false)
        val dialog = builder.create()
        dialog.show()

        binding.cameraIv.setOnClickListener {
            dialog.dismiss()
            // Creates an empty MediaStore image entry with a title and a timestamped description.
            // Its URI goes to the camera as EXTRA_OUTPUT, so the photo is written there, and the
            // result comes back with request code 0.
            val values = ContentValues()
            values.put(MediaStore.Images.Media.TITLE, "MyPicture")
            values.put(MediaStore.Images.Media.DESCRIPTION, "Photo taken on ${System.currentTimeMillis()}")
            val imageUri = activity!!.contentResolver.insert(
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                values
            )
            val intent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
            intent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri)
            startActivityForResult(intent, 0)
        }
        binding.galleryIv.setOnClickListener {
            dialog.dismiss()
            val intent = Intent()
            intent.type = "image/*"
            intent.action = Intent.ACTION_GET_CONTENT
            startActivityForResult(intent, 1)

        }
        binding.cancelTv.setOnClickListener {
            dialog.dismiss()
        }
    }

    /**
     * Sends the user to this app's system details page so permissions can be granted by hand. The
     * package: URI selects the app. The flags start the page in a new task that stays out of
     * history and the recents list.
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
        intent.data = Uri.parse("package:" + requireActivity().packageName)
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY)
        intent.addFlags(Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS)
        startActivity(intent)
    }

    private fun pickImage(){
        ImagePicker.with(this@EditProfileFragment)
            .crop()	    			//Crop image(Optional)
            .compress(1024)			//Final image size will be less than 1 MB(Optional)
            .maxResultSize(1080, 1080)	//Final image resolution will be less than 1080 x 1080(Optional)
            .start()
    }

    /**
     * Handles only RESULT_OK results that carry a non-null data URI. Codes 0 and 1 resolve the URI
     * to a file path through getPath. Any other code is treated as an ImagePicker result, and the
     * file comes from ImagePicker.getFile.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK && data != null && data.data != null) {
            when (requestCode) {
                0 -> {
                    var imageUri: Uri? = data.data
                    if (imageUri != null) {
                        // Storing the URI path switches the apply button to the multipart upload.
                        profile_image = imageUri.path.toString()
                    }
                    val file = File(getPath(requireContext(), imageUri!!).toString())
                    selectedProfileImageFile = file
                    binding.profileImageview.setImageURI(imageUri)
                }
                1 -> {
                    var imageUri: Uri? = data.data
                    if (imageUri != null) {
                        profile_image = imageUri.path.toString()
                    }
                    val file = File(getPath(requireContext(), imageUri!!).toString())
                    selectedProfileImageFile = file
                    binding.profileImageview.setImageURI(imageUri)
                }
                else -> {
                    var imageUri: Uri? = data.data
                    if (imageUri != null) {
                        profile_image = imageUri.path.toString()
                    }
                    selectedProfileImageFile =
                        ImagePicker.getFile(data)
                    binding.profileImageview.setImageURI(imageUri)
                }
            }
        }

    }

    /**
     * Requests the profile with the stored token. The response arrives on userProfileResponseFlow,
     * which ProfileLoadCollector consumes.
     */
    private fun hitProfileApi() {
        profileViewModel.gutUserProfile(
            "Bearer $authToken"
        )
    }

    /**
     * Starts five collectors, one for each view-model flow, each in its own coroutine on the
     * fragment's lifecycleScope. Each collector gets this fragment so it can update the screen.
     */
    private fun subscribeObservers() {
        lifecycleScope.launchWhenStarted {
            profileViewModel.userProfileResponseFlow.collect(ProfileLoadCollector(this@EditProfileFragment))
        }
        lifecycleScope.launchWhenStarted {
            profileViewModel.userUpdateProfileResponseFlow.collect(ProfileUpdateCollector(this@EditProfileFragment))
        }
        lifecycleScope.launchWhenStarted {
            profileViewModel.userUpdateProfileNoImageResponseFlow.collect(ProfileUpdateFallbackCollector(this@EditProfileFragment))
        }
        lifecycleScope.launchWhenStarted {
            settingViewModel.deleteAccountFlow.collect(DeleteAccountCollector(this@EditProfileFragment))

        }
        lifecycleScope.launchWhenStarted {
            settingViewModel.logoutFlow.collect(LogoutCollector(this@EditProfileFragment))
        }
    }

    /**
     * Besides reading values, this writes the three color strings into the DashboardActivity
     * companion fields, which are shared state. Color.parseColor throws IllegalArgumentException
     * on a malformed stored value, so an invalid color string crashes this screen.
     */
    private fun getValFromSharedPref() {
        sharedPreferences = requireActivity().getSharedPreferences("epic_wallpaper_pref", Context.MODE_PRIVATE)
        authToken = sharedPreferences.getString("token", "").toString()
        uid = sharedPreferences.getInt("userId", 0)
        email = sharedPreferences.getString("email", "").toString()
        password = sharedPreferences.getString("password", "").toString()
        appInfo_sharedPreferences =
            requireActivity().getSharedPreferences("epic_wallpaper_pref_app_info", Context.MODE_PRIVATE)
        backGroundColor = appInfo_sharedPreferences.getString("backGroundColor", "").toString()
        themeColor = appInfo_sharedPreferences.getString("themeColor", "").toString()
        textColor = appInfo_sharedPreferences.getString("text_color", "").toString()
        if (textColor != ""){
            binding.gemCount.setTextColor(Color.parseColor(textColor))
            binding.fnameTv.setTextColor(Color.parseColor(textColor))
            binding.lnameTv.setTextColor(Color.parseColor(textColor))
            binding.phoneTv.setTextColor(Color.parseColor(textColor))
            binding.emailTv.setTextColor(Color.parseColor(textColor))
            binding.applyChangesBtn.setTextColor(Color.parseColor(textColor))
            binding.loginView.loginBtn.setTextColor(Color.parseColor(textColor))
        }
        if (backGroundColor != ""){
            // SRC_ATOP tints the existing background drawables with the stored color and keeps
            // their shape.
            binding.scrollIew.background.setColorFilter(
                Color.parseColor(backGroundColor),
                PorterDuff.Mode.SRC_ATOP
            )
            binding.loginView.login.background.setColorFilter(
                Color.parseColor(backGroundColor),
                PorterDuff.Mode.SRC_ATOP
            )
        }
        if (themeColor != ""){

        }
        // The token decides which layout shows: the profile form for signed-in users, or the login
        // prompt with a button that opens the login fragment.
        if (authToken != ""){
            binding.loginView.root.visibility = View.GONE
            binding.scrollIew.visibility = View.VISIBLE
        }else{
            binding.loginView.root.visibility = View.VISIBLE
            binding.scrollIew.visibility = View.GONE
            binding.loginView.loginBtn.setOnClickListener {
                replaceFragment(this, "LOGIN_FRAGMENT", R.id.container_view, "")
            }
        }
    }

    /**
     * Hides every top-bar item in the host activity except backIv. backIv is hidden first and then
     * shown again, so it ends visible.
     */
    private fun setTopBar() {
        (activity as DashboardActivity).bindingDashboard.topBar.backIv.visibility = View.GONE
        (activity as DashboardActivity).bindingDashboard.topBar.topbarTv.visibility = View.GONE
        (activity as DashboardActivity).bindingDashboard.topBar.inAppIv.visibility = View.GONE
        (activity as DashboardActivity).bindingDashboard.topBar.purchaseGemsIv.visibility = View.GONE
        (activity as DashboardActivity).bindingDashboard.topBar.gemsCount.visibility = View.GONE
        (activity as DashboardActivity).bindingDashboard.topBar.profileIv.visibility = View.GONE
        (activity as DashboardActivity).bindingDashboard.topBar.backIv.visibility = View.VISIBLE
        (activity as DashboardActivity).bindingDashboard.topBar.topbarHeadingTv.visibility = View.GONE
        (activity as DashboardActivity).bindingDashboard.topBar.logout.visibility = View.GONE

        (activity as DashboardActivity).bindingDashboard.topBar.backIv.setOnClickListener {
            // The top-bar back arrow and the system back button both call goBack with this
            // fragment.
            goBack(this)
        }
    }

    /**
     * Tied to viewLifecycleOwner, so the callback is removed when the view is destroyed. Because
     * it is created enabled, it takes every back press while the view exists.
     */
    private fun backPress() {
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    goBack(this@EditProfileFragment)
                }
            })
    }

    /**
     * servicesRestarts runs on pause, on view destruction and on destruction. A normal exit can
     * therefore call it three times.
     */
    override fun onDestroy() {
        super.onDestroy()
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
}
