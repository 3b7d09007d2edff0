/*
 * Shows a help screen inside DashboardActivity and lets the user send a contact message through a
 * validated dialog. When the view is created, it hides the dashboard's bottom controls and applies
 * colours saved in shared preferences. It also reconfigures the shared top bar, installs back
 * handling and starts collecting the help view model's result flow. The email button builds a
 * dialog, stores its binding and AlertDialog in fields, and attaches a form whose submit passes
 * the four field texts to HelpViewModel.sendEmailForHelp. The collector then reads those fields to
 * toggle the progress view, dismiss the dialog and show a Snackbar.
 */
package com.welvatec.epicwallpapers.ui.fragment.inAppPurchase

import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.graphics.Color
import android.graphics.PorterDuff
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.afollestad.vvalidator.form
import com.google.android.material.snackbar.Snackbar
import com.welvatec.epicwallpapers.R
import com.welvatec.epicwallpapers.common.ResponsesResult
import com.welvatec.epicwallpapers.data.viewModel.HelpViewModel
import com.welvatec.epicwallpapers.databinding.CustomHelpDialogLayoutBinding
import com.welvatec.epicwallpapers.databinding.FragmentHelpBinding
import com.welvatec.epicwallpapers.ui.activity.DashboardActivity
import com.welvatec.epicwallpapers.ui.activity.DashboardActivity.Companion.backGroundColor
import com.welvatec.epicwallpapers.ui.activity.DashboardActivity.Companion.textColor
import com.welvatec.epicwallpapers.ui.activity.DashboardActivity.Companion.themeColor
import com.welvatec.epicwallpapers.utils.closeKeyBoard
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint(Fragment::class)
class HelpFragment : Hilt_HelpFragment() {
    /**
     * Holds the three colour strings that appInfo reads.
     */
    private lateinit var appInfoPref: SharedPreferences
    internal lateinit var binding: FragmentHelpBinding
    private lateinit var sharedPreferences: SharedPreferences
    /**
     * Scoped to this fragment by viewModels(), so it is kept across configuration changes while
     * the fragment lives; its helpFlow is what subscribeObservers collects.
     */
    internal val helpViewModel: HelpViewModel by viewModels()
    // The contact form open now: the one collector of the help results acts on it.
    private lateinit var contactForm: CustomHelpDialogLayoutBinding
    /**
     * Set together with contactForm each time the dialog opens, so a newer dialog replaces the
     * older pair and the collector dismisses whichever is current.
     */
    private lateinit var contactDialog: AlertDialog
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        binding = FragmentHelpBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // hide bottom bar
        hideBottomBar()

        appInfo()
        // ToolBar Theme
        toolBarTheme()

        // on back press
        backPress()

