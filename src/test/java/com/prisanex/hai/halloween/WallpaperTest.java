/*
 * Robolectric tests of the Wallpaper live-wallpaper service running on the WiEngine classes, which
 * keep a scene graph and action parameters but draw nothing. Engines are created and made visible
 * in the order Android uses. State is read by reflection, from Wallpaper's static fields or from
 * the MyLayer that is the first child of the Director's running scene. Touches are made by mapping
 * a sprite's centre from its parent node's space to screen pixels. Sounds are checked through
 * ShadowSoundPool.
 */
package com.prisanex.hai.halloween;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.res.Configuration;
import android.media.SoundPool;
import android.os.SystemClock;
import android.preference.PreferenceManager;
import android.service.wallpaper.WallpaperService;
import android.view.MotionEvent;

import co.talrolor.Settings;

import com.wiyun.engine.actions.Action;
import com.wiyun.engine.actions.Blink;
import com.wiyun.engine.actions.MoveTo;
import com.wiyun.engine.nodes.Director;
import com.wiyun.engine.nodes.Node;
import com.wiyun.engine.nodes.Scene;
import com.wiyun.engine.particle.ParticleSystem;
import com.wiyun.engine.types.WYRect;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowSoundPool;

@RunWith(RobolectricTestRunner.class)
public class WallpaperTest {
    /**
     * Kept so stop() can destroy each engine; the scene-sharing test empties it because it
     * destroys its own engines.
     */
    private final List<WallpaperService.Engine> engines = new ArrayList<WallpaperService.Engine>();
    private Wallpaper wallpaper;

    @Before
    public void start() {
        // openSetting is static, so it is set back to false before each test rather than left as
        // an earlier test set it.
        Wallpaper.openSetting = false;
        wallpaper = Robolectric.setupService(Wallpaper.class);
    }

    @After
    public void stop() {
        for (WallpaperService.Engine engine : engines) engine.onDestroy();
    }

    /** Creates an engine and shows it, as Android does. */
    private WallpaperService.Engine startEngine() {
        WallpaperService.Engine engine = wallpaper.onCreateEngine();
        // Creation comes before visibility, as it does on a device.
        engine.onCreate(engine.getSurfaceHolder());
        engine.onVisibilityChanged(true);
        engines.add(engine);
        return engine;
    }

    /** A field of the running layer, or with no layer given, of Wallpaper. */
    @SuppressWarnings("unchecked")
    private static <T> T field(String name, boolean ofLayer) {
        try {
            // With ofLayer false the target is null, which works only because those Wallpaper
            // fields are static.
            Object layer = ofLayer ? Director.getInstance().getRunningScene().getChild(0) : null;
            Field field = (ofLayer ? Wallpaper.MyLayer.class : Wallpaper.class).getDeclaredField(name);
            field.setAccessible(true);
            return (T) field.get(layer);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** Touches the screen at the centre of a sprite of the layer, and returns that point in its parent's space. */
    private static float[] touch(WallpaperService.Engine engine, String sprite, String parent) {
        WYRect box = ((Node) field(sprite, true)).getBoundingBoxRelativeToParent();
        Node parentNode = field(parent, false);
        WYRect parentBox = parentNode.getBoundingBoxRelativeToParent();
        // The ratio of the parent's drawn width to its own width, taken as its scale on both axes.
        float scale = parentBox.width / parentNode.getWidth();
        float x = box.x + box.width / 2, y = box.y + box.height / 2;
        // Node y grows upward and screen y grows downward. For example, with a parent box at
        // (-200, 0) that is 960 wide, a node 1280 wide gives scale 0.75; a centre at (400, 200)
        // with a window 1000 high touches screen x 100, y 850.
        float screenY = Director.getInstance().getWindowSize().height - (parentBox.y + y * scale);
        long now = SystemClock.uptimeMillis();
        engine.onTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, parentBox.x + x * scale, screenY, 0));
        // Returned in the parent's space, so it can be compared with a flight's start.
        return new float[] { x, y };
    }

