/*
 * Language picker screen. It highlights the stored choice and passes clicks on the English row,
 * the Hindi row and the confirm button to listener objects, each given this activity.
 */
package com.landabex.driver.drivernewapp.Activity;

import android.os.Bundle;
import android.widget.Button;
import android.widget.LinearLayout;

import com.landabex.driver.drivernewapp.R;
import app.dialog.SlideTransitionActivity;
import app.listeners.LanguageConfirmListener;
import app.listeners.LanguageOption1ClickListener;
import app.listeners.LanguageOption2ClickListener;
import app.util.SessionManager;

public class LanguageSelection extends SlideTransitionActivity {

    public Button selectLanguageButton;
    public LinearLayout hindiLayout;
    public LinearLayout englishLayout;

    public int languageIndex = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.language_selection_layout);

        selectLanguageButton = (Button) findViewById(R.id.btn_select_language);
        englishLayout = (LinearLayout) findViewById(R.id.lnt_english);
        hindiLayout = (LinearLayout) findViewById(R.id.lnt_hindi);

        // Stored language 1 highlights English and 2 highlights Hindi. Any other value, such as 0
        // before a choice is made, leaves both rows white.
        if (SessionManager.getLanguage() == 1) {
            englishLayout.setBackgroundColor(getResources().getColor(R.color.box_orange));
            hindiLayout.setBackgroundColor(getResources().getColor(R.color.white));
        } else if (SessionManager.getLanguage() == 2) {
            hindiLayout.setBackgroundColor(getResources().getColor(R.color.box_orange));
            englishLayout.setBackgroundColor(getResources().getColor(R.color.white));
        } else {
            englishLayout.setBackgroundColor(getResources().getColor(R.color.white));
            hindiLayout.setBackgroundColor(getResources().getColor(R.color.white));
        }
        englishLayout.setOnClickListener(new LanguageOption1ClickListener(this));

        hindiLayout.setOnClickListener(new LanguageOption2ClickListener(this));

        selectLanguageButton.setOnClickListener(new LanguageConfirmListener(this));


    }
}
