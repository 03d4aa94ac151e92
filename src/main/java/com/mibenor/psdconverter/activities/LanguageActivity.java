/*
 * Lets the user pick English or Korean. Each option view is tagged with its language code, and its
 * radio button is stored in radioByTag under that code. A tap checks that radio and records
 * selectedLanguage. Get Started stores and applies the locale, marks the screen as shown, and
 * opens the next screen with this screen's own intent.
 */
package com.mibenor.psdconverter.activities;

import android.view.View;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.TextView;

import com.mibenor.psdconverter.R;
import com.mibenor.psdconverter.common.AppClass;

import java.util.HashMap;
import java.util.Map;

import unnamed.AnalyticsEvents;
import unnamed.Language;
import unnamed.Logger;

public class LanguageActivity extends BaseActivity {

    public View englishOption, koreanOption;

    public Button getStartedButton;
    public String selectedLanguage;
    /**
     * Maps each language code tag to its option's RadioButton; filled by setupLanguageOption.
     */
    public Map radioByTag = new HashMap();
    public RadioButton englishRadio,koreanRadio;

    @Override
    public int getLayoutId() {
        return R.layout.ack_language;
    }

    private void onLanguageClicked(View v) {
        String locale = (String) v.getTag();
        selectRadio(locale);
        selectedLanguage = locale;
        AnalyticsEvents.logEventName("LangSelFromLangAck" + selectedLanguage);
        Logger.log(TAG,"onclick");
    }

    private void onGetStartedClicked(View v) {
        // selectedLanguage starts as the stored locale, so pressing Get Started without a tap
        // keeps the current language.
        prefs.setLocale(selectedLanguage);
        applyLocale();
        AnalyticsEvents.logEventName("LangAckGetStartLang" + selectedLanguage);
        prefs.putBooleanPref("isLangAckShownOnStart",true);
        functionUtils.openNextScreen(LanguageActivity.this,getIntent());
    }

    /**
     * Checks the radio whose tag equals locale, ignoring case, and unchecks all others; a locale
     * that matches no tag leaves every radio unchecked.
     */
    public final void selectRadio(String locale) {
        for (Object o : radioByTag.entrySet()) {
            Map.Entry e = (Map.Entry) o;
            String tag = (String) e.getKey();
            if (tag.equalsIgnoreCase(locale)) {
                ((RadioButton) e.getValue()).setChecked(true);
            } else {
                ((RadioButton) e.getValue()).setChecked(false);
            }
        }
    }

    /**
     * Any view other than the English option gets the Korean code.
     */
    public final void tagLanguage(View view) {
        int id = view.getId();
        if (id == R.id.idViewLangEng) {
            view.setTag(Language.english.getCode());
        } else {
            view.setTag(Language.korean.getCode());
        }
    }

    public final void setupLanguageOption(View option, int textRes) {
        option.setOnClickListener(v -> onLanguageClicked(v));

        tagLanguage(option);
        ((TextView) option.findViewById(R.id.idTxtLang)).setText(textRes);

        RadioButton radio = option.findViewById(R.id.idRadio);

        // tagLanguage has already run, so the tag read here is a language code and the radio is
        // keyed by it.
        String tag = (String) option.getTag();
        storeRadioButton(radio, option);
        radioByTag.put(tag, radio);

    }

    public final void setupViews() {
        getStartedButton = findViewById(R.id.btnGetStarted);
        getStartedButton.setOnClickListener(v -> onGetStartedClicked(v));
        englishOption = findViewById(R.id.idViewLangEng);
        koreanOption = findViewById(R.id.idViewLangKorean);
        setupLanguageOption(englishOption, R.string.english);
        setupLanguageOption(koreanOption, R.string.korean);
        // Marks the stored locale's radio once both options are registered in radioByTag.
        selectRadio(prefs.getLocale());
    }

    @Override
    public void initViews(View rootView) {
        AppClass.getComponent().inject(this);
        showAdOnStart = false;
        selectedLanguage = prefs.getLocale();
        setupViews();
    }

    public final void storeRadioButton(RadioButton radio, View option) {
        int id = option.getId();
        if (id == R.id.idViewLangEng) {
            option.setTag(Language.english.getCode());
            englishRadio = radio;
        } else if (id == R.id.idViewLangKorean) {
            option.setTag(Language.korean.getCode());
            koreanRadio = radio;
        }
    }
}