    private static Action lastAction(String sprite) {
        List<Action> actions = ((Node) field(sprite, true)).actions;
        // Gives null when the sprite has no actions.
        return actions.isEmpty() ? null : actions.get(actions.size() - 1);
    }

    /** The flight that a lantern touch gave the bat or wu, and which of them flies. */
    private static Object[] flight() {
        // The bat is searched before the wu, and the first MoveTo found is the flight.
        for (String flyer : new String[] { "bat", "wu" }) {
            for (Action action : ((Node) field(flyer, true)).actions) {
                if (action instanceof MoveTo) return new Object[] { action, flyer };
            }
        }
        throw new AssertionError("nothing flies");
    }

    @Test
    public void twoEnginesShareOneSceneAndTheLastEndsIt() {
        WallpaperService.Engine first = startEngine();
        Scene scene = Director.getInstance().getRunningScene();
        assertTrue(scene.getChild(0) instanceof Wallpaper.MyLayer);
        // Six sounds are loaded into the map once the first engine starts.
        assertEquals(6, ((Map<?, ?>) field("soundMap", false)).size());
        WallpaperService.Engine second = startEngine();
        assertSame(scene, Director.getInstance().getRunningScene());

        engines.clear();
        first.onDestroy();
        // The first engine's destroy leaves the shared sound pool in place; only the last one
        // releases it and ends the scene.
        assertNotNull(field("mSound", false));
        second.onDestroy();
        assertNull(field("mSound", false));
        assertNull(Director.getInstance().getRunningScene());
    }

    @Test
    public void layerFitsTheDecodedBackgroundToTheScreenHeightAndAddsThreeGhostEmitters() {
        startEngine();
        Node bg = field("bg", false);
        assertEquals(1280, bg.getWidth(), 0);
        assertEquals(1000, bg.getHeight(), 0);
        // The 1280 by 1000 bitmap is scaled to the screen height; for example, heightSize 800
        // gives a scale of 0.8 and a drawn width of 1024.
        assertEquals(Wallpaper.heightSize, bg.getBoundingBoxRelativeToParent().height, 0.01);
        for (String emitter : new String[] { "emitter1", "emitter2", "emitter3" }) {
            assertEquals(64, ((ParticleSystem) field(emitter, true)).texture.getWidth(), 0);
        }
    }

    @Test
    public void scrollingMovesBgAndGrassByTheParallaxOffset() {
        WallpaperService.Engine engine = startEngine();
        engine.onOffsetsChanged(0.5f, 0, 0.25f, 0, 0, 0);
        Node bg = field("bg", false);
        WYRect box = bg.getBoundingBoxRelativeToParent();
        // xOffset 0.5 moves the background halfway across its extra width; with a drawn width of
        // 1024 and widthSize 480, x is -272.
        assertEquals(-0.5f * (box.width - Wallpaper.widthSize), box.x, 0.01);
        assertEquals(box.x, ((Node) field("caodi", false)).getBoundingBoxRelativeToParent().x, 0.01);
        engine.onOffsetsChanged(0, 0, 0.25f, 0, 0, 0);
    }

    @Test
    public void lanternTouchBlinksItAndSendsABatOrWuFromThePointWithoutSoundWhenMusicIsOff() {
        WallpaperService.Engine engine = startEngine();
        SoundPool sounds = field("mSound", false);
        float[] point = touch(engine, "deng", "bg");

        assertTrue(lastAction("deng") instanceof Blink);
        MoveTo flight = (MoveTo) flight()[0];
        assertEquals(point[0], flight.startX, 0.01);
        assertEquals(point[1], flight.startY, 0.01);
        ShadowSoundPool shadow = shadowOf(sounds);
        for (int sound : new int[] { R.raw.p1, R.raw.p2, R.raw.bat, R.raw.wu }) {
            assertFalse(shadow.wasResourcePlayed(sound));
        }
    }

