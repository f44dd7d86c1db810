/* Stand-in for WiEngine, a game engine with native libraries: actions keep their parameters, none is animated. */
package com.wiyun.engine.actions;

public class MoveTo extends IntervalAction {
    public final float startX, startY, endX, endY;

    private MoveTo(float duration, float startX, float startY, float endX, float endY) {
        super(duration);
        this.startX = startX;
        this.startY = startY;
        this.endX = endX;
        this.endY = endY;
    }

    public static MoveTo make(float duration, float startX, float startY, float endX, float endY) {
        return new MoveTo(duration, startX, startY, endX, endY);
    }
}
