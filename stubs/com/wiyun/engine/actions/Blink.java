/* Stand-in for WiEngine, a game engine with native libraries: actions keep their parameters, none is animated. */
package com.wiyun.engine.actions;

public class Blink extends IntervalAction {
    public final int times;

    private Blink(float duration, int times) {
        super(duration);
        this.times = times;
    }

    public static Blink make(float duration, int times) {
        return new Blink(duration, times);
    }
}
