/* Stand-in for WiEngine, a game engine with native libraries: actions keep their parameters, none is animated. */
package com.wiyun.engine.actions;

public class RepeatForever extends Action {
    public final IntervalAction action;

    private RepeatForever(IntervalAction action) {
        this.action = action;
    }

    public static RepeatForever make(IntervalAction action) {
        return new RepeatForever(action);
    }
}
