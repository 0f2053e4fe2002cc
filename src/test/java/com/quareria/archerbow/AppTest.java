/*
 * Robolectric tests that check the packaged app's manifest entries, string resources, ad view
 * attributes and theme flags against expected values. Each test reads resources through the shared
 * application context, and the flag helper resolves one boolean theme attribute.
 */
package com.quareria.archerbow;

import static org.junit.Assert.*;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.res.TypedArray;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AppTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void manifestGivesAppTextsAndPlayServicesVersion() throws Exception {
        // 128 is the PackageManager.GET_META_DATA flag; without it metaData would be null and the
        // version lookup below would throw.
        ApplicationInfo info = context.getPackageManager().getApplicationInfo("com.quareria.archerbow", 128);
        assertEquals(R.drawable.app_icon, info.icon);
        assertEquals(R.drawable.app_banner, info.banner);
        assertEquals(R.style.UnityThemeSelector, info.theme);
        assertEquals(12451000, info.metaData.getInt("com.google.android.gms.version"));
        assertEquals("Program", context.getString(info.labelRes));
        // Confirms the label checked above comes from app_name.
        assertEquals(R.string.app_name, info.labelRes);
        assertEquals("s6", context.getString(R.string.s6));
        assertTrue(context.getString(R.string.common_google_play_services_unknown_issue).contains("unknown"));
    }

    @Test
    public void adsAttrsReadEachAttributeAndNullForOneLeftOut() {
        // Only adSize and adUnitId are set, so adSizes reads as null.
        TypedArray a = context.obtainStyledAttributes(Robolectric.buildAttributeSet()
                .addAttribute(R.attr.adSize, "BANNER").addAttribute(R.attr.adUnitId, "unit").build(),
                R.styleable.AdsAttrs);
        assertEquals("BANNER", a.getString(R.styleable.AdsAttrs_adSize));
        assertNull(a.getString(R.styleable.AdsAttrs_adSizes));
        assertEquals("unit", a.getString(R.styleable.AdsAttrs_adUnitId));
    }

    @Test
    public void themesAreFullScreenAndTranslucent() {
        assertTrue(flag(R.style.UnityThemeSelector, android.R.attr.windowFullscreen));
        assertTrue(flag(R.style.Theme_IAPTheme, android.R.attr.windowIsTranslucent));
    }

    private boolean flag(int style, int attr) {
        // The one-element array puts the attribute at index 0; an unset attribute yields false,
        // failing the assertion.
        return context.obtainStyledAttributes(style, new int[] {attr}).getBoolean(0, false);
    }
}
