/*
 * Records index 2 on the owner, paints the Hindi box orange and resets the English box to white,
 * so exactly one box looks selected. The confirm button stores the index later.
 */
package app.listeners;

import android.view.View;

import com.landabex.driver.drivernewapp.Activity.LanguageSelection;
import com.landabex.driver.drivernewapp.R;

/**
 * Hindi option: chooses language 2 and highlights its box. Nothing is stored until confirmed.
 */
public class LanguageOption2ClickListener implements View.OnClickListener {

    public final LanguageSelection owner;

    public LanguageOption2ClickListener(LanguageSelection owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        owner.languageIndex = 2;
        owner.hindiLayout.setBackgroundColor(owner.getResources().getColor(R.color.box_orange));
        owner.englishLayout.setBackgroundColor(owner.getResources().getColor(R.color.white));
    }
}
