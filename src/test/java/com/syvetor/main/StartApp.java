/*
 * start picks what to show in a fixed precedence: start.route wins over start.activity, which wins
 * over the launcher intent. Each path ends in open, which builds the Activity through setup and
 * visible and drains the main looper with idle. start then idles once more before walking the
 * decor view with print, which resolves ids through name, and drawing it into a bitmap. extras
 * reads the property afresh on each path that uses it.
 */
package com.syvetor.main;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;

/**
 * Starts the app under Robolectric, its host here, the way Android would: the manifest's launcher Activity, through
 * the Application. Prints the shown screen's texts and view tree and writes it as a PNG (-Dstart.png, default
 * target/start.png). -Dstart.route=/Drama/CSJVideoFragment opens that route instead, as a link into the app would (an
 * Activity route is started, a Fragment route is shown in a plain host Activity), -Dstart.activity=a.b.C opens an
 * Activity, and -Dstart.extras=key=value,key2=value2 gives them string extras. Not a test: surefire runs it only by
 * name (README: mvn -q test -Dtest=StartApp).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void start() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        String route = System.getProperty("start.route"), activity = System.getProperty("start.activity");
        Activity shown;
        if (route != null) {
            Postcard postcard = ARouter.getInstance().build(route);
            // Each extra is put only as a string, whatever type the target reads.
            for (String[] extra : extras()) postcard.withString(extra[0], extra[1]);
            // For a Fragment route ARouter returns the new instance. For an Activity route it
            // starts the Activity from the Application, and the recorded Intent is picked up
            // below.
            Object target = postcard.navigation(app);
            idle();
            if (target instanceof Fragment) {
                // The Fragment goes into the content frame of a bare FragmentActivity, and
                // commitNow runs the transaction at once.
                shown = open(new Intent(app, FragmentActivity.class));
                ((FragmentActivity) shown).getSupportFragmentManager().beginTransaction()
                        .replace(android.R.id.content, (Fragment) target).commitNow();
            } else {
                // The Intent that ARouter started is recorded by the shadow Application with its
                // extras, and open turns it into a real Activity.
                shown = open(shadowOf(app).getNextStartedActivity());
            }
        } else if (activity != null) {
            Intent intent = new Intent(app, Class.forName(activity));
            for (String[] extra : extras()) intent.putExtra(extra[0], extra[1]);
            shown = open(intent);
        } else {
            shown = open(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
        }
        idle();
        System.out.println("Shown: " + shown.getClass().getName());
        View root = shown.getWindow().getDecorView();
        print(root, "");
        // A view that was never laid out reports zero width or height, which createBitmap rejects,
        // so each side is at least one pixel.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(root.getWidth(), 1), Math.max(root.getHeight(), 1), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        String png = System.getProperty("start.png", "target/start.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            // PNG is lossless, so the quality value has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screen written to " + png);
    }

    private static Activity open(Intent intent) throws ClassNotFoundException {
        // The Activity class is taken from the Intent's component, so the Intent must name an
        // explicit component.
        Class<? extends Activity> cls = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(cls, intent).setup().visible().get();
        idle();
        return activity;
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String[][] extras() {
        String spec = System.getProperty("start.extras", "");
        // An empty spec is caught first because "".split(",") yields one empty string, which would
        // otherwise become a pair with no value.
        if (spec.isEmpty()) return new String[0][];
        String[] pairs = spec.split(",");
        String[][] result = new String[pairs.length][];
        // The limit of 2 keeps any later '=' in the value, so "a=b=c" gives key "a" and value
        // "b=c"; every pair needs at least one '='.
        for (int i = 0; i < pairs.length; i++) result[i] = pairs[i].split("=", 2);
        return result;
    }

    private static void print(View view, String indent) {
        // A hidden or gone view is skipped together with its whole subtree.
        if (view.getVisibility() != View.VISIBLE) return;
        String id = view.getId() > 0 ? " #" + name(view) : "";
        String text = view instanceof TextView ? " \"" + ((TextView) view).getText() + "\"" : "";
        System.out.println(indent + view.getClass().getSimpleName() + id + text);
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) print(group.getChildAt(i), indent + "  ");
        }
    }

    private static String name(View view) {
        try {
            return view.getResources().getResourceEntryName(view.getId());
        } catch (RuntimeException e) {
            return String.valueOf(view.getId());
        }
    }
}
