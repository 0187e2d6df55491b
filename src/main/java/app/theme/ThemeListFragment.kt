/*
 * Shows one tab of the theme section, built through newInstance with a list key. onViewCreated
 * sets up a two-column grid and launches ThemeDownloadCoroutine to fill it from the
 * ThemeViewModel. ThemeDownloadCoroutine and ThemeDownloadClickListener reach the adapter, view
 * model and retry view through the internal fields. So viewModel must be set in onCreate, and
 * empty in onViewCreated, before either of them runs. Tapping a cell opens
 * ThemeDetailDialogFragment for that ThemeBrief.
 */
package app.theme

import android.os.Bundle
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProvider.AndroidViewModelFactory
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ui2.BaseListAdapter
import app.ui2.ItemSpacingDecoration
import app.ui2.ThemeAdapter
import com.launcher.wallpapers.free.layout.emoji.color.phone.themes.led.neon.light.R
import com.live.wallpaper.theme.background.launcher.free.model.ThemeBrief
import com.live.wallpaper.theme.background.launcher.free.ui.ListNoDataView
import theme.viewmodel.ThemeViewModel

/**
 * One tab of the theme section: the theme grid of one list key; a tap opens the theme's details.
 */
class ThemeListFragment : Fragment() {
    /**
     * Created on first use and kept for the fragment's life, so a rebuilt view reattaches the same
     * adapter.
     */
    internal val adapter by lazy { ThemeAdapter() }
    internal lateinit var viewModel: ThemeViewModel
    internal lateinit var empty: ListNoDataView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Scoped to this fragment's own store, so each tab gets its own ThemeViewModel instead of
        // sharing one with the activity.
        viewModel = ViewModelProvider(
            this.viewModelStore,
            AndroidViewModelFactory.getInstance(requireActivity().application)
        )[ThemeViewModel::class.java]
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = inflater.inflate(R.layout.fragment_game, container, false) // the same grid and retry view as the game section

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val key = requireArguments().getString(ARG_KEY, "")
        val list = view.findViewById<RecyclerView>(R.id.rv_theme)!!
        empty = view.findViewById(R.id.empty)!!
        list.layoutManager = GridLayoutManager(requireContext(), 2)
        // Converts 4sp to pixels, truncated by toInt; for example 12 px at a scaled density of 3,
        // used for both gaps.
        val spacing = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_SP, 4f, resources.displayMetrics
        ).toInt()
        list.addItemDecoration(ItemSpacingDecoration(spacing, spacing))
        list.adapter = adapter
        adapter.listener = object : BaseListAdapter.OnItemClickListener {
            override fun onItemClick(itemView: View, position: Int) {
                // Taps on items that are not a ThemeBrief do nothing.
                val brief = adapter.items[position] as? ThemeBrief ?: return
                val dialog = ThemeDetailDialogFragment()
                dialog.brief = brief
                dialog.show(parentFragmentManager, "theme_detail")
            }
        }
        empty.setButtonOnClickListener(ThemeDownloadClickListener(this, key))
        // The fragment is already created here, so the load starts at once and follows the
        // fragment's lifecycle.
        lifecycleScope.launchWhenCreated(ThemeDownloadCoroutine(this, key, null))
    }

    companion object {
        private const val ARG_KEY = "key"

        @JvmStatic
        fun newInstance(key: String): ThemeListFragment {
            val fragment = ThemeListFragment()
            fragment.arguments = Bundle().apply { putString(ARG_KEY, key) }
            return fragment
        }
    }
}
