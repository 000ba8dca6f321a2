package com.talravio.emeapp.Utils;

import static org.junit.Assert.assertEquals;

import org.robolectric.RuntimeEnvironment;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SharedPrefTest {

    @Test
    public void valuesWrittenAreReadBackUnderTheSameKey() {
        SharedPref.init(RuntimeEnvironment.getApplication());
        SharedPref.write("APP_BASE_URL", "http://127.0.0.1:8080/");
        assertEquals("http://127.0.0.1:8080/", SharedPref.read("APP_BASE_URL", ""));
        assertEquals("fallback", SharedPref.read("missing_key", "fallback"));
    }
}