    @Test
    public void musicTickedInSettingsPlaysTheFlyersSoundsAfterTheNextResume() {
        WallpaperService.Engine engine = startEngine();
        Scene before = Director.getInstance().getRunningScene();
        Settings settings = Robolectric.buildActivity(Settings.class).setup().get();
        // Position 0 is the music row, and the tap turns music on.
        settings.getListView().performItemClick(null, 0, 0); // the "music" row

        engine.onVisibilityChanged(false);
        // Hiding and showing the engine rebuilds the scene, and the new scene picks up the
        // preference.
        engine.onVisibilityChanged(true);
        assertNotSame(before, Director.getInstance().getRunningScene());
        ShadowSoundPool shadow = shadowOf((SoundPool) field("mSound", false));
        touch(engine, "deng", "bg");
        boolean bat = flight()[1].equals("bat");
        // The bat's flight goes with p1 and bat; the wu's flight goes with p2 and wu.
        assertTrue(shadow.wasResourcePlayed(bat ? R.raw.p1 : R.raw.p2));
        assertTrue(shadow.wasResourcePlayed(bat ? R.raw.bat : R.raw.wu));
    }

    @Test
    public void nanTouchesSwingThemAndPlayXiaoAndTheOwlPlaysItsSoundWithMusicOn() {
        PreferenceManager.getDefaultSharedPreferences(wallpaper).edit().putBoolean("music", true).commit();
        WallpaperService.Engine engine = startEngine();
        // Moves to the last page; touch() works from the grass's position after this scroll.
        engine.onOffsetsChanged(1, 0, 0.25f, 0, 0, 0);
        ShadowSoundPool shadow = shadowOf((SoundPool) field("mSound", false));
        String[][] swings = { { "nan1", "seq1" }, { "nan2", "seq2" }, { "nan3", "seq3" } };
        for (String[] swing : swings) {
            touch(engine, swing[0], "caodi");
            // The swing on each nan is the same object the layer keeps in seq1 to seq3, not a
            // newly made action.
            assertSame(field(swing[1], true), lastAction(swing[0]));
        }
        assertTrue(shadow.wasResourcePlayed(R.raw.xiao));
        assertFalse(shadow.wasResourcePlayed(R.raw.owl));
        touch(engine, "owl", "caodi");
        assertTrue(shadow.wasResourcePlayed(R.raw.owl));
        engine.onOffsetsChanged(0, 0, 0.25f, 0, 0, 0);
    }

    @Test
    public void orientationChangeRebuildsTheLayerFittedToTheLandscapeWidth() {
        WallpaperService.Engine engine = startEngine();
        Scene before = Director.getInstance().getRunningScene();
        RuntimeEnvironment.setQualifiers("+land");
        Configuration config = wallpaper.getResources().getConfiguration();
        wallpaper.onConfigurationChanged(config);
        // After the configuration change, widthSize follows the landscape display width.
        assertEquals(wallpaper.getResources().getDisplayMetrics().widthPixels, Wallpaper.widthSize);

        engine.onVisibilityChanged(false);
        engine.onVisibilityChanged(true);
        assertNotSame(before, Director.getInstance().getRunningScene());
        // In landscape the rebuilt background is fitted to the width instead.
        assertEquals(Wallpaper.widthSize, ((Node) field("bg", false)).getBoundingBoxRelativeToParent().width, 0.01);

        RuntimeEnvironment.setQualifiers("+port");
        wallpaper.onConfigurationChanged(wallpaper.getResources().getConfiguration());
    }

    @Test
    public void ghostEmittersHoldEightParticlesSizedToTheWindow() {
        startEngine();
        ParticleSystem snow = ParticleSnow.make();
        // Sizes scale with the longer window side over 800: a 480 by 800 window gives fix 1 (sizes
        // 30 and 100), and a 1080 by 1920 window gives 2.4 (sizes 72 and 240).
        float fix = Math.max(Director.getInstance().getWindowSize().width, Director.getInstance().getWindowSize().height) / 800f;
        assertEquals(8, snow.getMaxParticleCount());
        assertEquals(30 * fix, snow.startSize, 1e-4);
        assertEquals(100 * fix, snow.endSize, 1e-4);
        // Emitting count divided by life per second replaces particles as fast as they die, so
        // about eight stay alive.
        assertEquals(snow.getMaxParticleCount() / snow.getLife(), snow.emissionRate, 1e-6);
    }
}
