/*
 * Shows a three-column grid of WallpaperBrief items with a banner ad. Tapping an item shows an ad
 * through AdConfigManager, and once the ad is closed or fails, WallpaperActivity opens for that
 * item. onCreate gets a ThemeViewModel and onCreateView inflates the binding and hands its adView
 * to AdBannerLoader. onViewCreated then sets up the grid and click handling, runs
 * WallpaperDownloadCoroutine and passes this fragment to the empty-state and apply button
 * listeners. The companion object starts WallpaperActivity and runs WallpaperFetchCoroutine on the
 * IO dispatcher; applyWallpaper just forwards to fetchWallpapers.
 */
package com.live.wallpaper.theme.background.launcher.free.fragment

import app.ui2.BaseListAdapter
import app.ui2.ItemSpacingDecoration
import app.ui2.ThemeAdapter
import ads.AdConfigManager
import analytics.Analytics
import android.content.Intent
import android.os.Bundle
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.AdCallbackAdapter
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import com.live.wallpaper.theme.background.launcher.free.WallpaperActivity
import com.live.wallpaper.theme.background.launcher.free.model.WallpaperBrief
import databinding.FragmentWallpaperBinding
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.theme.WallpaperApplyClickListener
import app.theme.WallpaperDownloadClickListener
import app.theme.WallpaperDownloadCoroutine
import theme.WallpaperFetchCoroutine
import theme.viewmodel.ThemeViewModel
import androidx.lifecycle.ViewModelProvider.AndroidViewModelFactory

class WallpaperFragment : Fragment() {

    internal lateinit var binding: FragmentWallpaperBinding
    /**
     * Created lazily once per fragment instance, so it outlives view recreation and keeps its
     * items.
     */
    internal val adapter by lazy { ThemeAdapter() }
    internal lateinit var viewModel: ThemeViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val application = activity?.application ?: return
        // Scoped to this fragment's viewModelStore, so each WallpaperFragment has its own
        // ThemeViewModel.
        viewModel = ViewModelProvider(
            this.viewModelStore,
            AndroidViewModelFactory.getInstance(application)
        )[ThemeViewModel::class.java]
        Analytics.log("Wallpaper_onCreate")
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentWallpaperBinding.inflate(inflater)
        // Runs on the freshly inflated adView, so every recreated view passes its own banner to
        // AdBannerLoader.
        AdBannerLoader.load(binding.adView)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val activity = activity ?: return
        val spanCount = 3
        binding.rvTheme.layoutManager = GridLayoutManager(activity, spanCount)
        // 4 sp in whole pixels, truncated: a scale of 3.5 gives 14, a scale of 2.625 gives 10.5
        // and then 10.
        val spacing = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_SP, 4f, activity.resources.displayMetrics
        ).toInt()
        binding.rvTheme.addItemDecoration(
            ItemSpacingDecoration(
                spacing, spacing
            )
        )
        binding.rvTheme.adapter = adapter
        adapter.listener = object : BaseListAdapter.OnItemClickListener {
            override fun onItemClick(itemView: View, position: Int) {
                Analytics.log("Wallpaper_Item_onClick")
                (adapter.items[position] as? WallpaperBrief)?.let {
                    AdConfigManager.getInstance(activity)
                        .show(activity, WallpaperDialogCallback(this@WallpaperFragment, it))
                }
            }
        }
        lifecycleScope.launchWhenCreated {
            // invoke receives the scope of the coroutine just launched, a child of lifecycleScope
            // that is cancelled when the fragment is destroyed; the second argument is passed as
            // null.
            WallpaperDownloadCoroutine(this@WallpaperFragment, null).invoke(this)
        }
        // Both button listeners keep a reference to this fragment for as long as the views hold
        // them.
        binding.empty.setButtonOnClickListener(WallpaperDownloadClickListener(this))
        binding.apply.setOnClickListener(
            WallpaperApplyClickListener(activity, this)
        )
    }

    // Opens the wallpaper whether the ad was closed or failed to show.
    private class WallpaperDialogCallback(
        private val fragment: WallpaperFragment,
        private val brief: WallpaperBrief
    ) : AdCallbackAdapter() {

        override fun onAdClosed() {
            openWallpaper(fragment, brief)
        }

        override fun onAdFailed(message: String) {
            openWallpaper(fragment, brief)
        }

    }

    companion object {
        private const val initialPosition = 0

        @JvmStatic
        fun applyWallpaper(fragment: WallpaperFragment) {
            fetchWallpapers(fragment)
        }

        private fun openWallpaper(fragment: WallpaperFragment, brief: WallpaperBrief) {
            // If the fragment is detached when the ad finishes, activity is null and nothing
            // opens.
            fragment.activity?.let {
                val intent = Intent(it, WallpaperActivity::class.java)
                // The brief is stored under the key EXTRA_WALLPAPER, so whatever reads it must use
                // that same key.
                intent.putExtra("EXTRA_WALLPAPER", brief)
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                fragment.startActivity(intent)
            }
        }

        fun fetchWallpapers(fragment: WallpaperFragment) {
            val activity = fragment.activity ?: return
            // Work runs on Dispatchers.IO inside the fragment's lifecycleScope, so destroying the
            // fragment cancels it, and each call starts another coroutine.
            fragment.lifecycleScope.launch(Dispatchers.IO) {
                WallpaperFetchCoroutine(activity)
            }
        }

    }

}
