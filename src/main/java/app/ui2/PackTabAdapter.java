package app.ui2;

import androidx.fragment.app.s_2;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.launcher.wallpapers.free.layout.emoji.color.phone.themes.led.neon.light.R;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Pager adapter with three fixed tabs. Each tab pairs a key string with a localized title.
 */
public final class PackTabAdapter extends FragmentStateAdapter {

    public List<sa.e_2<String, String>> tabs;
    /**
     * Insertion-ordered map from an Integer key to a fragment. It starts empty.
     */
    public final Map<Integer, androidx.fragment.app.p> fragments;

    public PackTabAdapter(s_2 activity) {
        super(activity);
        tabs = androidx.appcompat.widget.m_2.e(new sa.e_2[]{
                    new sa.e_2<>("J6W86H4tYJ", activity.getString(R.string.launcher_hot)),
                    new sa.e_2<>("LglqI3K8ZC", activity.getString(R.string.launcher_new)),
                    new sa.e_2<>("Bjng5jS0vG", activity.getString(R.string.top_week))});
        fragments = new LinkedHashMap<>();
    }

    @Override
    public int getItemCount() {
        // The page count follows the tabs list, so replacing that list changes how many pages
        // there are.
        return tabs.size();
    }
}
