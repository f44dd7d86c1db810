/* Stand-in for WiEngine, a game engine with native libraries: a scene graph with no rendering. */
package com.wiyun.engine.events;

import android.view.GestureDetector;
import android.view.MotionEvent;

import com.wiyun.engine.nodes.Director;
import com.wiyun.engine.nodes.Layer;
import com.wiyun.engine.nodes.Node;
import com.wiyun.engine.nodes.Scene;

/** Hands touches to the touch-enabled layers of the running scene. */
public class EventDispatcher implements GestureDetector.OnGestureListener {
    private static final EventDispatcher instance = new EventDispatcher();

    public static EventDispatcher getInstance() {
        return instance;
    }

    /** The top layer first, until one takes the touch. */
    public void touchesBegan(MotionEvent event) {
        Scene scene = Director.getInstance().getRunningScene();
        for (int i = scene == null ? -1 : scene.getChildCount() - 1; i >= 0; i--) {
            Node node = scene.getChild(i);
            if (node instanceof Layer && ((Layer) node).isTouchEnabled()
                    && ((Layer) node).wyTouchesBegan(event)) {
                return;
            }
        }
    }

    /** The layers here take only the touches that begin. */
    public void touchesMoved(MotionEvent event) {
    }

    public void touchesEnded(MotionEvent event) {
    }

    public void touchesCancelled(MotionEvent event) {
    }

    public void touchesPointerBegan(MotionEvent event) {
    }

    public void touchesPointerEnded(MotionEvent event) {
    }

    /** No layer here takes gestures. */
    @Override
    public boolean onDown(MotionEvent e) {
        return false;
    }

    @Override
    public void onShowPress(MotionEvent e) {
    }

    @Override
    public boolean onSingleTapUp(MotionEvent e) {
        return false;
    }

    @Override
    public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
        return false;
    }

    @Override
    public void onLongPress(MotionEvent e) {
    }

    @Override
    public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        return false;
    }
}
