/*
 * Builds the theme section from the fragment_theme layout. onViewCreated gives the pager a
 * PackTabAdapter for the hosting activity and links the tab strip to it through TabLayoutMediator.
 * It also wires the apply button to ThemeApplyClickListener with that activity and this fragment.
 */
package com.live.wallpaper.theme.background.launcher.free.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.viewpager2.widget.ViewPager2
import app.theme.ThemeApplyClickListener
import app.ui2.PackTabAdapter
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.launcher.wallpapers.free.layout.emoji.color.phone.themes.led.neon.light.R

/**
 * Theme section: the hot / new / top-week tabs and the apply button.
 */
class ThemeFragment : Fragment() {

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = inflater.inflate(R.layout.fragment_theme, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val activity = requireActivity()
        val tabsAdapter = PackTabAdapter(activity)
        val pager = view.findViewById<ViewPager2>(R.id.pager)!!
        pager.adapter = tabsAdapter
        // The mediator titles each tab with the second value of the adapter's tabs entry at the
        // same position, so the titles follow the adapter's order; attach() runs after the pager
        // has its adapter.
        TabLayoutMediator(view.findViewById<TabLayout>(R.id.tabs)!!, pager) { tab, position ->
            tab.text = tabsAdapter.tabs[position].second
        }.attach()
        view.findViewById<View>(R.id.apply)!!.setOnClickListener(ThemeApplyClickListener(activity, this))
    }
}
