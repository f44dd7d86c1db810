/* Stand-in for WiEngine, a game engine with native libraries: a scene graph with no rendering. */
package com.wiyun.engine.nodes;

import android.content.Context;
import android.opengl.GLSurfaceView;
import android.util.DisplayMetrics;

import com.wiyun.engine.types.WYPoint;
import com.wiyun.engine.types.WYSize;
import com.wiyun.engine.utils.ResourceDecoder;

import java.util.ArrayList;
import java.util.List;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

/** Runs one scene at a time and tells its listeners when it resumes, pauses and ends. */
public class Director implements GLSurfaceView.Renderer {
    public interface IDirectorLifecycleListener {
        void onDirectorEnded();

        void onDirectorPaused();

        void onDirectorResumed();

        void onDirectorScreenCaptured(String path);

        void onSurfaceChanged(int width, int height);

        void onSurfaceCreated();

        void onSurfaceDestroyed();
    }

    private static final Director instance = new Director();
    private static ResourceDecoder resourceDecoder;
    private static float defaultInDensity = 1;
    private final List<IDirectorLifecycleListener> listeners = new ArrayList<IDirectorLifecycleListener>();
    private Context context;
    private Scene runningScene;

    public static Director getInstance() {
        return instance;
    }

    /** The density that the art is made for. */
    public static void setDefaultInDensity(float density) {
        defaultInDensity = density;
    }

    /** Every resource that the engine loads passes through this decoder. */
    public static void setResourceDecoder(ResourceDecoder decoder) {
        resourceDecoder = decoder;
    }

    public static ResourceDecoder getResourceDecoder() {
        return resourceDecoder;
    }

    public void attachContext(Context context) {
        this.context = context;
    }

    public Context getContext() {
        return context;
    }

    public void addLifecycleListener(IDirectorLifecycleListener listener) {
        listeners.add(listener);
    }

    public void removeLifecycleListener(IDirectorLifecycleListener listener) {
        listeners.remove(listener);
    }

    public void runWithScene(Scene scene) {
        runningScene = scene;
    }

    public void replaceScene(Scene scene) {
        runningScene = scene;
    }

    public Scene getRunningScene() {
        return runningScene;
    }

    public void resume() {
        for (IDirectorLifecycleListener l : listeners) l.onDirectorResumed();
    }

    public void pause() {
        for (IDirectorLifecycleListener l : listeners) l.onDirectorPaused();
    }

    /** Ends the running scene; a later runWithScene starts anew. */
    public void end() {
        for (IDirectorLifecycleListener l : listeners) l.onDirectorEnded();
        listeners.clear();
        runningScene = null;
    }

    public WYSize getWindowSize() {
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        return new WYSize(dm.widthPixels, dm.heightPixels);
    }

    /** A point of the screen, counted from its top, in GL space, counted from the bottom of the window. */
    public WYPoint convertToGL(float x, float y) {
        return WYPoint.make(x, getWindowSize().height - y);
    }

    /** The renderer's calls; nothing is drawn here. */
    @Override
    public void onSurfaceCreated(GL10 gl, EGLConfig config) {
    }

    @Override
    public void onSurfaceChanged(GL10 gl, int width, int height) {
    }

    @Override
    public void onDrawFrame(GL10 gl) {
    }
}
