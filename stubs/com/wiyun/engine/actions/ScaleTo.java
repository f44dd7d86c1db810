/* Stand-in for WiEngine, a game engine with native libraries: actions keep their parameters, none is animated. */
package com.wiyun.engine.actions;

/**
 * Keeps its start and end scale factors but never changes a node's scale, which WiEngine's ScaleTo
 * does when run.
 */
public class ScaleTo extends IntervalAction {
    public final float startScaleX, startScaleY, endScaleX, endScaleY;

    private ScaleTo(float duration, float startScaleX, float startScaleY, float endScaleX, float endScaleY) {
        super(duration);
        this.startScaleX = startScaleX;
        this.startScaleY = startScaleY;
        this.endScaleX = endScaleX;
        this.endScaleY = endScaleY;
    }

    public static ScaleTo make(float duration, float startScale, float endScale) {
        return new ScaleTo(duration, startScale, startScale, endScale, endScale);
    }

    public static ScaleTo make(float duration, float startScaleX, float startScaleY, float endScaleX, float endScaleY) {
        return new ScaleTo(duration, startScaleX, startScaleY, endScaleX, endScaleY);
    }
}
