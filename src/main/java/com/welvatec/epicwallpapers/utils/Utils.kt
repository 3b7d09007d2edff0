/*
 * Shared helpers for screen navigation, view fades, the soft keyboard, turning content URIs into
 * file paths, analytics events and two dialogs. Navigation maps a string key to a new fragment
 * instance and swaps it into a container through a FragmentManager transaction, with slide
 * animations and an optional back stack entry. getPath picks a branch by URI authority or scheme,
 * and for provider URIs it passes a content URI to getDataColumn, which reads one column of the
 * first matching row. The Fragment navigation and both dialogs write to the "epic_wallpaper_pref"
 * SharedPreferences file, so those keys are shared with any screen that reads it.
 */
package com.welvatec.epicwallpapers.utils

import android.annotation.SuppressLint
import android.app.AlertDialog
import android.content.Context
import android.content.ContentUris
import android.content.Intent
import android.graphics.PorterDuff
import android.net.Uri
import android.os.Bundle
import android.os.Environment
import android.provider.DocumentsContract
import android.provider.MediaStore
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.animation.AlphaAnimation
import android.view.inputmethod.InputMethodManager
import android.widget.Button
import android.widget.EditText
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction

import com.google.firebase.analytics.FirebaseAnalytics
import com.welvatec.epicwallpapers.R
import com.welvatec.epicwallpapers.databinding.FreezDialogLayoutBinding
import com.welvatec.epicwallpapers.ui.fragment.ads_loading.AdLoadingFragment
import com.welvatec.epicwallpapers.ui.fragment.auth.ForgotPasswordFragment
import com.welvatec.epicwallpapers.ui.fragment.auth.LoginFragment
import com.welvatec.epicwallpapers.ui.fragment.auth.ResetPasswordFragment
import com.welvatec.epicwallpapers.ui.fragment.auth.SignUpFragment
import com.welvatec.epicwallpapers.ui.fragment.auth.UpdatePasswordFragment
import com.welvatec.epicwallpapers.ui.fragment.dualWallpaper.DualWallpaperFragment
import com.welvatec.epicwallpapers.ui.fragment.dualWallpaper.DualWallpaperSetFragment
import com.welvatec.epicwallpapers.ui.fragment.favourite.FavouriteFragment
import com.welvatec.epicwallpapers.ui.fragment.freez.FreezingIssueFragment
import com.welvatec.epicwallpapers.ui.fragment.fullVideoView.FullVideoViewFragment
import com.welvatec.epicwallpapers.ui.fragment.home.HomeFragment
import com.welvatec.epicwallpapers.ui.fragment.inAppPurchase.GemPacksFragment
import com.welvatec.epicwallpapers.ui.fragment.inAppPurchase.HelpFragment
import com.welvatec.epicwallpapers.ui.fragment.inAppPurchase.InAppPurchaseFragment
import com.welvatec.epicwallpapers.ui.fragment.profile.EditProfileFragment
import com.welvatec.epicwallpapers.ui.fragment.redeemCode.RedeemCodeFragment
import com.welvatec.epicwallpapers.ui.fragment.request.MakeRequestFragment
import com.welvatec.epicwallpapers.ui.fragment.request.RequestFragment
import com.welvatec.epicwallpapers.ui.fragment.search.SearchFragment
import com.welvatec.epicwallpapers.ui.fragment.setting.SettingFragment

/**
 * Opens a transaction, runs the caller's block on it as receiver, then calls commit(), which
 * schedules the change rather than running it at once. The block must not commit itself, since
 * committing the same transaction twice throws.
 */
inline fun FragmentManager.inTransaction(func: FragmentTransaction.() -> Unit) {
    beginTransaction().apply {
        func()
    }.commit()
}

//region EXTENSIONS

