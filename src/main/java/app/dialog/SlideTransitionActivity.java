/*
 * Activity base that picks slide animations from its lifecycle: a fresh create slides in from the
 * left, and each later start, or the first start after a restored create, slides in from the
 * right.
 */
package app.dialog;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.landabex.driver.drivernewapp.R;

public class SlideTransitionActivity extends AppCompatActivity
{
    public int createState = 0;

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        createState = 1;
        if (savedInstanceState == null)
        {
            overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_left);
        }
        else
        {
            createState = 2;
        }
    }

    @Override
    public void onStart()
    {
        super.onStart();
        // createState is 1 only on the first start after a fresh create, so that start plays no
        // transition and bumping to 2 makes later restarts animate.
        if (createState > 1)
        {
            overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_right);
        }
        else if (createState == 1)
        {
            createState += 1;
        }
    }
}
