/*
 * Click handler for the game dialog's play button. It logs an event, dismisses the dialog, and
 * then opens the game's swap URL. It first tries the explicit activity named in the intent; if
 * starting it throws, it falls back to a plain view intent for the same URI.
 */
package app.theme;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import analytics.Analytics;

import com.live.wallpaper.theme.background.launcher.free.model.GameBrief;

import kotlin.jvm.internal.Intrinsics;

import app.util.MarketLinks;

public final class GamePlayClickListener implements View.OnClickListener {
    public final GameDetailDialog dialog;
    public final View view;
    public final GameBrief game;

    public GamePlayClickListener(GameDetailDialog dialog, View view, GameBrief game) {
        this.dialog = dialog;
        this.view = view;
        this.game = game;
    }

    @Override
    public final void onClick(View view) {
        Intrinsics.checkNotNullParameter(dialog, "this$0");
        Intrinsics.checkNotNullParameter(this.view, "$view");
        Intrinsics.checkNotNullParameter(game, "$it");
        Analytics.logEvent("GAME_GO_GP_onClick");
        dialog.dismiss();
        // The context comes from the view captured at construction, not from the view passed to
        // onClick.
        Context context = this.view.getContext();
        String swap_url = game.getSwap_url();
        int flag = MarketLinks.DEFAULT_FLAG;
        try {
            Intent marketIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(swap_url));
            marketIntent.setClassName("com.android.vending", "com.android.vending.AssetBrowserActivity");
            // NEW_TASK is OR-ed onto the intent's current flags, so flags already present are
            // kept.
            marketIntent.setFlags(marketIntent.getFlags() | Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(marketIntent);
        } catch (Exception e) {
            try {
                Intent viewIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(swap_url));
                viewIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(viewIntent);
            } catch (Exception e2) {
                // If the fallback also fails the error is only printed; the dialog is already
                // dismissed and nothing else happens.
                e2.printStackTrace();
            }
        }
    }
}
