/* Stand-in for WiEngine, a game engine with native libraries: a particle system that keeps its settings, no rendering. */
package com.wiyun.engine.particle;

import com.wiyun.engine.nodes.Node;
import com.wiyun.engine.opengl.Texture2D;

/** Each setting is kept as given: a value and its variance, or a colour's four parts and their variances. */
public class ParticleSystem extends Node {
    private final int maxParticleCount;
    public Texture2D texture;
    public float duration, emissionRate, life, lifeVariance, startSize, startSizeVariance, endSize, endSizeVariance;
    public float[] gravity, directionAngle, speed, radialAcceleration, tangentialAcceleration, positionVariance,
            startColor, endColor;
    public boolean blendAdditive;

    /**
     * maxParticleCount only sets what getMaxParticleCount returns and no particle is made here,
     * whereas in WiEngine it caps how many particles the system holds at once.
     */
    protected ParticleSystem(int maxParticleCount) {
        this.maxParticleCount = maxParticleCount;
    }

    public int getMaxParticleCount() {
        return maxParticleCount;
    }

    public float getLife() {
        return life;
    }

    /**
     * Only stores the texture, which WiEngine would draw each particle with.
     */
    public void setTexture(Texture2D texture) {
        this.texture = texture;
    }

    /** -1 emits with no end. */
    public void setDuration(float duration) {
        this.duration = duration;
    }

    public void setEmissionRate(float rate) {
        emissionRate = rate;
    }

    public void setLifeVariance(float life, float variance) {
        this.life = life;
        lifeVariance = variance;
    }

    public void setStartSizeVariance(float size, float variance) {
        startSize = size;
        startSizeVariance = variance;
    }

    public void setEndSizeVariance(float size, float variance) {
        endSize = size;
        endSizeVariance = variance;
    }

    public void setParticleGravity(float x, float y) {
        gravity = new float[] { x, y };
    }

    public void setDirectionAngleVariance(float angle, float variance) {
        directionAngle = new float[] { angle, variance };
    }

    public void setSpeedVariance(float speed, float variance) {
        this.speed = new float[] { speed, variance };
    }

    public void setRadialAccelerationVariance(float accel, float variance) {
        radialAcceleration = new float[] { accel, variance };
    }

    public void setTangentialAccelerationVariance(float accel, float variance) {
        tangentialAcceleration = new float[] { accel, variance };
    }

    public void setParticlePositionVariance(float x, float y, float varianceX, float varianceY) {
        positionVariance = new float[] { x, y, varianceX, varianceY };
    }

    public void setStartColorVariance(float r, float g, float b, float a, float varR, float varG, float varB, float varA) {
        startColor = new float[] { r, g, b, a, varR, varG, varB, varA };
    }

    public void setEndColorVariance(float r, float g, float b, float a, float varR, float varG, float varB, float varA) {
        endColor = new float[] { r, g, b, a, varR, varG, varB, varA };
    }

    public void setBlendAdditive(boolean additive) {
        blendAdditive = additive;
    }
}
