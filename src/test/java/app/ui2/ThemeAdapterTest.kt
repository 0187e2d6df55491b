package app.ui2

import android.widget.FrameLayout
import android.widget.ImageView
import androidx.core.content.ContextCompat
import com.launcher.wallpapers.free.layout.emoji.color.phone.themes.led.neon.light.R
import com.live.wallpaper.theme.background.launcher.free.model.ThemeBrief
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class ThemeAdapterTest {
    @Test
    fun missingEmptyOrNonePreviewShowsThePlaceholder() {
        val context = RuntimeEnvironment.getApplication()
        val placeholder = ContextCompat.getDrawable(context, R.drawable.img_none)!!.constantState
        val adapter = ThemeAdapter()
        adapter.setItems(listOf(null, "", "none").map { ThemeBrief("k").apply { imgPreview = it } })
        val parent = FrameLayout(context)
        for (position in 0 until adapter.itemCount) {
            val holder = adapter.onCreateViewHolder(parent, adapter.getItemViewType(position))
            adapter.onBindViewHolder(holder, position)
            assertEquals(placeholder, holder.itemView.findViewById<ImageView>(R.id.preview).drawable.constantState)
        }
    }
}
