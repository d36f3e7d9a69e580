// The stand-in phone: Robolectric is the Android host, and this class does what the device and its
// GL render thread would. It starts AndroidLauncher, feeds the GL surface and frames to libGDX,
// turns taps into MotionEvents and reads what the game's Stage shows. It draws nothing.
package phone;

import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.g2d.TextureAtlas.AtlasRegion;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.badlogic.gdx.scenes.scene2d.utils.Drawable;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.badlogic.gdx.backends.android.AndroidGraphics;
import com.pelteto.fgs.batak.AndroidLauncher;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import javax.microedition.khronos.opengles.GL10;

import static org.robolectric.Shadows.shadowOf;

public class phone {

    public static final int WIDTH = 1080, HEIGHT = 1920;

    /**
     * One actor the screen shows: its region name or text, and its bounds in screen pixels from
     * the top left.
     */
    public static class shown {
        public final String name;
        public final int x, y, w, h;
        public final float alpha;

        shown(String name, float[] box, float alpha) {
            this.name = name;
            x = Math.round(box[0]);
            y = Math.round(box[1]);
            w = Math.round(box[2] - box[0]);
            h = Math.round(box[3] - box[1]);
            this.alpha = alpha;
        }

        public int center_x() {
            return x + w / 2;
        }

        public int center_y() {
            return y + h / 2;
        }

        @Override
        public String toString() {
            return name + " @ " + x + "," + y + " " + w + "x" + h + (alpha < 1 ? " alpha " + alpha : "");
        }
    }

    ActivityController<AndroidLauncher> controller;
    public AndroidLauncher activity;
    AndroidGraphics graphics;
    final Object gl = no_gl.create();
    Thread render_thread;
    volatile boolean rendering;
    volatile Throwable failure;

    /**
     * Starts the app as Android would and waits until the game has made its first screen.
     */
    public phone start() {
        Gdx.gl = Gdx.gl20 = (GL20) gl;
        controller = Robolectric.buildActivity(AndroidLauncher.class).setup();
        activity = controller.get();
        graphics = (AndroidGraphics) activity.getGraphics();
        rendering = true;
        render_thread = new Thread(new Runnable() {
            public void run() {
                try {
                    graphics.onSurfaceChanged((GL10) gl, WIDTH, HEIGHT);
                    while (rendering) {
                        graphics.onDrawFrame((GL10) gl);
                        Thread.sleep(16);
                    }
                } catch (Throwable t) {
                    failure = t;
                }
            }
        }, "GLThread stand-in");
        render_thread.start();
        on_render_thread(new Runnable() {
            public void run() {
            }
        });
        return this;
    }

    /**
     * Lets the app run for the given time, serving the main thread as Android's looper would. A
     * finished activity is closed.
     */
    public void pass_time(double seconds) {
        long end = System.nanoTime() + (long) (seconds * 1e9);
        do {
            idle();
        } while (System.nanoTime() < end && sleep());
    }

    boolean sleep() {
        try {
            Thread.sleep(5);
        } catch (InterruptedException e) {
            throw new RuntimeException(e);
        }
        return true;
    }

    void idle() {
        shadowOf(Looper.getMainLooper()).idle();
        if (failure != null) {
            throw new AssertionError("the game failed on its render thread", failure);
        }
        if (rendering && activity.isFinishing()) {
            close();
        }
    }

    public boolean is_running() {
        return rendering;
    }

