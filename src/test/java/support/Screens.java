/*
 * Lets tests move through the app's screens as the system would, then inspect the result. start
 * builds each activity through create, start and resume, and next turns the intent the app last
 * fired into the next screen. Before building, start resets two pieces of process-wide state: the
 * ButterKnife debounce flag and the EventBus default instance. The static application field marks
 * which test the current bus belongs to, so the bus is replaced once per test, not on every start.
 * pass and settle advance the main looper; texts and save read back what a screen shows.
 */
package support;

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

import com.renvelio.cash.mvp.base.BaseApplicton;

import org.greenrobot.eventbus.EventBus;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import butterknife.internal.DebouncingOnClickListener;
import okhttp3.Dispatcher;

/**
 * Drives screens the way the system would: starts the activity an intent names, lets time pass on
 * the main looper, and reads or saves what a screen shows.
 */
public final class Screens {

    /** The application of the test that started an activity last. */
    private static Application application;

    /** Starts the launcher activity the manifest names. */
    public static Activity launch() {
        // If the manifest names no launcher, the intent here is null, and start then fails with a
        // NullPointerException at getComponent.
        Application app = RuntimeEnvironment.getApplication();
        return start(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
    }

    /** Creates, starts and resumes the activity the intent names. */
    @SuppressWarnings("unchecked")
    public static Activity start(Intent intent) {
        try {
            // ButterKnife takes no click until its re-enable message has run on the main looper; a
            // test that ended right after a click leaves that message unrun and clicks off.
            Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
            enabled.setAccessible(true);
            // The field is static, so it is set with a null target.
            enabled.setBoolean(null, true);
            // The tests share one EventBus, where the activities an earlier test left open are
            // still registered and would answer this test's events: each test gets a bus of its own.
            if (application != RuntimeEnvironment.getApplication()) {
                application = RuntimeEnvironment.getApplication();
                Field bus = EventBus.class.getDeclaredField("defaultInstance");
                bus.setAccessible(true);
                // With the default instance null, the next EventBus.getDefault() builds a new bus.
                bus.set(null, null);
            }
            // Only explicit intents work here; an intent with no component fails with a
            // NullPointerException.
            Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
            return Robolectric.buildActivity(type, intent).setup().get();
        } catch (ReflectiveOperationException e) {
            // Wrapped so callers need not declare checked reflection exceptions; the test fails
            // instead.
            throw new AssertionError(e);
        }
    }

    /** Starts the activity that the app asked for last (from any context), or fails if none. */
    public static Activity next() {
        // getNextStartedActivity also removes the intent from the queue, so a second call to next
        // starts the one fired after it.
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        if (intent == null) {
            throw new AssertionError("no activity was started");
        }
        return start(intent);
    }

    /** Lets the given time pass on the main looper. */
    public static void pass(Duration duration) {
        shadowOf(Looper.getMainLooper()).idleFor(duration);
    }

    /**
     * Lets answers from the server arrive: the main looper runs while real time passes too, at least
     * 3 s of looper time and until no call to the server is running.
     */
    public static void settle() {
        Dispatcher calls = BaseApplicton.getInstance().getMyOkHttp().getOkHttpClient().dispatcher();
        long end = System.currentTimeMillis() + 10000;
        // The first 30 rounds always run, giving 3 s of looper time and 1.5 s of real time. Rounds
        // then continue only while a call is running and the 10 s real-time deadline has not
        // passed.
        for (int i = 0; i < 30 || (calls.runningCallsCount() > 0 && System.currentTimeMillis() < end); i++) {
            pass(Duration.ofMillis(100));
            try {
                // The real sleep gives OkHttp's background threads time to finish and post their
                // answers.
                Thread.sleep(50);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** The texts of the shown text views, in layout order. */
    public static List<String> texts(Activity activity) {
        List<String> texts = new ArrayList<>();
        collect(activity.getWindow().getDecorView(), texts);
        return texts;
    }

    private static void collect(View view, List<String> texts) {
        // A view that is invisible or gone hides its whole subtree, so its children are not
        // visited.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // Empty texts are skipped; collection is depth-first in child order.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), texts);
            }
        }
    }

    /** Draws the screen into target/screens/NAME.png and returns the file. */
    public static File save(Activity activity, String name) throws Exception {
        View root = activity.getWindow().getDecorView();
        // Every screenshot is laid out at exactly 1080 by 1920, whatever display Robolectric is
        // set to.
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
        Bitmap bitmap = Bitmap.createBitmap(1080, 1920, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // The path is relative to the working directory of the test run.
        File file = new File("target/screens/" + name + ".png");
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality value 100 has no effect on the output.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }
}
