package de.mellevex.litdrop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import unnamed.AppInitializer;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest {
    @Test
    public void manifestStartsTheApplicationAndItsInitializer() {
        Application app = RuntimeEnvironment.getApplication();
        assertEquals(LitDropApplication.class, app.getClass());
        assertSame(app, AppInitializer.application);
        assertEquals("http://127.0.0.1:8787", app.getString(unnamed.R.string.cloudflare_worker_url));
    }
}
