/*
 * Feeds a ViewPager2 with one ThemeListFragment per tab. The three tabs are fixed, and each pairs
 * a key that selects the fragment's content with a localized title.
 */
package app.ui2;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.launcher.wallpapers.free.layout.emoji.color.phone.themes.led.neon.light.R;

import app.theme.ThemeListFragment;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class PackTabAdapter extends FragmentStateAdapter {

    /**
     * Each pair holds the key passed to ThemeListFragment.newInstance first and the tab title
     * second. getItemCount comes from the size of this list.
     */
    public List<kotlin.Pair<String, String>> tabs;
    public final Map<Integer, Fragment> fragments;

    public PackTabAdapter(FragmentActivity activity) {
        super(activity);
        tabs = kotlin.collections.CollectionsKt.listOf(new kotlin.Pair[]{
                    new kotlin.Pair<>("J6W86H4tYJ", activity.getString(R.string.launcher_hot)),
                    new kotlin.Pair<>("LglqI3K8ZC", activity.getString(R.string.launcher_new)),
                    new kotlin.Pair<>("Bjng5jS0vG", activity.getString(R.string.top_week))});
        fragments = new LinkedHashMap<>();
    }

    @Override
    public int getItemCount() {
        return tabs.size();
    }

    @Override
    public Fragment createFragment(int position) {
        Fragment fragment = ThemeListFragment.newInstance(tabs.get(position).getFirst());
        // Keeps the fragment created most recently for each position. If a page is recreated, its
        // new fragment replaces the earlier entry.
        fragments.put(position, fragment);
        return fragment;
    }
}
