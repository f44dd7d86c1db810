/* Stand-in for WiEngine, a game engine with native libraries: actions keep their parameters, none is animated. */
package com.wiyun.engine.actions;

/** Turns from one angle to another, in degrees. */
public class RotateTo extends IntervalAction {
    public final float startAngle, endAngle;

    private RotateTo(float duration, float startAngle, float endAngle) {
        super(duration);
        this.startAngle = startAngle;
        this.endAngle = endAngle;
    }

    public static RotateTo make(float duration, float startAngle, float endAngle) {
        return new RotateTo(duration, startAngle, endAngle);
    }

    @Override
    public IntervalAction reverse() {
        return new RotateTo(duration, endAngle, startAngle);
    }
}
