/* Stand-in for WiEngine, a game engine with native libraries: actions keep their parameters, none is animated. */
package com.wiyun.engine.actions;

/** An action that runs for a duration, in seconds. */
public abstract class IntervalAction extends Action {
    public final float duration;

    protected IntervalAction(float duration) {
        this.duration = duration;
    }

    /** The action that runs this one backwards; only RotateTo has one here. */
    public IntervalAction reverse() {
        throw new UnsupportedOperationException(getClass().getSimpleName() + " has no reverse here");
    }
}
