/*
 * Shows a titled message dialog with one OK button, and the call returns right after show().
 */
package com.welvatec.epicwallpapers.utils

import android.app.Activity
import android.app.AlertDialog

/**
 * Shows a dialog with the title, the message and an OK button that closes it.
 */
fun showAlert(activity: Activity, message: String, title: String) {
    AlertDialog.Builder(activity)
        .setTitle(title)
        .setMessage(message)
        .setPositiveButton(android.R.string.ok) { dialog, _ -> dialog.dismiss() }
        .show()
}
