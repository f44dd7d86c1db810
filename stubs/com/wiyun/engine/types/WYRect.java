/* Stand-in for WiEngine, a game engine with native libraries: a scene graph with no rendering. */
package com.wiyun.engine.types;

/** A rectangle from its bottom-left corner. */
public class WYRect {
    public float x, y, width, height;

    public static WYRect make(float x, float y, float width, float height) {
        WYRect r = new WYRect();
        r.x = x;
        r.y = y;
        r.width = width;
        r.height = height;
        return r;
    }

    public boolean containsPoint(WYPoint p) {
        return p.x >= x && p.x <= x + width && p.y >= y && p.y <= y + height;
    }
}
