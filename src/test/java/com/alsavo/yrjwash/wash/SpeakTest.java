/*
 * Checks that SpeakActivity speaks the typed text in Chinese through Android's TextToSpeech, using
 * Robolectric's shadow to fire the init callback and to read what was spoken.
 */
package com.alsavo.yrjwash.wash;

import android.content.Intent;
import android.speech.tts.TextToSpeech;

import com.alsavo.yrjwash.AppDriver;
import com.alsavo.yrjwash.R;
import com.alsavo.yrjwash.activity.others.SpeakActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowTextToSpeech;

import java.util.Locale;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SpeakTest {

    /** Once Android's speech engine is ready, the typed text is spoken in Chinese. */
    @Test
    public void theTypedTextIsSpoken() {
        AppDriver app = new AppDriver();
        app.start(SpeakActivity.class, new Intent());
        TextToSpeech tts = ShadowTextToSpeech.getLastTextToSpeechInstance();
        // The init listener is fired by hand with SUCCESS, since under Robolectric no engine calls
        // back on its own.
        shadowOf(tts).getOnInitListener().onInit(TextToSpeech.SUCCESS);
        app.type(R.id.editText4, "洗衣机已启动");
        app.click(R.id.bofang);
        assertEquals("洗衣机已启动", shadowOf(tts).getLastSpokenText());
        assertEquals(Locale.CHINA, shadowOf(tts).getCurrentLanguage());
    }
}