fun AppCompatActivity.replaceFragment(type: String, frameId: Int, backStackTag: String? = null) {
    // Holds the new screen for the key. A key not listed here leaves it null, for example
    // "UPDATE_PASSWORD_FRAGMENT", which only the Fragment version below handles.
    val fragment: Fragment?
    when (type) {
        "SIGNUP_FRAGMENT" -> {
            fragment = SignUpFragment()
        }
        "REDEEM_CODE_FRAGMENT" -> {
            fragment = RedeemCodeFragment()
        }
        "SEARCH_FRAGMENT" -> {
            fragment = SearchFragment()
        }
        "EDIT_PROFILE_FRAGMENT" -> {
            fragment = EditProfileFragment()
        }
        "DUAL_WALLPAPER_FRAGMENT" -> {
            fragment = DualWallpaperFragment()
        }
        "IN_APP_PURCHASE_FRAGMENT" -> {
            fragment = InAppPurchaseFragment()
        }
        "FAVOURITE_FRAGMENT" -> {
            fragment = FavouriteFragment()
        }
        "FULL_VIDEO_VIEW_FRAGMENT" -> {
            fragment = FullVideoViewFragment()
        }
        "SETTING_FRAGMENT" -> {
            fragment = SettingFragment()
        }
        "HELP_FRAGMENT" -> {
            fragment = HelpFragment()
        }
        "REQUEST_FRAGMENT" -> {
            fragment = RequestFragment()
        }
        "PURCHASE_GEMS_FRAGMENT" -> {
            fragment = GemPacksFragment()
        }
        "MAKE_A_REQUEST_FRAGMENT" -> {
            fragment = MakeRequestFragment()
        }
        "LOGIN_FRAGMENT" -> {
            fragment = LoginFragment()
        }

        "HOME_FRAGMENT" -> {
            fragment = HomeFragment()
        }
        "ADS_LOADING_FRAGMENT" -> {
            fragment = AdLoadingFragment()
        }
        else -> {
            fragment = null
        }
    }

    // With a null fragment the transaction still commits, carrying only the animations and perhaps
    // a back stack entry, so the visible screen stays the same.
    val supportFragmentManager1 = supportFragmentManager
    supportFragmentManager1.inTransaction {
        setCustomAnimations(
            android.R.anim.slide_in_left,//enter
            android.R.anim.slide_out_right//exit
        )
        if (fragment != null) {
            replace(frameId, fragment)
        }
        // backStackTag only decides whether an entry is added. The entry itself is always unnamed,
        // so callers cannot pop back to it by that tag.
        if (backStackTag != null) {
            addToBackStack(null)
        }
    }
}
@JvmName("replaceFragmentIn") fun replaceFragment(activity: AppCompatActivity, type: String, frameId: Int, backStackTag: String? = null) = activity.replaceFragment(type, frameId, backStackTag)

fun Fragment.replaceFragment(type: String, frameId: Int, backStackTag: String? = null) {
    // Uses the same key mapping as the Activity version, plus the update password, dual wallpaper
    // set, freezing issue, reset password and forgot password keys.
    val fragment: Fragment?
    when (type) {
        "SIGNUP_FRAGMENT" -> {
            fragment = SignUpFragment()
        }
        "REDEEM_CODE_FRAGMENT" -> {
            fragment = RedeemCodeFragment()
        }
        "SEARCH_FRAGMENT" -> {
            fragment = SearchFragment()
        }
        "EDIT_PROFILE_FRAGMENT" -> {
            fragment = EditProfileFragment()
        }
        "UPDATE_PASSWORD_FRAGMENT" -> {
            fragment = UpdatePasswordFragment()
        }
        "DUAL_WALLPAPER_FRAGMENT" -> {
            fragment = DualWallpaperFragment()
        }
        "DUAL_WALLPAPER_SET_FRAGMENT" -> {
            fragment = DualWallpaperSetFragment()
        }
        "IN_APP_PURCHASE_FRAGMENT" -> {
            fragment = InAppPurchaseFragment()
        }
        "FAVOURITE_FRAGMENT" -> {
            fragment = FavouriteFragment()
        }
        "FULL_VIDEO_VIEW_FRAGMENT" -> {
            fragment = FullVideoViewFragment()
        }
        "SETTING_FRAGMENT" -> {
            fragment = SettingFragment()
        }
        "HELP_FRAGMENT" -> {
            fragment = HelpFragment()
        }
        "ADS_LOADING_FRAGMENT" -> {
            fragment = AdLoadingFragment()
        }
        "FREEZING_ISSUE_FRAGMENT" -> {
            fragment = FreezingIssueFragment()
        }
        "REQUEST_FRAGMENT" -> {
            fragment = RequestFragment()
        }
        "PURCHASE_GEMS_FRAGMENT" -> {
            fragment = GemPacksFragment()
        }
        "MAKE_A_REQUEST_FRAGMENT" -> {
            fragment = MakeRequestFragment()
        }
        "RESET_PASSWORD_FRAGMENT" -> {
            fragment = ResetPasswordFragment()
        }
        "LOGIN_FRAGMENT" -> {
            fragment = LoginFragment()
        }
        "FORGOT_PASSWORD_FRAGMENT" -> {
            fragment = ForgotPasswordFragment()
        }
        "HOME_FRAGMENT" -> {
            fragment = HomeFragment()
        }
        else -> {
            fragment = null
        }
    }
    // Clears the saved "position" value to an empty string on every call, even when the key is
    // unknown and nothing is replaced. apply() writes it in the background.
    val sharedPreferences = requireActivity().getSharedPreferences("epic_wallpaper_pref", Context.MODE_PRIVATE)
    val editor = sharedPreferences.edit()
    editor.putString("position", "")
    editor.apply()
    // activity!! throws if this fragment is not attached. The replace goes through the activity's
    // manager, so frameId must be a container in the activity layout.
    val supportFragmentManager = activity!!.supportFragmentManager
    val transaction = supportFragmentManager.beginTransaction()
    transaction.setCustomAnimations(
        android.R.anim.slide_in_left,//enter
        android.R.anim.slide_out_right//exit
    )
    if (fragment != null) {
        transaction.replace(frameId, fragment)
    }
    // As in the Activity version, any non-null tag adds one unnamed back stack entry.
    if (backStackTag!= null) {
        transaction.addToBackStack(null)
    }
    transaction.commit()
}
@JvmName("replaceFragmentIn") fun replaceFragment(fragment: Fragment, type: String, frameId: Int, backStackTag: String? = null) = fragment.replaceFragment(type, frameId, backStackTag)

