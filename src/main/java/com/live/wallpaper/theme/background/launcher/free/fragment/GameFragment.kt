/*
 * Shows a two-column grid from GameListAdapter. Tapping a GameBrief shows an ad through
 * AdConfigManager, then opens a GameDetailDialog for that item. onCreate gets a ThemeViewModel,
 * onCreateView inflates the binding, and onViewCreated wires the grid and listeners onto that
 * binding. GameLoadCoroutine is built with this fragment once the lifecycle reaches CREATED and
 * again on each retry tap. GameDialogCallback sends both ad outcomes to showGameDialog.
 */
package com.live.wallpaper.theme.background.launcher.free.fragment

import app.ui2.BaseListAdapter
import app.ui2.GameListAdapter
import app.ui2.ItemSpacingDecoration
import ads.AdConfigManager
import analytics.Analytics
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
import com.live.wallpaper.theme.background.launcher.free.model.GameBrief
import databinding.FragmentGameBinding
import kotlinx.coroutines.launch
import app.theme.GameDetailDialog
import theme.GameLoadCoroutine
import theme.viewmodel.ThemeViewModel
import androidx.lifecycle.ViewModelProvider.AndroidViewModelFactory

class GameFragment : Fragment() {

    /**
     * Replaced on every onCreateView, so each view instance gets its own binding and RecyclerView.
     */
    internal lateinit var binding: FragmentGameBinding
    /**
     * Built on first access and then kept for the fragment's lifetime, so the same adapter and
     * items are reattached when the view is recreated.
     */
    internal val adapter by lazy { GameListAdapter() }
    internal lateinit var viewModel: ThemeViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val application = activity?.application ?: return
        // Uses the fragment's own viewModelStore, so this ThemeViewModel lives as long as the
        // fragment and is not shared with the activity.
        viewModel = ViewModelProvider(
            this.viewModelStore,
            AndroidViewModelFactory.getInstance(application)
        )[ThemeViewModel::class.java]
        Analytics.log("GAME_onCreate")
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentGameBinding.inflate(inflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val activity = activity ?: return
        val spanCount = 2
        binding.rvTheme.layoutManager = GridLayoutManager(activity, spanCount)
        // 4 sp is converted to pixels and truncated: with a scale of 2.625 it gives 10.5, which
        // becomes 10.
        val spacing = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_SP, 4f, activity.resources.displayMetrics
        ).toInt()
        binding.rvTheme.addItemDecoration(
            ItemSpacingDecoration(
                spacing, spacing
            )
        )

        binding.rvTheme.adapter = adapter
        // Bound to the fragment lifecycle, not the view's, so it is cancelled only when the
        // fragment is destroyed.
        lifecycleScope.launchWhenCreated {
            GameLoadCoroutine(this@GameFragment)
        }
        binding.empty.setButtonOnClickListener {
            Analytics.log("GAME_ListNoDataView_btRetry_onClick")
            // Each tap starts a separate coroutine; nothing cancels an earlier one still running.
            lifecycleScope.launch {
                GameLoadCoroutine(this@GameFragment)
            }
        }
        adapter.listener = object : BaseListAdapter.OnItemClickListener {
            override fun onItemClick(itemView: View, position: Int) {
                Analytics.log("GAME_Item_onClick")
                (adapter.items[position] as? GameBrief)?.let {
                    AdConfigManager.getInstance(activity)
                        .show(activity, GameDialogCallback(this@GameFragment, it))
                }
            }
        }
    }

    // Shows the game dialog whether the ad was closed or failed to show.
    private class GameDialogCallback(
        private val fragment: GameFragment,
        private val brief: GameBrief
    ) : AdCallbackAdapter() {

        override fun onAdClosed() {
            showGameDialog(fragment, brief)
        }

        override fun onAdFailed(message: String) {
            showGameDialog(fragment, brief)
        }

    }

    companion object {
        private const val initialPosition = 0

        private fun showGameDialog(fragment: GameFragment, brief: GameBrief) {
            try {
                val gameDialog = GameDetailDialog()
                gameDialog.setCancelable(true)
                gameDialog.game = brief
                // Errors such as IllegalStateException when the fragment has no manager or its
                // state is already saved are printed and swallowed, so the ad callback does not
                // throw.
                gameDialog.show(fragment.parentFragmentManager, "game_dialog")
            } catch (e: Throwable) {
                e.printStackTrace()
            }
        }

    }

}