        binding.emailDialogBtn.setOnClickListener {
            showContactUsDialog()
        }
        // The collector reads contactForm and contactDialog, which are assigned only when the
        // dialog opens, so it relies on helpFlow not emitting before a dialog has been shown.
        subscribeObservers()

    }

    /**
     * Builds a fresh dialog on every press; the layout is inflated with a null parent because the
     * AlertDialog supplies its own container through setView.
     */
    private fun showContactUsDialog() {
        val alertDialog = AlertDialog.Builder(requireContext())
        val customDialog = CustomHelpDialogLayoutBinding.bind(
            LayoutInflater.from(requireContext()).inflate(
                R.layout.custom_help_dialog_layout, null
            )
        )
        alertDialog.setView(customDialog.root)
        alertDialog.setCancelable(false)
        alertDialog.setCancelable(true)


        val alertDialog1 = alertDialog.create()
        alertDialog1.show()
        // Both fields are set before validation wires the submit button, so a send can only start
        // once the collector can find this dialog.
        contactForm = customDialog
        contactDialog = alertDialog1
        validation(customDialog, alertDialog1)

    }

    /**
     * Each of the four fields only has to be non-empty; the email text gets no format check here.
     */
    private fun validation(
        customBinding: CustomHelpDialogLayoutBinding,
        alertDialog: AlertDialog
    ) {

        form {
            input(customBinding.nameEt, "Name") {
                isNotEmpty()
            }
            input(customBinding.emailEt, "Email") {
                isNotEmpty()
            }
            input(customBinding.subjectEt, "Subject") {
                isNotEmpty()
            }
            input(customBinding.bodyEt, "Body") {
                isNotEmpty()
            }
            // This block runs only when every field has passed its rule; it hides the keyboard,
            // then sends the raw texts in the order name, email, subject, body.
            submitWith(customBinding.submitButton) {
                closeKeyBoard(requireContext(), customBinding.submitButton)
                helpViewModel.sendEmailForHelp(
                    customBinding.nameEt.text.toString(),
                    customBinding.emailEt.text.toString(),
                    customBinding.subjectEt.text.toString(),
                    customBinding.bodyEt.text.toString()
                )
            }
        }
    }

    internal fun subscribeObservers() {
        // Collection is suspended while the fragment is below STARTED and resumes when it is
        // started again.
        lifecycleScope.launchWhenStarted {
            helpViewModel.helpFlow.collect { result ->
                val customBinding = contactForm
                val alertDialog = contactDialog
                // Loading swaps the submit button for the progress view; Success and Failure both
                // swap back and dismiss the dialog before any message, so the dialog closes on
                // either final result.
                when (result) {
                    is ResponsesResult.Loading -> {
                        customBinding.submitButton.visibility = View.GONE
                        customBinding.prog.visibility = View.VISIBLE
                    }
                    is ResponsesResult.Success -> {
                        customBinding.submitButton.visibility = View.VISIBLE
                        customBinding.prog.visibility = View.GONE
                        alertDialog.dismiss()
                        // A Snackbar appears only when metadata is present and its responseCode
                        // is 200. Otherwise the dialog still closes, with no message.
                        val success = result.value
                        if (success.metadata != null) {
                            if (success.metadata.responseCode == 200) {
                                Snackbar.make(
                                    binding.root,
                                    success.metadata.message.toString(),
                                    Snackbar.LENGTH_LONG
                                ).show()
                            }
                        }

                    }
                    is ResponsesResult.Failure -> {
                        customBinding.submitButton.visibility = View.VISIBLE
                        customBinding.prog.visibility = View.GONE
                        alertDialog.dismiss()
                        // Failures are matched in order: code 404, then 422, then the network
                        // flag, and any other failure closes the dialog with no message. For
                        // example, a network failure that also carries 422 shows the 422 text.
                        if (result.errorCode == 404) {
                            Snackbar.make(
                                binding.root,
                                "Inter server error",
                                Snackbar.LENGTH_LONG
                            ).show()
                        } else if (result.errorCode == 422) {
                            Snackbar.make(
                                binding.root,
                                "Credentials are wrong.",
                                Snackbar.LENGTH_LONG
                            ).show()
                        } else if (result.isNetworkError) {
                            Snackbar.make(binding.root, "Network Issue", Snackbar.LENGTH_LONG)
                                .show()
                        }
                    }
                }
            }
        }
    }

    private fun backPress() {
        // Tied to viewLifecycleOwner, so the callback is removed when this view is destroyed; it
        // is enabled from the start and replaces the default back behaviour.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    // Back starts a new DashboardActivity with a slide animation instead of
                    // popping the back stack.
                    startActivity(Intent(requireContext(), DashboardActivity::class.java))
                    activity!!.overridePendingTransition(
                        R.anim.sliding_in_left,
                        R.anim.sliding_out_right
                    )
                    // Runs after startActivity, so the new dashboard is already requested when the
                    // current activity and those below it with the same affinity are finished.
                    activity!!.finishAffinity()
                }

            })
    }

    /**
     * Reads three colour strings, writes them into DashboardActivity's companion fields and tints
     * this screen; an empty string counts as unset and leaves the layout's own colours.
     */
    private fun appInfo() {
        sharedPreferences = requireActivity().getSharedPreferences(
            "epic_wallpaper_pref",
            Context.MODE_PRIVATE
        )
        appInfoPref = requireActivity().getSharedPreferences(
            "epic_wallpaper_pref_app_info",
            Context.MODE_PRIVATE
        )
        // getString falls back to the empty default when the key is absent, which the checks below
        // treat as unset.
        backGroundColor = appInfoPref.getString(
            "backGroundColor",
            ""
        ).toString()
        themeColor = appInfoPref.getString(
            "themeColor",
            ""
        ).toString()
        textColor = appInfoPref.getString(
            "text_color",
            ""
        ).toString()
        // Color.parseColor accepts forms such as "#FF0000"; a non-empty value in a form it does
        // not accept makes it throw IllegalArgumentException.
        if (textColor != "") {
            binding.desc1Tv.setTextColor(Color.parseColor(textColor))
            binding.desc2Tv.setTextColor(Color.parseColor(textColor))
            binding.desc3Tv.setTextColor(Color.parseColor(textColor))
            binding.desc4Tv.setTextColor(Color.parseColor(textColor))
            binding.desc5Tv.setTextColor(Color.parseColor(textColor))
            binding.desc6Tv.setTextColor(Color.parseColor(textColor))
            binding.headingTv.setTextColor(Color.parseColor(textColor))
            binding.emailDialogBtn.setTextColor(Color.parseColor(textColor))
        }
        // SRC_ATOP paints the colour over the background drawable's opaque pixels and keeps its
        // shape; this needs the scroll view to have a background set.
        if (backGroundColor != "") {
            binding.scrollView.background.setColorFilter(
                Color.parseColor(backGroundColor),
                PorterDuff.Mode.SRC_ATOP
            )
        }
        if (themeColor != "") {

        }
    }

    /**
     * Shows the shared top bar with only the back arrow, both painted black, and hides every other
     * top-bar control; the arrow repeats the back-press navigation.
     */
    private fun toolBarTheme() {
        (activity as DashboardActivity).bindingDashboard.topBar.topBar.visibility = View.VISIBLE
        (activity as DashboardActivity).bindingDashboard.topBar.backIv.visibility = View.VISIBLE
        (activity as DashboardActivity).bindingDashboard.topBar.topBar.setBackgroundColor(
            Color.BLACK
        )
        (activity as DashboardActivity).bindingDashboard.topBar.backIv.setBackgroundColor(
            Color.BLACK
        )

        (activity as DashboardActivity).bindingDashboard.topBar.topbarTv.visibility = View.GONE
        (activity as DashboardActivity).bindingDashboard.topBar.inAppIv.visibility = View.GONE
        (activity as DashboardActivity).bindingDashboard.topBar.purchaseGemsIv.visibility =
            View.GONE
        (activity as DashboardActivity).bindingDashboard.topBar.gemsCount.visibility = View.GONE
        (activity as DashboardActivity).bindingDashboard.topBar.profileIv.visibility = View.GONE
        (activity as DashboardActivity).bindingDashboard.topBar.dailyRewardIv.visibility =
            View.GONE
        (activity as DashboardActivity).bindingDashboard.topBar.subscribedLottie.visibility =
            View.GONE
        (activity as DashboardActivity).bindingDashboard.topBar.topbarHeadingTv.visibility =
            View.GONE
        (activity as DashboardActivity).bindingDashboard.topBar.backIv.setOnClickListener {

            startActivity(Intent(requireContext(), DashboardActivity::class.java))
            activity!!.overridePendingTransition(
                R.anim.sliding_in_left,
                R.anim.sliding_out_right
            )
            activity!!.finishAffinity()
        }
    }

    /**
     * Blocks clicks on the add, favourite and search icons and hides the bottom container and
     * label; nothing in this class restores them.
     */
    private fun hideBottomBar() {
        (activity as DashboardActivity).bindingDashboard.addIv.isClickable = false
        (activity as DashboardActivity).bindingDashboard.favouriteIv.isClickable = false
        (activity as DashboardActivity).bindingDashboard.searchIv.isClickable = false
        (activity as DashboardActivity).bindingDashboard.rootContainer.visibility = View.GONE
        (activity as DashboardActivity).bindingDashboard.bottomTv.visibility = View.GONE
        (activity as DashboardActivity).bindingDashboard.view1.visibility = View.GONE
        (activity as DashboardActivity).bindingDashboard.addIv.visibility =
            View.GONE
    }
}