//region Go back fragment
fun Fragment.goBack() {
    // Always puts a fresh HomeFragment into R.id.container_view instead of popping the back stack.
    // It adds no entry, so earlier entries stay on the stack.
    val fragment = HomeFragment()
    val supportFragmentManager = activity!!.supportFragmentManager
    val transaction = supportFragmentManager.beginTransaction()
    transaction.setCustomAnimations(R.anim.sliding_in_left, R.anim.sliding_out_right)
    transaction.replace(R.id.container_view, fragment)
    transaction.commit()
}
@JvmName("goBackIn") fun goBack(fragment: Fragment) = fragment.goBack()
//endregion

fun View.fadeIn(durationMillis: Long) {
    val animation = AlphaAnimation(0f, 1f) // Change alpha from 0 to 1 for fade in
    animation.duration = durationMillis // Duration
    animation.fillAfter = true // Keep the final animation state
    startAnimation(animation) // Apply the animation
}

fun View.fadeOut(durationMillis: Long) {
    // Only the drawn alpha changes: after a fade out the view keeps its alpha property and
    // visibility, and it still takes layout space.
    val animation = AlphaAnimation(1f, 0f) // Change alpha from 1 to 0 for fade out
    animation.duration = durationMillis // Duration
    animation.fillAfter = true // Keep the final animation state
    startAnimation(animation) // Apply the animation
}

fun View.openkeyBoard(context: Context, editText: EditText) {
    // toggleSoftInput shows the keyboard if it is hidden and hides it if it is shown, so a second
    // call closes it. A null service is skipped.
    val inputMethodManager = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager?
    inputMethodManager?.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0);
    // Only marks the field focusable and does not request focus, so typed keys still go to
    // whichever view already has focus.
    editText.isFocusable = true
}
@JvmName("openkeyBoardIn") fun openkeyBoard(view: View, context: Context, editText: EditText) = view.openkeyBoard(context, editText)

//endregion

//region CLOSE KEYBOARD
fun closeKeyBoard(context: Context, view: View) {
    // This cast is not nullable and fails if the service is missing, unlike the nullable cast in
    // openkeyBoard.
    val inputMethodManager: InputMethodManager =
        context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager

    // Any view in the window works here, because its token picks the window whose keyboard is
    // hidden. A detached view has a null token, so nothing is hidden.
    inputMethodManager.hideSoftInputFromWindow(view.windowToken, 0)
}
//endregion

