/*
 * Starts MainActivity against the seeded server with a logged-in token. It waits for the
 * waiting-orders count to load and checks that the order manager fragment is shown. It then
 * gathers every visible text, prints them, and draws the window into target/first-screen.png.
 * Native graphics mode draws real pixels, and the qualifiers fix the screen size and density.
 */
package com.dorronor.shbbiz.activity;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dorronor.shbbiz.R;
import com.dorronor.shbbiz.ServerTest;
import com.dorronor.shbbiz.fragment.OrderMangerFragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

import static org.junit.Assert.assertTrue;

/**
 * The README's start: the launcher against the backend replacement. Prints the texts of the first
 * screen and saves it as target/first-screen.png.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class AppStartTest extends ServerTest {
    @Test
    public void launcherShowsTheOrderTabs() throws IOException {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        TextView waiting = activity.findViewById(R.id.tv_receive_num);
        // The waiting count reads "0" until the order counts come back from the server.
        waitUntil(() -> !"0".contentEquals(waiting.getText()));
        // The fragment is looked up by the tag it was added under.
        OrderMangerFragment orders = (OrderMangerFragment) activity.getSupportFragmentManager().findFragmentByTag("orderManager");
        assertTrue(orders.isVisible());
        View root = activity.getWindow().getDecorView();
        StringBuilder texts = new StringBuilder();
        collect(root, texts);
        System.out.println("First screen:" + texts);
        // The gathered texts serve as the failure message, so a failing run shows what was on
        // screen.
        assertTrue(texts.toString(), texts.toString().contains(activity.getString(R.string.app_name)));
        // The qualifiers give a 360×640 dp screen, which is 720×1280 px at xhdpi's scale of 2.
        Bitmap shot = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(shot));
        // The path is relative to the working directory, and FileOutputStream fails if target does
        // not exist.
        File file = new File("target/first-screen.png");
        try (OutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality value of 100 has no effect.
            shot.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screenshot: " + file.getAbsolutePath());
    }

    private static void collect(View view, StringBuilder texts) {
        // isShown is false when the view or any ancestor is hidden, so a hidden subtree is skipped
        // whole.
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.append(" | ").append(((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}
