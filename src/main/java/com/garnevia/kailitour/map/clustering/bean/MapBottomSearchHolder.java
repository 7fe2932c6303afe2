/*
 * Binds one map search result to a bottom row and handles its actions. The constructor injects the
 * views and creates the audio player. init then resets shared view state and fills the row from
 * seller info (index 1) or site info (index 2), wiring the audio, media and navigation clicks.
 * playAudio moves the shared player through start, pause and resume and mirrors the result in the
 * play icons; the optional listener runs first whenever an audio button is tapped. onDestory stops
 * playback.
 */
package com.garnevia.kailitour.map.clustering.bean;

import android.app.Activity;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.baidu.location.BDLocation;
import com.baidu.navisdk.adapter.BNRoutePlanNode;
import com.bumptech.glide.Glide;
import com.garnevia.kailitour.R;
import com.garnevia.kailitour.activitys.WebViewActivity;
import com.garnevia.kailitour.activitys.WholeSceneActivity;
import com.garnevia.kailitour.map.BaiduNavigationUtil;
import com.garnevia.kailitour.map.OnlineAudioPlay;
import com.garnevia.kailitour.utils.Constants;
import com.garnevia.kailitour.utils.DisplayUtils;
import com.garnevia.kailitour.utils.LocationUtils;
import com.garnevia.kailitour.utils.LogUtil;
import com.garnevia.kailitour.utils.StringUtil;
import com.garnevia.kailitour.utils.ToastUtils;

public class MapBottomSearchHolder {

    @InjectView(R.id.ll_item_text)
    LinearLayout llItemText;
    @InjectView(R.id.ll_item_go)
    LinearLayout ll_item_go;
    @InjectView(R.id.tv_item_name)
    TextView tvItemName;
    @InjectView(R.id.tv_item_content)
    TextView tvItemContent;
    @InjectView(R.id.tv_item_go)
    TextView tvItemGo;
    @InjectView(R.id.tv_distance_right)
    TextView tv_distance_right;
    @InjectView(R.id.iv_image)
    ImageView iv_image;
    @InjectView(R.id.iv_audio_play)
    ImageView iv_audio_play;
    @InjectView(R.id.iv_video_play)
    ImageView iv_video_play;
    @InjectView(R.id.iv_720_play)
    ImageView iv_720_play;
    @InjectView(R.id.tv_Scenic_info)
    TextView tv_Scenic_info;
    @InjectView(R.id.tvScenicTitle)
    TextView tvScenicTitle;
    @InjectView(R.id.llOperation)
    LinearLayout llOperation;
    @InjectView(R.id.iv_audio_play1)
    ImageView iv_audio_play1;
    @InjectView(R.id.ll_score)
    LinearLayout ll_score;
    @InjectView(R.id.tv_score)
    TextView tv_score;
    @InjectView(R.id.ll_spot_line)
    LinearLayout llSpotLine;

    private MapItem mapItem;
    private Activity context;
    /**
     * Seller info for index-1 items. It is only reassigned on index 1, so it keeps an earlier
     * value otherwise, and the normal playAudio path reads its commentary and writes its audio
     * status.
     */
    private MapInfo.Result bean;
    private SiteInfo siteInfo;
    /**
     * One player per holder, created in the constructor and shared by every audio, media and
     * navigation click, so each of them can stop the same playback.
     */
    private OnlineAudioPlay onlineAudioPlay;

    /**
     * Injection has to happen before init, because init touches every injected view field.
     */
    public MapBottomSearchHolder(View view, MapItem mapItem, Activity activity) {
        this.mapItem = mapItem;
        this.context = activity;
        ButterKnife.inject(this, view);
        onlineAudioPlay=new OnlineAudioPlay();
    }

