/* Stand-in for WiEngine, a game engine with native libraries: actions keep their parameters, none is animated. */
package com.wiyun.engine.actions;

public abstract class Action {
    /** Hands the action to the engine's memory pool; here the garbage collector frees it. */
    public Action autoRelease() {
        return this;
    }
}
