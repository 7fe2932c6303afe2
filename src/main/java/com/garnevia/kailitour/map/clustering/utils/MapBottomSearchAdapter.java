/*
 * RecyclerView adapter for the search results shown under the map. Each MapItem is drawn either as
 * a seller row (index 1), with image, score and an optional audio button, or as a site row (index
 * 2), with name, address and distance only. setData installs the list and writes its size into the
 * supplied counter TextView. Taps go to an onItemClickListener and mark the row as selected. The
 * go button starts Baidu route planning from the current location to the item. itemSelect is the
 * shared highlight state, and every change to it triggers a full notifyDataSetChanged so the grey
 * background moves.
 */
package com.garnevia.kailitour.map.clustering.utils;

import android.app.Activity;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.baidu.location.BDLocation;
import com.baidu.navisdk.adapter.BNRoutePlanNode;
import com.bumptech.glide.Glide;
import com.garnevia.kailitour.R;
import com.garnevia.kailitour.map.BaiduNavigationUtil;
import com.garnevia.kailitour.map.TSMapActivity;
import com.garnevia.kailitour.map.clustering.bean.MapInfo;
import com.garnevia.kailitour.map.clustering.bean.MapItem;
import com.garnevia.kailitour.map.clustering.bean.SiteInfo;
import com.garnevia.kailitour.utils.DisplayUtils;
import com.garnevia.kailitour.utils.LocationUtils;
import com.garnevia.kailitour.utils.LogUtil;
import com.garnevia.kailitour.utils.StringUtil;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class MapBottomSearchAdapter extends RecyclerView.Adapter {

    private List<MapItem> items;
    private Activity activity;
    private TextView showText;
    private int clickPosition = -1;
    private onItemClickListener clickListener;
    private DecimalFormat df = new DecimalFormat("#.00");
    /**
     * Position of the highlighted row, -1 for none. Both tap handlers and setItemSelect write it;
     * onBindViewHolder reads it.
     */
    private int itemSelect = -1;

    public MapBottomSearchAdapter(Activity mActivity, TextView showText) {
        activity = mActivity;
        if (mActivity instanceof TSMapActivity) {
            TSMapActivity activity = ((TSMapActivity) mActivity);
        }
        // Counter label that setData fills with the item count.
        this.showText = showText;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating with a null parent means the root's layout_* attributes are not applied; the
        // RecyclerView supplies default layout params instead.
        View view = View.inflate(activity, R.layout.item_map_bottom_search, null);
        MapBottomSearchHolder searchHolder = new MapBottomSearchHolder(view);
        return searchHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        final MapBottomSearchHolder searchHolder = (MapBottomSearchHolder) holder;
        // Holders are recycled, so the 10-character name cap, padding, audio listener and
        // spot-line visibility are reset on every bind before the type branches change them.
        searchHolder.tvItemName.setFilters(new InputFilter[]{new InputFilter.LengthFilter(10)});
        final int px = DisplayUtils.dp2px(activity, 13);
        searchHolder.llItemText.setPadding(px, px, 0, px);
        final MapItem temp = getItem(position);
        // getItem gives null when items is null or holds a null entry. The bind then stops early,
        // and the row keeps whatever a previous bind left, including old listeners.
        if (temp == null) {
            LogUtil.e("item数据返回空");
            return;
        } else {
            searchHolder.iv_audio_play.setOnClickListener(null);
            searchHolder.llSpotLine.setVisibility(View.GONE);
            // Index 1 marks a seller record (MapInfo.Result) and index 2 a SiteInfo record. Any
            // other index gets only the reset state, the highlight and the click listeners below.
            if (temp.getIndex()== 1) {
                MapInfo.Result bean = temp.getSellerInfo();
                searchHolder.ll_score.setVisibility(View.VISIBLE);
                searchHolder.tv_distance_right.setVisibility(View.VISIBLE);
                searchHolder.iv_audio_play.setVisibility(View.VISIBLE);
                searchHolder.iv_image.setVisibility(View.VISIBLE);

                // Types 4 and 6 show the audio button instead of the score. Type 6 also shows the
                // numbered spot-line badge and drops the vertical padding; type 4 tightens the
                // name cap to 7 characters.
                if (bean.getType() == 4 || bean.getType() == 6) {
                    if (bean.getType()==4) {
                        searchHolder.tvItemName.setFilters(new InputFilter[]{new InputFilter.LengthFilter(7)});
                        searchHolder.llSpotLine.setVisibility(View.GONE);
                    }else {
                        searchHolder.llItemText.setPadding(px,0,0,0);
                        searchHolder.llSpotLine.setVisibility(View.VISIBLE);
                    }
                    // The badge is 1-based: position 0 shows 1.
                    searchHolder.tvLineIndex.setText(""+(position+1));
                    searchHolder.iv_audio_play.setVisibility(View.VISIBLE);
                    searchHolder.ll_score.setVisibility(View.GONE);
                    // Audio is offered only when there is commentary text, which overrides the
                    // VISIBLE set just above.
                    if (TextUtils.isEmpty(bean.getSpotCommentary()))
                        searchHolder.iv_audio_play.setVisibility(View.GONE);
                    else
                        searchHolder.iv_audio_play.setVisibility(View.VISIBLE);
                    // Audio status 1 shows the stop icon and any other value shows play, so the
                    // icon follows the bean's status on each rebind.
                    if (bean.getAudioStatus() == 1) {
                        searchHolder.iv_audio_play.setImageResource(R.mipmap.stop);
                    } else {
                        searchHolder.iv_audio_play.setImageResource(R.mipmap.play);
                    }
                    searchHolder.iv_audio_play.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The callback runs before itemSelect changes. The full refresh then
                            // redraws the audio icons and the highlight on every row.
                            if (clickListener != null) {
                                clickListener.onItemAudioClick(position);
                                itemSelect = position;
                                notifyDataSetChanged();
                            }
                        }
                    });
                } else {
                    searchHolder.iv_audio_play.setVisibility(View.GONE);
                    searchHolder.ll_score.setVisibility(View.VISIBLE);
                }

                // Score text is set for every seller row, even types 4 and 6, where ll_score is
                // hidden.
                searchHolder.tv_score.setText(bean.getReviewScore() + "分");

                String name=StringUtil.limitString(bean.getCaption(),7);
                searchHolder.tvItemName.setText(name);
                searchHolder.tvItemContent.setText(StringUtil.limitString(bean.getAddress(),15));
                // Distances above 1000 m switch to whole kilometres by integer division, so 1999 m
                // shows 1公里 while exactly 1000 m still shows 1000m.
                if (temp.getDistance()>1000){
                    int gongli=temp.getDistance()/1000;
                    searchHolder.tv_distance_right.setText(gongli+"公里");
                }else {
                    searchHolder.tv_distance_right.setText(temp.getDistance()+"m");
                }



                // Glide.with(activity) ties the image request to the activity's lifecycle.
                Glide.with(activity).load(bean.getSellerImg()).into(searchHolder.iv_image);
            } else if (temp.getIndex() == 2) {
                // Site rows hide the score, audio and image views, which a recycled seller row may
                // have left visible.
                searchHolder.ll_score.setVisibility(View.GONE);
                searchHolder.iv_audio_play.setVisibility(View.GONE);
                searchHolder.iv_image.setVisibility(View.GONE);
                SiteInfo siteInfo = temp.getSiteInfo();
                searchHolder.tvItemName.setText(StringUtil.limitString(siteInfo.getName(),7));
                if (temp.getDistance()>1000){
                    int gongli=temp.getDistance()/1000;
                    searchHolder.tv_distance_right.setText(gongli+"公里");
                }else {
                    searchHolder.tv_distance_right.setText(temp.getDistance()+"m");
                }
                searchHolder.tvItemContent.setText(StringUtil.limitString(siteInfo.getAddress(),15));
            }
        }
        // Only the row whose position equals itemSelect gets the grey background; all others are
        // reset to white.
        if (position == itemSelect) {
            searchHolder.llItemText.setBackgroundColor(Color.parseColor("#f3f3f3"));
        } else {
            searchHolder.llItemText.setBackgroundColor(Color.parseColor("#ffffff"));
        }
        searchHolder.llItemText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (clickListener != null) {
                    // The listener receives the old selection as preSel before itemSelect is
                    // overwritten, so it can compare the old row with the new one.
                    clickListener.onItemClick(position, itemSelect);
                    itemSelect = position;
                    notifyDataSetChanged();
                }
            }
        });

        searchHolder.ll_item_go.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The item's position is the destination; the start point comes from
                // LocationUtils' last known location.
                startBaiduNavi(temp.getPosition().longitude,temp.getPosition().latitude);
            }
        });

    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the adapter can be attached before setData is called.
        return items != null ? items.size() : 0;
    }

    private MapItem getItem(int position) {
        return items != null ? items.get(position) : null;
    }

    /**
     * Keeps the caller's list reference itself. Passing null empties the adapter but leaves the
     * count label unchanged.
     */
    public void setData(List<MapItem> mapItems) {
        items = mapItems;

        if (mapItems != null) showText.setText(mapItems.size() + "个");

        notifyDataSetChanged();
    }

    /**
     * Non-static inner holder. Its fields are package-private so the $$ViewInjector class in this
     * package can assign them.
     */
    public class MapBottomSearchHolder extends RecyclerView.ViewHolder {
        @InjectView(R.id.tv_item_name)
        TextView tvItemName;
        @InjectView(R.id.tv_item_content)
        TextView tvItemContent;
        @InjectView(R.id.tv_item_go)
        TextView tvItemGo;

        @InjectView(R.id.tv_distance_right)
        TextView tv_distance_right;

        @InjectView(R.id.ll_item_go)
        LinearLayout ll_item_go;
        @InjectView(R.id.ll_item_text)
        LinearLayout llItemText;

        @InjectView(R.id.iv_image)
        ImageView iv_image;

        @InjectView(R.id.iv_audio_play)
        ImageView iv_audio_play;
        @InjectView(R.id.ll_score)
        LinearLayout ll_score;
        @InjectView(R.id.tv_score)
        TextView tv_score;
        @InjectView(R.id.ll_spot_line)
        LinearLayout llSpotLine;
        @InjectView(R.id.tv_line_index)
        TextView tvLineIndex;

        MapBottomSearchHolder(View view) {
            super(view);
            // Fills all twelve @InjectView fields through the generated injector; a missing id
            // throws here, during onCreateViewHolder.
            ButterKnife.inject(this, view);
        }
    }

    public onItemClickListener getClickListener() {
        return clickListener;
    }

    public void setClickListener(onItemClickListener clickListener) {
        this.clickListener = clickListener;
    }

    /**
     * onItemClick gets the tapped position and the prior selection. onItemAudioClick gets the
     * position of a type 4 or 6 row whose audio button was tapped.
     */
    public interface onItemClickListener {
        void onItemClick(int position, int preSel);

        void onItemAudioClick(int position);
    }

    private void startBaiduNavi(double longitude, double latitude) {
        // Nothing is planned when checkPermissions returns false.
        if (BaiduNavigationUtil.getInstance(activity).checkPermissions(activity)) {
            BDLocation location=LocationUtils.getInstance().getLatlng();
            // Both nodes are declared as BD09LL, Baidu's latitude/longitude system, so the item's
            // position is passed as being in that system.
            BNRoutePlanNode sNode = new BNRoutePlanNode(location.getLongitude(),location.getLatitude(), "起点", null, BNRoutePlanNode.CoordinateType.BD09LL);
            BNRoutePlanNode eNode = new BNRoutePlanNode(longitude, latitude, "终点", null, BNRoutePlanNode.CoordinateType.BD09LL);
            BaiduNavigationUtil.getInstance(activity).routePlan(sNode, eNode);
        }
    }

    public void onDestory() {
    }

    public int getItemSelect() {
        return itemSelect;
    }

    /**
     * Lets the host move the highlight without a tap (for example, -1 clears it); every row is
     * redrawn.
     */
    public void setItemSelect(int itemSelect) {
        this.itemSelect = itemSelect;
        notifyDataSetChanged();
    }

    /**
     * Swaps in a fresh empty list instead of clearing the caller's list, and leaves the count
     * label as it was.
     */
    public void clearData() {
        items = new ArrayList<>();
        notifyDataSetChanged();
    }
}
