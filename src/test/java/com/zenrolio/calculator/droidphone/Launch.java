package com.zenrolio.calculator.droidphone;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.lang.reflect.Method;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

/**
 * Starts the app as a user would: the manifest's Application, then the launcher activity; taps the
 * keys given in -Dkeys (e.g. 12+7=), prints the texts the screen shows and saves the window as a
 * PNG (-Dscreenshot, default target/launch.png). Run: mvn -B -o test -Dtest=Launch -Dkeys=12+7=
 * (not picked up by a plain mvn test).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Launch {

    @Test
    public void launch() throws Exception {
        String keys = System.getProperty("keys", "");
        // By name, so this launcher compiles while the activity is not yet in the build.
        Class<? extends Activity> launcher = Class.forName("com.zenrolio.calculator.droidphone.FreeCalculatorPlusMainActivity")
                .asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(launcher).setup().get();
        ShadowLooper.idleMainLooper();
        View root = activity.getWindow().getDecorView();
        for (char key : keys.toCharArray()) {
            View view = findKey(root, key);
            if (view == null) {
                System.out.println("LAUNCH no key view for '" + key + "'");
                continue;
            }
            view.performClick();
            ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS);
        }
        printTexts(root, "");
        System.out.println("LAUNCH screenshot " + screenshot(root).getAbsolutePath());
    }

    /** Taps keys by their characters (keyName) or, in braces, by name, e.g. "5{m_plus}". */
    static void tap(View root, String keys) {
        for (int i = 0; i < keys.length(); i++) {
            View key;
            if (keys.charAt(i) == '{') {
                int end = keys.indexOf('}', i);
                key = findByTag(root, keys.substring(i + 1, end) + " Button");
                i = end;
            } else {
                key = findKey(root, keys.charAt(i));
            }
            key.performClick();
            ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS);
        }
    }

    /** The app's name for a key; its key views carry the tag "<name> Button". */
    static String keyName(char key) {
        switch (key) {
            case '+': return "add";
            case '-': return "subtract";
            case '*': return "multiply";
            case '/': return "divide";
            case '=': return "equals";
            case '%': return "percent";
            case '.': return "period";
            case ',': return "comma";
            case 'C': return "clear";
            case 'A': return "all_clear";
            case '<': return "backspace";
            default: return Character.isDigit(key) ? "n" + key : String.valueOf(key);
        }
    }

    static View findKey(View root, char key) {
        String name = keyName(key);
        View view = findByTag(root, name + " Button");
        return view != null ? view : findByTag(root, name);
    }

    public static View findByTag(View view, String tag) {
        if (view.isShown() && tag.equals(String.valueOf(view.getTag()))) {
            return view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = findByTag(group.getChildAt(i), tag);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Every shown view that has a text (TextView or the app's labels), with its tag. */
    static void printTexts(View view, String indent) {
        if (!view.isShown()) {
            return;
        }
        Object text = textOf(view);
        if (text != null && text.toString().length() > 0) {
            System.out.println("LAUNCH text [" + view.getTag() + "] " + view.getClass().getSimpleName() + ": " + text);
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                printTexts(group.getChildAt(i), indent + "  ");
            }
        }
    }

    public static Object textOf(View view) {
        try {
            Method getText = view.getClass().getMethod("getText");
            return getText.invoke(view);
        } catch (ReflectiveOperationException e) {
            return null;
        }
    }

    static File screenshot(View root) throws Exception {
        int width = Math.max(1, root.getWidth());
        int height = Math.max(1, root.getHeight());
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File file = new File(System.getProperty("screenshot", "target/launch.png"));
        file.getAbsoluteFile().getParentFile().mkdirs();
        try (OutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }
}
