/* Stand-in for WiEngine, a game engine with native libraries: a particle system that keeps its settings, no rendering. */
package com.wiyun.engine.particle;

/** A particle system that would draw each particle as a textured quad. */
public class QuadParticleSystem extends ParticleSystem {
    protected QuadParticleSystem(int maxParticleCount) {
        super(maxParticleCount);
    }
}
