/*
 * An activity with no behaviour of its own beyond BaseActivity.
 */
package com.garnevia.kailitour.order;

import com.garnevia.kailitour.app.BaseActivity;

public class SelectDateActivity extends BaseActivity {

}
