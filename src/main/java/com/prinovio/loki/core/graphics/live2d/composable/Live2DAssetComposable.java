/*
 * Holds the sixteen values for one showLive2DFromAsset call and replays that call each time invoke
 * runs. The only values invoke adds are the composer and the change mask. Every field is final and
 * is set once in the constructor, so the captured values cannot change between calls.
 */
package com.prinovio.loki.core.graphics.live2d.composable;

import Re.c_2;

import U.l_2;

import com.prinovio.loki.core.graphics.live2d.NativeCallback;

import g0.r_2;

// Composable lambda that forwards its captured arguments to Live2DKt.showLive2DFromAsset.
public final class Live2DAssetComposable implements Re.e_2 {
    public final String $assetPath;
    public final boolean $autoPlay;
    public final boolean $enableDrag;
    public final boolean $enableTouch;
    public final int $fitWidth;
    public final int $heightPx;
    public final boolean $loop;
    public final NativeCallback $nativeCallback;
    public final Re.a_2 $onLoad;
    public final c_2 $onReady;
    public final c_2 $onTransform;
    public final r_2 $modifier;

    public final c_2 $onEvent;
    public final c_2 $onError;

    public final Live2DTransformation $transformation;

    public final int $widthPx;

    /**
     * The parameter order here follows the argument order in invoke, not the order the fields are
     * declared in. Swapping two parameters of the same type, such as the booleans or the three
     * ints, would still compile but would pass the wrong values.
     */
    public Live2DAssetComposable(String assetPath, r_2 modifier, Re.a_2 onLoad, boolean autoPlay, boolean enableTouch, boolean enableDrag, boolean loop, c_2 onReady, c_2 onEvent, c_2 onError, Live2DTransformation transformation, c_2 onTransform, NativeCallback nativeCallback, int widthPx, int heightPx, int fitWidth) {
        this.$assetPath = assetPath;
        this.$modifier = modifier;
        this.$onLoad = onLoad;
        this.$autoPlay = autoPlay;
        this.$enableTouch = enableTouch;
        this.$enableDrag = enableDrag;
        this.$loop = loop;
        this.$onReady = onReady;
        this.$onEvent = onEvent;
        this.$onError = onError;
        this.$transformation = transformation;
        this.$onTransform = onTransform;
        this.$nativeCallback = nativeCallback;
        this.$widthPx = widthPx;
        this.$heightPx = heightPx;
        this.$fitWidth = fitWidth;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        // The composer is cast to l_2, and changed is unboxed from Integer. A null changed
        // therefore throws NullPointerException, and a non-Integer throws ClassCastException.
        // Whatever showLive2DFromAsset returns is handed back unchanged.
        return Live2DKt.showLive2DFromAsset(this.$assetPath, this.$modifier, this.$onLoad, this.$autoPlay, this.$enableTouch, this.$enableDrag, this.$loop, this.$onReady, this.$onEvent, this.$onError, this.$transformation, this.$onTransform, this.$nativeCallback, this.$widthPx, this.$heightPx, this.$fitWidth, ((l_2)composer), ((int)(((Integer)changed))));
    }
}
