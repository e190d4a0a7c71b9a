/*
 * Shows a bottom sheet that offers a rewarded ad and reports back once the ad has been watched.
 * When its view is created it takes the shared MainViewModel from the application and observes the
 * ads-enabled flag. Each value stores the flag and initializes RewardedAdManager with this sheet
 * as its event receiver. A tap shows the ad only when ads are enabled and one is ready, and the
 * end of the ad notifies the listener and closes the sheet.
 */
package app.ads.sheet

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.LiveData
import app.rewarded.AdEvents
import app.rewarded.RewardedAdManager
import com.google.android.gms.ads.OnUserEarnedRewardListener
import com.google.android.gms.ads.rewarded.RewardItem
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.solreZa.songs_aeny_areky_nre_nmoperdio_zoyuo.R
import com.solreZa.songs_aeny_areky_nre_nmoperdio_zoyuo.common.admob.model.OpenApp
import databinding.AdSheetBinding
import viewmodel.MainViewModel
import java.util.concurrent.atomic.AtomicBoolean

class OpenAdDialog(private val listener: Listener? = null) : BottomSheetDialogFragment(), AdEvents {
    fun interface Listener {
        fun onAdAccepted()
    }
    private var _binding: AdSheetBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that window throws.
     */
    private val binding: AdSheetBinding
        get() = _binding!!
    private val adEnabled: AtomicBoolean = AtomicBoolean()
    lateinit var mainViewModel: MainViewModel
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val openApp: OpenApp = requireActivity().getApplication() as OpenApp
        mainViewModel = openApp.mainViewModel
        val result: LiveData<Boolean> = mainViewModel.adsEnabled
        // Tied to the view lifecycle, so every new value while the view exists runs initialization
        // again; a null value throws.
        result.observe(viewLifecycleOwner) {
            onConsentResult(it!!)
        }
        _binding = AdSheetBinding.inflate(inflater, container, false)
        binding.actionButton.setOnClickListener(View.OnClickListener { this.onButtonClick(it) })
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    private fun onConsentResult(adEnabled: Boolean) {
        this.adEnabled.set(adEnabled)
        RewardedAdManager.INSTANCE.initialize(
            requireActivity(),
            getString(R.string.rewarded_ad_unit_id),
            this
        )
    }

    private fun onButtonClick(view: View?) {
        // A tap is ignored without feedback when ads are off or nothing has loaded yet.
        if (!adEnabled.get() || !RewardedAdManager.INSTANCE.isReady) return
        RewardedAdManager.INSTANCE.show(requireActivity(), object : OnUserEarnedRewardListener {
            // The earned reward itself is not used here.
            override fun onUserEarnedReward(rewardItem: RewardItem) {}
        }, { this.onAdFinished() })
    }

    private fun onAdFinished() {
        listener?.onAdAccepted()
        dismiss()
    }

    override fun onLoaded(adUnitId: String) {
        super.onLoaded(adUnitId)
        // Safe calls, because the manager may report after onDestroyView has cleared the binding.
        _binding?.progressView?.visibility = View.INVISIBLE
    }

    override fun onLoadFailed(adUnitId: String, error: String) {
        super.onLoadFailed(adUnitId, error)
        _binding?.progressView?.visibility = View.INVISIBLE
    }

    override fun onImpression(adUnitId: String) {}

    override fun onLoadRequested(adUnitId: String) {
        super.onLoadRequested(adUnitId)
        _binding?.progressView?.visibility = View.VISIBLE
    }
}
