package com.prisanex.hai.halloween;

import com.wiyun.engine.nodes.Director;
import com.wiyun.engine.particle.ParticleSystem;
import com.wiyun.engine.particle.QuadParticleSystem;

/**
 * @brief A snow particle system
 */
public class ParticleSnow extends QuadParticleSystem {
    /**
     * @ingroup Instantiation
     * @{
     */

    /**
     * Create a particle system with room for 8 particles
     * 
     * @return A new ParticleSnow object
     */
    public static ParticleSystem make() {
        // Creates a system with room for 8 particles at once.
        return new ParticleSnow(8);
    }

    /** @} End of Instantiation group */

    protected ParticleSnow(int particles) {
        super(particles);

        // A duration of -1 makes the system emit with no end.
        setDuration(-1);
        setParticleGravity(0, 0);
        setDirectionAngleVariance(90, 45);
        setSpeedVariance(50, 20);
        setRadialAccelerationVariance(0, 1);
        setTangentialAccelerationVariance(0, 1);
        // Particles spawn across half the wallpaper width, on either side of the emitter position.
        setParticlePositionVariance(0, 0, Wallpaper.widthSize / 2, 0);
      setLifeVariance(8, 5);
        float fixStartSize, fixEndSize;
        // Scales the particle size by the longer side, measured against an 800px reference. For
        // example, 1280/800 = 1.6 gives a start size of 48±16.
        if (Director.getInstance().getWindowSize().height > Director.getInstance().getWindowSize().width) {
          fixStartSize = Director.getInstance().getWindowSize().height / 800f;// scale against an 800px reference
      } else {
          fixStartSize = Director.getInstance().getWindowSize().width / 800f;// scale against an 800px reference
      }
        // Particles grow to double their scale as they live. With a scale of 1, the end size is
        // 100±20.
        fixEndSize = 2 * fixStartSize;
        setStartSizeVariance(fixStartSize * 30, fixStartSize * 10);
        setEndSizeVariance(fixEndSize * 50, fixEndSize * 10);
        // Emitting max/life particles per second keeps the pool about full. For example, 8/8 gives
        // 1 per second.
        setEmissionRate(getMaxParticleCount() / getLife());
        setStartColorVariance(0.9f, 0.9f, 0.9f,
                1,
                0, 0, 0.1f,
                0);
        setEndColorVariance(1, 1, 1,
                0,
                0, 0, 0,
                0);
        setBlendAdditive(false);
    }
}
