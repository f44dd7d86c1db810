/* Stand-in for WiEngine, a game engine with native libraries: actions keep their parameters, none is animated. */
package com.wiyun.engine.actions;

import java.util.Arrays;
import java.util.List;

/** Runs its actions one after another. */
public class Sequence extends IntervalAction {
    public final List<IntervalAction> actions;

    private Sequence(float duration, IntervalAction[] actions) {
        super(duration);
        this.actions = Arrays.asList(actions);
    }

    public static Sequence make(IntervalAction... actions) {
        float duration = 0;
        for (IntervalAction a : actions) duration += a.duration;
        return new Sequence(duration, actions);
    }
}