//region VIDEO PATH IMPL
@SuppressLint("NewApi")
fun getPath(context: Context, uri: Uri): String? {
    // This is a local copy so the Downloads branch can rebind it to the content URI it builds.
    var uri = uri
    // DocumentProvider
    if (DocumentsContract.isDocumentUri(context,uri)) {
        // ExternalStorageProvider
        if (isExternalStorageDocument(uri)) {
            val docId = DocumentsContract.getDocumentId(uri)
            // For example, docId "primary:Movies/clip.mp4" splits into ["primary",
            // "Movies/clip.mp4"], which gives the external storage root plus "/Movies/clip.mp4".
            val split = docId.split(":").toTypedArray()
            val type = split[0]

            // A volume other than primary drops out of this branch and reaches the final return
            // null.
            if ("primary".equals(type, true)) {
                return Environment.getExternalStorageDirectory().toString() + "/" + split[1]
            }
        }
        // DownloadsProvider
        else if (isDownloadsDocument(uri)) {
            val id = DocumentsContract.getDocumentId(uri)
            // The downloads document id must be numeric. Any other id yields null.
            uri = ContentUris.withAppendedId(
                Uri.parse("content://downloads/public_downloads"), id.toLongOrNull() ?: return null)
            return getDataColumn(context, uri, null, null)
        }
        // MediaProvider
        else if (isMediaDocument(uri)) {
            val docId = DocumentsContract.getDocumentId(uri)
            val split = docId.split(":").toTypedArray()
            val type = split[0]
            var contentUri: Uri? = null
            // For docId "video:17" this picks the video table, and the query selects _id = 17. A
            // type other than image, video or audio leaves contentUri null, and the method returns
            // null.
            when (type) {
                "image" -> contentUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI
                "video" -> contentUri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI
                "audio" -> contentUri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI
            }
            val selectionArgs = arrayOf(split[1])
            return getDataColumn(context, contentUri ?: return null, "_id=?", selectionArgs)
        }
    }
    // MediaStore (and general)
    else if ("content".equals(uri.scheme, true)) {
        // Any content URI that is not a document URI is queried directly for the same data column.
        return getDataColumn(context, uri, null, null)
    }
    // File
    else if ("file".equals(uri.scheme, true)) {
        // The path of a file URI is already a filesystem path.
        return uri.path
    }
    // This is reached by document URIs from other authorities, by volumes other than primary, and
    // by schemes other than content or file.
    return null
}
/**
 * Returns the DATA column of the first row the resolver gives for uri and the optional selection,
 * or null when there is no cursor or no row. use closes the cursor on every path, including the
 * early return.
 */
fun getDataColumn(
    context: Context,
    uri: Uri?,
    selection: String?,
    selectionArgs: Array<String>?
): String? {

    // The Video constant names the same data column that the image and audio tables share, so it
    // serves all three media branches.
    val column = MediaStore.Video.Media.DATA
    val projection = arrayOf(column)

    // uri!! throws on null, and getColumnIndexOrThrow throws if the provider's result has no such
    // column.
    context.contentResolver.query(uri!!, projection, selection, selectionArgs, null).use { cursor ->
        if (cursor != null && cursor.moveToFirst()) {
            val column_index = cursor.getColumnIndexOrThrow(column)
            return cursor.getString(column_index)
        }
    }

    return null
}

/**
 * These three predicates choose the getPath branch by exact authority match alone.
 */
fun isExternalStorageDocument(uri: Uri): Boolean {
    return "com.android.externalstorage.documents" == uri.authority
}

fun isDownloadsDocument(uri: Uri): Boolean {
    return "com.android.providers.downloads.documents" == uri.authority
}

fun isMediaDocument(uri: Uri): Boolean {
    return "com.android.providers.media.documents" == uri.authority
}
//endregion

//region Setting activity open
@SuppressLint("InlinedApi")
fun settingActivityOpen(context: Context){
    Toast.makeText(context, "Go to settings and enable permissions", Toast.LENGTH_LONG).show()
    val myIntent = Intent()
    myIntent.action = android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS
    myIntent.addCategory(Intent.CATEGORY_DEFAULT)
    // "package:" plus this app's package name opens this app's own details page.
    myIntent.data = Uri.parse("package:" + context.packageName)
    // NEW_TASK lets a non-Activity context start the page. NO_HISTORY and EXCLUDE_FROM_RECENTS
    // keep it out of the back stack and the recents list once the user leaves.
    myIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
    myIntent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY)
    myIntent.addFlags(Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS)
    context.startActivity(myIntent)
}
//endregion

fun eventOccur(heading:String,msg:String,userID: Int,context:Context){
    // Obtain the FirebaseAnalytics instance.
    val firebaseAnalytics = FirebaseAnalytics.getInstance(context)

    // heading serves as both the event name and the first parameter key. For heading "download",
    // msg "tap" and userID 7, the bundle is {download: "tap", UserID: "7"}.
    val bundle= Bundle()
    bundle.putString(heading,msg)
    bundle.putString("UserID",userID.toString())
    // Also printed to Logcat at error level under the button_click tag.
    Log.e("button_click",msg+"======"+userID)
    firebaseAnalytics.logEvent(heading,bundle)
}

