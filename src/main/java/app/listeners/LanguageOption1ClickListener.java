/*
 * Records index 1 on the owner, paints the English box orange and resets the Hindi box to white,
 * so exactly one box looks selected. The confirm button stores the index later.
 */
package app.listeners;

import android.view.View;

import com.landabex.driver.drivernewapp.Activity.LanguageSelection;
import com.landabex.driver.drivernewapp.R;

/**
 * English option: chooses language 1 and highlights its box. Nothing is stored until confirmed.
 */
public class LanguageOption1ClickListener implements View.OnClickListener {

    public final LanguageSelection owner;

    public LanguageOption1ClickListener(LanguageSelection owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        owner.languageIndex = 1;
        owner.englishLayout.setBackgroundColor(owner.getResources().getColor(R.color.box_orange));
        owner.hindiLayout.setBackgroundColor(owner.getResources().getColor(R.color.white));
    }
}
