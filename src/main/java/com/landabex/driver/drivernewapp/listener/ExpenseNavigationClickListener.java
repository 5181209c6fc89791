/*
 * Click handler for the expenses tile of HomePage: each tap starts ExpensiveMaster from the held
 * page, which serves as the intent's context and as the caller of startActivity.
 */
package com.landabex.driver.drivernewapp.listener;

import android.content.Intent;
import android.view.View;

import com.landabex.driver.drivernewapp.Activity.ExpensiveMaster;
import com.landabex.driver.drivernewapp.Activity.HomePage;

/**
 * Expenses tile of HomePage: opens the expense list.
 */
public class ExpenseNavigationClickListener implements View.OnClickListener {

    public final HomePage page;

    public ExpenseNavigationClickListener(HomePage page) {
        this.page = page;
    }

    @Override
    public void onClick(View view) {
        page.startActivity(new Intent(page, ExpensiveMaster.class));
    }
}
