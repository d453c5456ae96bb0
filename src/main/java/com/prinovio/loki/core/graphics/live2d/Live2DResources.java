/*
 * Holds no members; the private constructor keeps it from being instantiated.
 */
package com.prinovio.loki.core.graphics.live2d;

public final class Live2DResources {
    
    private Live2DResources() { }
}
