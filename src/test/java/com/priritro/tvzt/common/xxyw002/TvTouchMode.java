package com.priritro.tvzt.common.xxyw002;

import static org.robolectric.util.reflector.Reflector.reflector;

import android.content.res.Resources;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowResources;
import org.robolectric.util.reflector.Direct;
import org.robolectric.util.reflector.ForType;

/**
 * The device's part: a TV box is not in touch mode, so its framework's config_defaultInTouchMode
 * is false (Android 14+ reads a view's touch mode from it until the view is attached, and a view in
 * touch mode can't take focus). Robolectric's framework resources are a phone's; this answers that
 * one value as a TV's.
 */
@Implements(Resources.class)
public class TvTouchMode extends ShadowResources {
    private static final int CONFIG_DEFAULT_IN_TOUCH_MODE = Resources.getSystem()
            .getIdentifier("config_defaultInTouchMode", "bool", "android");

    @RealObject
    private Resources real;

    @Implementation
    protected boolean getBoolean(int id) {
        if (id == CONFIG_DEFAULT_IN_TOUCH_MODE) {
            return false;
        }
        return reflector(ResourcesReflector.class, real).getBoolean(id);
    }

    @ForType(Resources.class)
    interface ResourcesReflector {
        @Direct
        boolean getBoolean(int id);
    }
}
