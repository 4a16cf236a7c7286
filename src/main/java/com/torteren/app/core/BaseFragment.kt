/*
 * Base class for fragments that adds child fragments onto a back stack, caps oversized system font
 * scaling, and manages one blocking progress dialog. The dialog field is shared by the show and
 * dismiss methods, so each show needs a matching dismiss before a new dialog can appear.
 */
package com.torteren.app.core

import android.app.ProgressDialog
import android.content.Context
import android.content.res.Configuration
import android.view.WindowManager
import androidx.fragment.app.Fragment
import com.torteren.app.Extra.Utility
import com.torteren.app.R
import timber.log.Timber

open class BaseFragment : Fragment(), FrgmentVisible {
    private var mProgressDialog: ProgressDialog? = null
    /**
     * The child fragment goes into the child manager's nav_host_fragment container, and adding it
     * to the back stack lets Back remove it again.
     */
    fun addFragment(fragment: BaseFragment) {
        childFragmentManager
            .beginTransaction()
            .add(R.id.nav_host_fragment, fragment)
            .addToBackStack(null)
            .commit()
    }

    // Caps the font scale at 1.3 and reapplies the configuration
    open fun adjustFontScale(configuration: Configuration) {
        // For example, a fontScale of 1.5 becomes 1.3, and with density 2.0 the scaledDensity
        // becomes 2.6.
        if (configuration.fontScale > 1.3) {
            Timber.tag("TAG").d("fontScale=" + configuration.fontScale)
            Timber.tag("TAG").d("font too big. scale down...")
            configuration.fontScale = 1.3.toFloat()
            val metrics = resources.displayMetrics
            val wm =
                context!!.getSystemService(Context.WINDOW_SERVICE) as WindowManager
            // The window metrics are refreshed before scaledDensity is recomputed from the clamped
            // scale.
            wm.defaultDisplay.getMetrics(metrics)
            metrics.scaledDensity = configuration.fontScale * metrics.density
            context!!.resources.updateConfiguration(configuration, metrics)
        }
    }

    open fun showProgressDialog(msg: String?, context: Context?) {
        // If a dialog already exists, the call does nothing, even when a new message is passed.
        if (mProgressDialog == null) {
            mProgressDialog = ProgressDialog(context, R.style.ProgressDialogStyle)
            // An invalid message falls back to a default text.
            mProgressDialog!!.setMessage(if (!Utility.validateString(msg)) "Updating contacts..." else msg)
            mProgressDialog!!.setCancelable(false)
            mProgressDialog!!.show()
        }
    }

    open fun dissmissProgressDialog() {
        // The field is cleared only when the dialog is showing, so a later show can create a fresh
        // one.
        if (mProgressDialog != null && mProgressDialog!!.isShowing) {
            mProgressDialog!!.dismiss()
            mProgressDialog = null
        }
    }

    override fun onFragmentVisible() {

    }
}
