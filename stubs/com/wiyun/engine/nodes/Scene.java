/* Stand-in for WiEngine, a game engine with native libraries: a scene graph with no rendering. */
package com.wiyun.engine.nodes;

public class Scene extends Node {
    public static Scene make() {
        return new Scene();
    }
}