    /**
     * Can run again on the same views, for example after setMapItem, so it first clears the click
     * listeners, hides the spot line, restores the padding and the 10-character name limit, and
     * only then applies the item-specific state.
     */
    public void init() {
        // With isImitationData set, any playback is stopped and the main audio icon is put back to
        // its play image before the row is rebound.
        if (Constants.isImitationData) {
            if (onlineAudioPlay != null) {
                onlineAudioPlay.stop();
            }
            iv_audio_play.setImageResource(R.mipmap.play);
        }

        iv_audio_play.setOnClickListener(null);
        llSpotLine.setVisibility(View.GONE);
        llItemText.setOnClickListener(null);
        // Gives 13dp on the left, top and bottom and none on the right; the type 6 case later
        // zeroes the top and bottom.
        int px= DisplayUtils.dp2px(context,13);
        llItemText.setPadding(px,px,0,px);
        // TextView applies its filters in setText too, so this caps the shown name at 10
        // characters; type 4 tightens it to 7.
        tvItemName.setFilters(new InputFilter[]{new InputFilter.LengthFilter(10)});
        if (mapItem.getIndex() == 1) {
            bean = mapItem.getSellerInfo();
            ll_score.setVisibility(View.VISIBLE);
            tv_distance_right.setVisibility(View.VISIBLE);
            iv_audio_play.setVisibility(View.VISIBLE);
            iv_image.setVisibility(View.VISIBLE);
            // Types 4 and 6 get a clickable audio button and hide the score; every other type
            // hides the audio button and shows the score.
            if (bean.getType() == 4 || bean.getType() == 6) {
                if (bean.getType() == 4) {
                    tvItemName.setFilters(new InputFilter[]{new InputFilter.LengthFilter(7)});
                    llSpotLine.setVisibility(View.GONE);
                }else {
                    llSpotLine.setVisibility(View.VISIBLE);
                    llItemText.setPadding(px,0,0,0);
                }
                iv_audio_play.setVisibility(View.VISIBLE);
                ll_score.setVisibility(View.GONE);
                iv_audio_play.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (inHolderAudioClickUpdateAdapterListener != null) {
                            inHolderAudioClickUpdateAdapterListener.inHolderAudioClickUpdateAdapter();
                        }
                        playAudio();
                    }
                });

            } else {
                iv_audio_play.setVisibility(View.GONE);
                ll_score.setVisibility(View.VISIBLE);
            }

            // This runs after the type branch, so it decides the final visibility: an empty
            // commentary hides the audio button and a non-empty one shows it, whatever the type.
            if(TextUtils.isEmpty(bean.getSpotCommentary())){
                iv_audio_play.setVisibility(View.GONE);
            }else {
                iv_audio_play.setVisibility(View.VISIBLE);
            }
            tv_score.setText(bean.getReviewScore()+"分");
            tvItemName.setText(StringUtil.limitString(bean.getCaption(),7));
            tvItemContent.setText(StringUtil.limitString(bean.getAddress(),15));
            Glide.with(context).load(bean.getSellerImg()).into(iv_image);
            // Above 1000 m the distance is shown in whole kilometres by integer division: 2500
            // shows as 2公里 and 1999 as 1公里, while exactly 1000 stays 1000m.
            if (mapItem.getDistance() > 1000) {
                int gongli = mapItem.getDistance() / 1000;
                tv_distance_right.setText(gongli + "公里");
            } else {
                tv_distance_right.setText(mapItem.getDistance() + "m");
            }
            llItemText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    String url = null;
                    // Only types 1 to 3 build a link. Type 2 appends the id with & and the others
                    // with ?, so for type 1 with url u and id 5 the result is
                    // u?id=5&longitude=…&latitude=…, using the current location.
                    if (bean.getType() <= 3&&bean.getType()!=0) {
                        url = bean.getUrl() + (bean.getType() == 2 ? "&" : "?") + "id=" + bean.getId()
                                + "&longitude=" + LocationUtils.getInstance().getLon() + "&latitude=" + LocationUtils.getInstance().getLat();
                    }
                    if(!TextUtils.isEmpty(url)){
                    }
                }
            });
        }else if (mapItem.getIndex() == 2) {
            // Site items never show the score or image. The media row with its text appears only
            // when isImitationData is set and the site type is spot; otherwise it is hidden.
            ll_score.setVisibility(View.GONE);
            iv_image.setVisibility(View.GONE);
            siteInfo = mapItem.getSiteInfo();
            if (Constants.isImitationData&&siteInfo.getType().equals("spot")) {
                llOperation.setVisibility(View.VISIBLE);
                tvScenicTitle.setVisibility(View.VISIBLE);
                tv_Scenic_info.setVisibility(View.VISIBLE);
                tv_Scenic_info.setText(siteInfo.getName() + "景点是位于" + siteInfo.getAddress() + "，风景优美。");
                // Same order as the seller audio button: the listener runs first, then playAudio,
                // which in this mode toggles the iv_audio_play1 icon.
                iv_audio_play1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (inHolderAudioClickUpdateAdapterListener != null) {
                            inHolderAudioClickUpdateAdapterListener.inHolderAudioClickUpdateAdapter();
                        }
                        playAudio();
                    }
                });
                // Both media buttons stop any playback before opening another screen, so audio
                // does not keep running behind it.
                iv_720_play.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (onlineAudioPlay != null) {
                            onlineAudioPlay.stop();
                        }
                        WebViewActivity.toMe(context,"https://720yun.com/vr/7ac27mrv9tr","720全景");
                    }
                });
                iv_video_play.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (onlineAudioPlay != null) {
                            onlineAudioPlay.stop();
                        }
                        WholeSceneActivity.toMe(context,"https://video.example/scenic/common-api/common/preview?file_id=611235f9eb7dc05ee9ab26ba","视频介绍");
                    }
                });
            }else {
                llOperation.setVisibility(View.GONE);
                tvScenicTitle.setVisibility(View.GONE);
                tv_Scenic_info.setVisibility(View.GONE);
            }
            tvItemName.setText(StringUtil.limitString(siteInfo.getName(),7));
            if (mapItem.getDistance() > 1000) {
                int gongli = mapItem.getDistance() / 1000;
                tv_distance_right.setText(gongli + "公里");
            } else {
                tv_distance_right.setText(mapItem.getDistance() + "m");
            }
            tvItemContent.setText(StringUtil.limitString(siteInfo.getAddress(),15));
        }


        // Navigation runs from the current location to the item position. Audio is stopped even
        // when the permission check in startBaiduNavi fails.
        ll_item_go.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startBaiduNavi(mapItem.getPosition().longitude,mapItem.getPosition().latitude);
                if (onlineAudioPlay != null) {
                    onlineAudioPlay.stop();
                }
            }
        });
    }

    /**
     * Does nothing unless the permission check passes. Both route nodes use BD09LL, so the
     * location held by LocationUtils and the item position are treated as that coordinate system.
     */
    private void startBaiduNavi(double longitude,double latitude) {
        if(BaiduNavigationUtil.getInstance(context).checkPermissions(context)){
            BDLocation location= LocationUtils.getInstance().getLatlng();
            BNRoutePlanNode sNode = new BNRoutePlanNode(location.getLongitude(),location.getLatitude(), "起点", null, BNRoutePlanNode.CoordinateType.BD09LL);
            BNRoutePlanNode eNode =new BNRoutePlanNode(longitude, latitude, "终点", null, BNRoutePlanNode.CoordinateType.BD09LL);
            BaiduNavigationUtil.getInstance(context).routePlan(sNode,eNode);
        }
    }

    /**
     * Stops the holder's player; nothing else is released here.
     */
    public void onDestory(){
        if(onlineAudioPlay != null){
            onlineAudioPlay.stop();
        }
    }

    // Play status codes: 2 stopped, 3 playing, 1 paused, 5 preparing
    public void playAudio() {
        // Each call advances one step: stopped starts, playing pauses, paused resumes, and
        // preparing only shows a toast. This branch plays a fixed url and updates iv_audio_play1
        // rather than the main icon.
        if (Constants.isImitationData) {
            int playStatus = onlineAudioPlay.getPlayStatus();
            	if (playStatus == onlineAudioPlay.Stop) {
            	String url = "https://audio.example/" + "/jk/common-api/common/preview?file_id=625e1501c4c5b61e94288897";
                boolean isSucess = onlineAudioPlay.start(url);
                if (!isSucess) {
                    iv_audio_play1.setImageResource(R.mipmap.play);
                    ToastUtils.showToast(context, "播放失败");
                } else {
                    iv_audio_play1.setImageResource(R.mipmap.stop);
                }
            } else if (playStatus == onlineAudioPlay.Playing) {
                onlineAudioPlay.pause();
                iv_audio_play1.setImageResource(R.mipmap.play);
            } else if (playStatus == onlineAudioPlay.Pause) {
                onlineAudioPlay.play();
                iv_audio_play1.setImageResource(R.mipmap.stop);
            } else if (playStatus == onlineAudioPlay.prepareIng) {
                ToastUtils.showToast(context, "缓冲音频中！");
            }
        } else {
            // The normal path relies on bean, which only index-1 items set. When there is no
            // commentary it shows a toast and does nothing else.
            if (onlineAudioPlay == null || TextUtils.isEmpty(bean.getSpotCommentary())){
                ToastUtils.showToast(context, "播放失败");
                return;
            }
            int playStatus = onlineAudioPlay.getPlayStatus();
            	if(playStatus == onlineAudioPlay.Stop){
                LogUtil.e("音频地址"+bean.getSpotCommentary());
                // A failed start leaves the icon on play and records status 4 on the bean. A
                // successful start records 1, pause records 2 and resume records 1, so the bean
                // holds the last state the player reached.
                boolean isSucess = onlineAudioPlay.start(bean.getSpotCommentary());
                if (!isSucess) {
                    iv_audio_play.setImageResource(R.mipmap.play);
                    ToastUtils.showToast(context, "播放失败");
                    bean.setAudioStatus(4);
                } else {
                    iv_audio_play.setImageResource(R.mipmap.stop);
                    bean.setAudioStatus(1);
                }
            } else if (playStatus == onlineAudioPlay.Playing) {
                onlineAudioPlay.pause();
                iv_audio_play.setImageResource(R.mipmap.play);
                bean.setAudioStatus(2);
            } else if (playStatus == onlineAudioPlay.Pause) {
                onlineAudioPlay.play();
                iv_audio_play.setImageResource(R.mipmap.stop);
                bean.setAudioStatus(1);
            } else if (playStatus == onlineAudioPlay.prepareIng) {
                ToastUtils.showToast(context, "缓冲音频中！");
            }
        }
    }

    public MapItem getMapItem() {
        return mapItem;
    }

    /**
     * Only replaces the item; the views change on the next init.
     */
    public void setMapItem(MapItem mapItem) {
        this.mapItem = mapItem;
    }

    /**
     * Callback run by the audio buttons just before playAudio. It may be left null, in which case
     * the buttons skip it.
     */
    public interface IInHolderAudioClickUpdateAdapterListener{
        void inHolderAudioClickUpdateAdapter();
    }

    private IInHolderAudioClickUpdateAdapterListener inHolderAudioClickUpdateAdapterListener;

    public IInHolderAudioClickUpdateAdapterListener getInHolderAudioClickUpdateAdapterListener() {
        return inHolderAudioClickUpdateAdapterListener;
    }

    public void setInHolderAudioClickUpdateAdapterListener(IInHolderAudioClickUpdateAdapterListener inHolderAudioClickUpdateAdapterListener) {
        this.inHolderAudioClickUpdateAdapterListener = inHolderAudioClickUpdateAdapterListener;
    }
}
