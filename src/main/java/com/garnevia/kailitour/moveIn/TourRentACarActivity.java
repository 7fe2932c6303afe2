/*
 * Screen that only shows the activity_tour_rent_car layout; openMe starts it from any Context with
 * an explicit Intent and no extras.
 */
package com.garnevia.kailitour.moveIn;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.garnevia.kailitour.R;
import com.garnevia.kailitour.app.BaseActivity;

/** 
 * 远游租车
 */
public class TourRentACarActivity extends BaseActivity {
    public static void openMe(Context context) {
        Intent intent = new Intent(context, TourRentACarActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tour_rent_car);
    }
}
