package paywall

import android.graphics.drawable.Drawable
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.callevel.videogen.ui.paywall.blackfriday.BlackFridayPaywallFragment
import timber.log.Timber

// Listens to the loading of the Black Friday banner: a banner that fails to load leaves the
// placeholder in place and is logged with its offering.
class PaywallCallbacks(private val fragment: BlackFridayPaywallFragment) : RequestListener<Drawable> {

    override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Drawable>, isFirstResource: Boolean): Boolean {
        Timber.tag("Paywall").w(e, "Banner %s of offering %s not loaded", model, fragment.paywallViewModel.offering.identifier)
        return false
    }

    override fun onResourceReady(resource: Drawable, model: Any, target: Target<Drawable>?, dataSource: DataSource, isFirstResource: Boolean): Boolean =
        false
}
