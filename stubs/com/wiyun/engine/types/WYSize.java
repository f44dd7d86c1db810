/* Stand-in for WiEngine, a game engine with native libraries: a scene graph with no rendering. */
package com.wiyun.engine.types;

public class WYSize {
    public float width, height;

    public WYSize(float width, float height) {
        this.width = width;
        this.height = height;
    }
}