    /**
     * A finger down and up at a point in screen pixels from the top left, then one short wait for
     * the game to take it.
     */
    public void tap(int x, int y) {
        long now = SystemClock.uptimeMillis();
        MotionEvent down = MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0);
        MotionEvent up = MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0);
        graphics.getView().dispatchTouchEvent(down);
        graphics.getView().dispatchTouchEvent(up);
        down.recycle();
        up.recycle();
        pass_time(0.1);
    }

    public void tap(shown actor) {
        tap(actor.center_x(), actor.center_y());
    }

    /**
     * Runs the task on the render thread, where the game runs, and waits for it.
     */
    public void on_render_thread(final Runnable task) {
        final CountDownLatch done = new CountDownLatch(1);
        Gdx.app.postRunnable(new Runnable() {
            public void run() {
                try {
                    task.run();
                } finally {
                    done.countDown();
                }
            }
        });
        try {
            while (!done.await(5, TimeUnit.MILLISECONDS)) {
                idle();
                if (!rendering) {
                    throw new IllegalStateException("the app is closed");
                }
            }
        } catch (InterruptedException e) {
            throw new RuntimeException(e);
        }
        idle();
    }

    /**
     * Every visible actor of the Stage that takes the touches, Tables and other Groups looked
     * into, in drawing order; only those that lie on the screen.
     */
    public List<shown> screen() {
        final List<shown> list = new ArrayList<shown>();
        on_render_thread(new Runnable() {
            public void run() {
                Stage stage = (Stage) Gdx.input.getInputProcessor();
                for (Actor actor : stage.getActors()) {
                    look(stage, actor, 1, list);
                }
            }
        });
        return list;
    }

    /**
     * The first shown actor with this name, or null.
     */
    public shown find(String name) {
        for (shown s : screen()) {
            if (s.name.equals(name)) {
                return s;
            }
        }
        return null;
    }

    /**
     * Waits up to the given time for an actor with this name to show, and returns it.
     */
    public shown wait_for(String name, double seconds) {
        long end = System.nanoTime() + (long) (seconds * 1e9);
        while (true) {
            shown s = find(name);
            if (s != null || System.nanoTime() > end) {
                return s;
            }
            pass_time(0.05);
        }
    }

    void look(Stage stage, Actor actor, float alpha, List<shown> list) {
        if (!actor.isVisible()) {
            return;
        }
        alpha *= actor.getColor().a;
        String name = null;
        if (actor instanceof TextButton) {
            name = ((TextButton) actor).getText().toString();
        } else if (actor instanceof Label) {
            name = ((Label) actor).getText().toString();
        } else if (actor instanceof Image) {
            name = region_name(((Image) actor).getDrawable());
        } else if (actor instanceof Table) {
            name = region_name(((Table) actor).getBackground());
        }
        if (name != null && alpha > 0) {
            float[] box = screen_box(stage, actor);
            if (box[2] > 0 && box[3] > 0 && box[0] < WIDTH && box[1] < HEIGHT) {
                list.add(new shown(name, box, alpha));
            }
        }
        if (actor instanceof Group && !(actor instanceof TextButton)) {
            for (Actor child : ((Group) actor).getChildren()) {
                look(stage, child, alpha, list);
            }
        }
    }

    static String region_name(Drawable drawable) {
        if (drawable instanceof TextureRegionDrawable) {
            TextureRegion region = ((TextureRegionDrawable) drawable).getRegion();
            if (region instanceof AtlasRegion) {
                return ((AtlasRegion) region).name;
            }
        }
        return null;
    }

    static float[] screen_box(Stage stage, Actor actor) {
        float[] box = {Float.MAX_VALUE, Float.MAX_VALUE, -Float.MAX_VALUE, -Float.MAX_VALUE};
        float[][] corners = {{0, 0}, {actor.getWidth(), 0}, {0, actor.getHeight()}, {actor.getWidth(), actor.getHeight()}};
        for (float[] corner : corners) {
            Vector2 v = stage.stageToScreenCoordinates(actor.localToStageCoordinates(new Vector2(corner[0], corner[1])));
            box[0] = Math.min(box[0], v.x);
            box[1] = Math.min(box[1], v.y);
            box[2] = Math.max(box[2], v.x);
            box[3] = Math.max(box[3], v.y);
        }
        return box;
    }

    /**
     * Ends the app as Android does when the activity finishes: pause, stop and destroy, while the
     * render thread still runs so that libGDX can pause and dispose on it.
     */
    public void close() {
        if (!rendering) {
            return;
        }
        if (!activity.isFinishing()) {
            activity.finish();
        }
        controller.pause().stop().destroy();
        rendering = false;
        try {
            render_thread.join();
        } catch (InterruptedException e) {
            throw new RuntimeException(e);
        }
        if (failure != null) {
            throw new AssertionError("the game failed on its render thread", failure);
        }
    }
}
