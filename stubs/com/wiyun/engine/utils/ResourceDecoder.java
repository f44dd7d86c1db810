/* Stand-in for WiEngine, a game engine with native libraries: a scene graph with no rendering. */
package com.wiyun.engine.utils;

/** Turns the bytes of a resource as stored into the bytes that the engine reads. */
public interface ResourceDecoder {
    byte[] decode(byte[] data);
}
