/*
 * Asks the user to update the app through the Play Store. With forced set, the later button is
 * hidden and the update button shows updateNow, so the store link is the only action left;
 * otherwise later reports true through gr and closes the dialog. The text argument fills the
 * description.
 */
package com.app.zestlog.ui.popup

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import com.app.zestlog.R
import com.app.zestlog.core.BaseDialog
import com.app.zestlog.databinding.DialogUpdateBinding
import com.app.zestlog.service.GR

class Update(
    private val forced: Boolean = false,
    private val text: String = "",
    private val gr: GR<Boolean> = GR {}
) : BaseDialog<DialogUpdateBinding>() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A copy that the system rebuilds after a restart has lost what it was given, so it closes.
        if (savedInstanceState != null) dismiss()
    }
    override val binding by lazy { DialogUpdateBinding.inflate(layoutInflater) }

    override fun onConfigured() {
        if (forced) {
            binding.later.visibility = View.GONE
            binding.update.text = getString(R.string.updateNow)
        }
        binding.updateDesc.text = text
        binding.update.setOnClickListener {
            val uri: Uri = Uri.parse("market://details?id=com.app.zestlog")
            val goToMarket = Intent(Intent.ACTION_VIEW, uri)
            // NO_HISTORY keeps the store screen out of the back stack, and MULTIPLE_TASK with
            // NEW_DOCUMENT opens it as a separate task.
            goToMarket.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY or Intent.FLAG_ACTIVITY_MULTIPLE_TASK or Intent.FLAG_ACTIVITY_NEW_DOCUMENT)
            try {
                startActivity(goToMarket)
            } catch (e: ActivityNotFoundException) {
                startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=com.app.zestlog")))

            }
        }
        binding.later.setOnClickListener {
            // gr is called only from later; the update button never calls it.
            gr.result(true)
            dismiss()
        }
    }
}
