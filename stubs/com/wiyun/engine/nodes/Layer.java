/* Stand-in for WiEngine, a game engine with native libraries: a scene graph with no rendering. */
package com.wiyun.engine.nodes;

import android.view.MotionEvent;

public class Layer extends Node {
    private boolean touchEnabled;

    public void setTouchEnabled(boolean enabled) {
        touchEnabled = enabled;
    }

    public boolean isTouchEnabled() {
        return touchEnabled;
    }

    /** Returns true when the layer takes the touch, so that no layer below it gets it. */
    public boolean wyTouchesBegan(MotionEvent event) {
        return false;
    }
}
