/*
 * Shows a spot's opening time, discount policy and HTML description. Its buy button either dials a
 * stored phone number or lets the user pick a ticket and go to the order form. All data arrives as
 * Intent extras written by openMe and read back in initView, so the keys in both methods must stay
 * in step.
 */
package com.garnevia.kailitour.ticket;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.garnevia.kailitour.R;
import com.garnevia.kailitour.app.BaseActivity;
import com.garnevia.kailitour.order.FillTicketOrderActivity;
import com.garnevia.kailitour.utils.Constants;
import com.garnevia.kailitour.utils.SharedPreferenceUtil;
import com.garnevia.kailitour.utils.SystemUtil;

public class TicketDetailDescribeActivity extends BaseActivity {

  @InjectView(R.id.rl_title_left_icon) RelativeLayout rlTitleLeftIcon;
  @InjectView(R.id.tv_title_middle_text) TextView tvTitleMiddleText;
  @InjectView(R.id.tv_open_time) TextView tvOpenTime;
  @InjectView(R.id.tv_preferential_policies) TextView tvPreferentialPolicies;
  @InjectView(R.id.tv_spot_describe) WebView webView;
  @InjectView(R.id.bt_buy) Button btBuy;
  String companyId;
  String[] names;
  double[] prices;
  /**
   * names, prices and pids are parallel arrays: index i of each describes the same ticket.
   */
  int[] pids;

  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_spot_detail_describe);
    ButterKnife.inject(this);
    initView();
  }

  /**
   * Starts the activity with the given text and ticket arrays as extras; the arrays need equal
   * lengths because the buy dialog indexes all three with one position.
   */
  public static void openMe(Context context, String openTime, String preferentialOolicies,
      String spotDescribe, String companyId
      , String[] names, double[] prices, int[] pids) {
    Intent open = new Intent(context, TicketDetailDescribeActivity.class);
    open.putExtra("openTime", openTime);
    open.putExtra("preferentialOolicies", preferentialOolicies);
    open.putExtra("spotDescribe", spotDescribe);
    open.putExtra("companyId", companyId);
    open.putExtra("names", names);
    open.putExtra("prices", prices);
    open.putExtra("pids", pids);

    context.startActivity(open);
  }

  @OnClick({ R.id.rl_title_left_icon, R.id.bt_buy }) public void onViewClicked(View view) {
    switch (view.getId()) {
      case R.id.rl_title_left_icon:
        finish();
        break;
      case R.id.bt_buy:
        show();
        break;
    }
  }

  private void show() {
    // When Constants.isImitationData is set, the buy button calls the number saved under phone
    // instead of offering tickets.
    if (Constants.isImitationData) {
      //拨打电话
      String phone = SharedPreferenceUtil.getString(TicketDetailDescribeActivity.this,
          "phone", "");
      SystemUtil.phoneTo(TicketDetailDescribeActivity.this, phone);
    } else {
      // Lists the ticket names; picking row 1 of Adult, Child passes names[1], prices[1] and
      // pids[1] together. companyId goes through Integer.valueOf, so it must be a decimal integer
      // string or the tap throws NumberFormatException.
      AlertDialog dialog = new android.support.v7.app.AlertDialog.Builder(
          TicketDetailDescribeActivity.this).setItems(names,
          new DialogInterface.OnClickListener() {
            @Override public void onClick(DialogInterface dialog, int which) {
              FillTicketOrderActivity.opneMe(TicketDetailDescribeActivity.this,
                  names[which],
                  prices[which],
                  pids[which],
                  Integer.valueOf(companyId)

              );
            }
          }).create();
      dialog.show();
    }
  }

  private void initView() {
    tvTitleMiddleText.setText("景点介绍");
    Intent intent = getIntent();
    String openTime = intent.getStringExtra("openTime");
    String preferentialOolicies = intent.getStringExtra("preferentialOolicies");
    String spotDescribe = intent.getStringExtra("spotDescribe");
    companyId = intent.getStringExtra("companyId");
    names = intent.getStringArrayExtra("names");
    prices = intent.getDoubleArrayExtra("prices");
    pids = intent.getIntArrayExtra("pids");

    tvOpenTime.setText(openTime);
    tvPreferentialPolicies.setText(preferentialOolicies);
    webView.getSettings().setDefaultTextEncodingName("UTF -8");
    // The description is an HTML string, not a URL, so it is loaded as data with no base URL, and
    // relative links in it have nothing to resolve against.
    webView.loadDataWithBaseURL(null, spotDescribe, "text/html", "UTF-8", null);
  }
}
