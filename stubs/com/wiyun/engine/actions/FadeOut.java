/* Stand-in for WiEngine, a game engine with native libraries: actions keep their parameters, none is animated. */
package com.wiyun.engine.actions;

public class FadeOut extends IntervalAction {
    private FadeOut(float duration) {
        super(duration);
    }

    public static FadeOut make(float duration) {
        return new FadeOut(duration);
    }
}