@SuppressLint("SuspiciousIndentation")
fun showFreezDialog(context: Context){

    // Because setCancelable(false), back presses and outside taps do nothing, so only the two
    // buttons close it.
    val dialogBuilder = AlertDialog.Builder(context)
    val inflater: LayoutInflater = LayoutInflater.from(context)
    val bindingDialog: FreezDialogLayoutBinding = FreezDialogLayoutBinding.bind(inflater.inflate(R.layout.freez_dialog_layout, null))
    dialogBuilder.setView(bindingDialog.root)
    dialogBuilder.setCancelable(false)
    val showDialog = dialogBuilder.create()
    showDialog.show()
    // These writes run as soon as the dialog appears: show is set to true while it is open, and
    // first_show becomes false before any button is pressed.
    val sharedPrefs = context.getSharedPreferences(
        "epic_wallpaper_pref", Context.MODE_PRIVATE)
    // One editor is shared by the listeners below, and each apply() saves whatever was put since
    // the last apply.
    val editor = sharedPrefs.edit()
    editor.putBoolean("show", true)
    editor.putBoolean("first_show", false)
    editor.apply()

    // Each toggle stores V_12_COMPATIBILITY at once, before Save, so Cancel does not undo it. The
    // thumb is tinted with the accent color when on and gray when off.
    bindingDialog.antifreezeSwitch.setOnCheckedChangeListener { _, isChecked ->

        if (isChecked){
            editor.putBoolean("V_12_COMPATIBILITY", true)
            editor.apply()
            bindingDialog.antifreezeSwitch.thumbDrawable.setColorFilter(
                ContextCompat.getColor(context, R.color.colorAccent),
                PorterDuff.Mode.SRC_ATOP
            )
        }else{
            editor.putBoolean("V_12_COMPATIBILITY",false)
            editor.apply()
            bindingDialog.antifreezeSwitch.thumbDrawable.setColorFilter(
                ContextCompat.getColor(context, R.color.gray),
                PorterDuff.Mode.SRC_ATOP
            )
        }

    }

    // Save and Cancel do the same thing: they close the dialog and set show back to false.
    bindingDialog.saveBtn.setOnClickListener {
        showDialog.dismiss()
        editor.putBoolean("show", false)
        editor.apply()
    }
    bindingDialog.cancelBtn.setOnClickListener {
        showDialog.dismiss()
        editor.putBoolean("show", false)
        editor.apply()
    }
}

@SuppressLint("MissingInflatedId")
fun Fragment.showAdsLimitDialog(context: Context) {
    // Unlike the freeze dialog this one is cancelable, and the transparent window background lets
    // the inflated layout draw its own shape.
    val builder = AlertDialog.Builder(context)
    val v: View = LayoutInflater.from(context).inflate(R.layout.custom_ads_limit_layout, null)
    builder.setView(v)
    builder.setCancelable(true)
    val alertDialog = builder.create()
    val dbackg = alertDialog.window
    dbackg!!.setBackgroundDrawableResource(android.R.color.transparent)

    val getGems = v.findViewById<Button>(R.id.get_gems_btn)

    // Replaces R.id.container_view with GemPacksFragment using commitNow, which runs at once and
    // adds no back stack entry. If the fragment has no activity, the ?. chain skips the replace
    // but the dialog still closes.
    getGems.setOnClickListener {
        val fragment =  GemPacksFragment()
        val args = Bundle()
        // The empty Bundle gives the new fragment non-null arguments with no keys.
        fragment.arguments = args

        val fragmentManager = activity?.supportFragmentManager
        val fragmentTransaction = fragmentManager?.beginTransaction()
        fragmentTransaction?.replace(R.id.container_view, fragment)?.commitNow()
        alertDialog.cancel()
    }
    alertDialog.show()
}
@JvmName("showAdsLimitDialogIn") fun showAdsLimitDialog(fragment: Fragment, context: Context) = fragment.showAdsLimitDialog(context)

/**
 * The body is empty, so calling this has no effect.
 */
fun servicesRestarts(context: Context) {

}
@JvmName("servicesRestartsOf") fun Context.servicesRestarts() = servicesRestarts(this)

//endregion
