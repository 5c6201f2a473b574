/*
 * Speaks the text typed into editText4 through the platform text-to-speech engine. onCreate binds
 * the views and starts the engine with this activity as its init listener. onInit then sets the
 * locale, pitch and rate once the engine is ready, and the bound click on bofang calls
 * onViewClicked to speak. onDestroy stops and releases the engine.
 */
package com.alsavo.yrjwash.activity.others;

import android.os.Bundle;
import android.speech.tts.TextToSpeech;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.tencent.mm.opensdk.utils.Log;
import com.alsavo.yrjwash.R;
import com.alsavo.yrjwash.base.BaseActivity;

import java.util.Locale;

public class SpeakActivity extends BaseActivity implements TextToSpeech.OnInitListener{
    
    TextView bofang;
    EditText editText4;
    private TextToSpeech tts;
    @Override
    protected int setLayoutId() {
        return R.layout.activity_speak;
    }

    @Override
    protected void create(Bundle savedInstanceState) {
      
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);

        // The engine starts asynchronously, so its settings are applied in onInit rather than
        // here.
        tts = new TextToSpeech(this, this);
        
    }

        public void onViewClicked() {
        if (editText4.getText().toString() != null) {
            String text = editText4.getText().toString();
            // QUEUE_FLUSH drops anything still queued or playing, so each click replaces the
            // previous utterance.
            tts.speak(text, TextToSpeech.QUEUE_FLUSH, null);
        }
        
    }

    @Override
    public void onInit(int status) {
        if (status == TextToSpeech.SUCCESS) {
            int result = tts.setLanguage(Locale.CHINA);
            tts.setPitch(0.5f);//设置音调
            tts.setSpeechRate(1.5f);//设置速率
            // A missing or unsupported language is only logged; the engine is neither shut down
            // nor replaced.
            if (result == TextToSpeech.LANG_MISSING_DATA || result == TextToSpeech.LANG_NOT_SUPPORTED) {
                Log.e("TTSTTS", "This Language is not supported");
            }
            
        } else {

            Log.e("TTSTTS", "Initilization Failed!");

        }
    }

    @Override
    protected void onDestroy() {
        if (tts != null) {
            // stop ends any speech in progress before shutdown releases the engine.
            tts.stop();
            tts.shutdown();
        }
        super.onDestroy();
    }
    
}
