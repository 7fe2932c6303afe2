/*
 * Lets a user rate an order, write a comment and attach up to four photos, then sends it all to
 * the server. Photos fill slots one at a time: a click on a visible empty slot opens a camera or
 * album choice through ImageSelectUtil, whose onSuccess stores the local path, marks the slot
 * filled and reveals the next slot; a long click on a filled slot offers to clear it. The radio
 * group sets the score. On submit, stored paths are uploaded first through UploadUtil, and the
 * returned URLs go to the comment API with the content, score and account fields; success closes
 * the screen.
 */
package com.garnevia.kailitour.activitys;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;
import butterknife.OnLongClick;

import com.garnevia.kailitour.R;
import com.garnevia.kailitour.app.BaseActivity;
import com.garnevia.kailitour.bean.SubmitCommentResponse;
import com.garnevia.kailitour.data.Api;
import com.garnevia.kailitour.data.net.RxService;
import com.garnevia.kailitour.utils.Constants;
import com.garnevia.kailitour.utils.ImageSelectUtil;
import com.garnevia.kailitour.utils.LogUtil;
import com.garnevia.kailitour.utils.SharedPreferenceUtil;
import com.garnevia.kailitour.utils.UIUtils;
import com.garnevia.kailitour.utils.UploadUtil;
import com.garnevia.kailitour.utils.Utils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class SubmitCommentActivity extends BaseActivity implements RadioGroup.OnCheckedChangeListener,ImageSelectUtil
        .Callback{
    @InjectView(R.id.rg) RadioGroup radioGroup;
    @InjectView(R.id.et) EditText editText;
    @InjectView(R.id.tv_score) TextView scoreView;

    @InjectView(R.id.iv_1) ImageView imageView1;
    @InjectView(R.id.iv_2) ImageView imageView2;
    @InjectView(R.id.iv_3) ImageView imageView3;
    @InjectView(R.id.iv_4) ImageView imageView4;
    /**
     * Slot views in index order, built in onCreate after injection so that index i matches
     * hasURLs[i] and pathes[i].
     */
    ImageView[] imageViews;

    ImageSelectUtil util;
    /**
     * Slot that the next picked image goes into; set when a slot click opens the chooser and read
     * in onSuccess.
     */
    int position=0;
    /**
     * Per-slot flag that becomes true once an image is shown in that slot; a filled slot ignores
     * clicks and answers only long clicks.
     */
    boolean[] hasURLs=new boolean[]{false,false,false,false};
    /**
     * Local file path for each slot; a null or empty entry means no image, and submit skips it.
     */
    String[] pathes=new String[4];
    String orderId;

    /**
     * Starts this screen for the given order; the id is read back in onCreate and sent as orderId.
     */
    public static void toMe(Context context,String orderId){
        Intent intent=new Intent(context,SubmitCommentActivity.class);
        intent.putExtra("orderId",orderId);
        context.startActivity(intent);
    }


    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_submit_comment);
        setTitle("评价");
        // Injection has to come before the listener setup and the imageViews array below, because
        // both use the bound fields.
        ButterKnife.inject(this);
        util=new ImageSelectUtil(this,this);
        radioGroup.setOnCheckedChangeListener(this);
        orderId=getIntent().getStringExtra("orderId");
        imageViews=new ImageView[]{imageView1,imageView2,imageView3,imageView4};
    }
    /**
     * Current score, starting at 5.0, the value of the last radio option; it is sent as text such
     * as "5.0".
     */
    float socre=5.0f;


    @OnClick({R.id.iv_1,R.id.iv_2,R.id.iv_3,R.id.iv_4,R.id.tv_submit}) public void onClick(View view) {
        switch (view.getId()){
            case R.id.iv_1:
                // A slot that already holds an image ignores clicks and can only be cleared by a
                // long click.
                if(hasURLs[0]){

                    return;
                }
                // Only a visible slot opens the chooser. position is set here, before any pick can
                // finish, because the picked image arrives later in onSuccess.
                if(imageView1.getVisibility()==View.VISIBLE){
                    showSelectDialog();
                    position=0;
                }
                break;
            case R.id.iv_2:
                if(hasURLs[1]){
                    return;
                }
                if(imageView2.getVisibility()==View.VISIBLE){
                    showSelectDialog();
                    position=1;
                }

                break;
            case R.id.iv_3:
                if(hasURLs[2]){
                    return;
                }
                if(imageView3.getVisibility()==View.VISIBLE){
                    showSelectDialog();
                    position=2;
                }
                break;
            case R.id.iv_4:
                if(hasURLs[3]){
                    return;
                }
                if(imageView4.getVisibility()==View.VISIBLE){
                    showSelectDialog();
                    position=3;
                }
                break;
            case R.id.tv_submit:
                submit();
                break;
        }
    }

    private void submit() {
        final String content=editText.getText().toString().trim();
        if(TextUtils.isEmpty(content)){
            Toast.makeText(this,"请输入评价内容",Toast.LENGTH_SHORT).show();
            return;
        }
        // Gathers the non-empty paths in slot order and skips the gaps left by cleared slots; for
        // example, slots 0 and 2 filled give two paths.
        final List<String> paths=new ArrayList<>();
        for(int i=0;i<pathes.length;i++){
            if(!TextUtils.isEmpty(pathes[i])){
                paths.add(pathes[i]);
            }
        }
        // With no photos the comment is sent at once with null URLs, without the upload step.
        if(paths.size()==0){
            submitData(content,""+socre,null);
            return;
        }


        UIUtils.showProgressDialog(this,"数据提交中...");
        UploadUtil.uploadImages(this, paths, new UploadUtil.Callback() {
            @Override public void onSuccess(List<String> list) {
                // A list shorter than the paths means some uploads failed, so the submit stops and
                // no partial photo set is sent; the user has to try again.
                if(list.size()!=paths.size()){
                    Toast.makeText(SubmitCommentActivity.this,"有图片上传失败，请重新尝试上传",Toast.LENGTH_SHORT).show();
                    UIUtils.closeProgressDialog();
                }else{
                    // The URLs are copied into an array in the order they were returned, for the
                    // API call.
                    String[] strs=new String[list.size()];
                    for(int i=0;i<list.size();i++){
                        strs[i]=list.get(i);
                    }
                    submitData(content,""+socre,strs);
                }
            }

            @Override public void onFail() {
                Toast.makeText(SubmitCommentActivity.this,"图片上传失败，请重新尝试",Toast.LENGTH_SHORT).show();
                UIUtils.closeProgressDialog();
            }
        });
    }

    /**
     * The request runs on the io scheduler and the result comes back on the main thread, where the
     * toasts and finish run. The progress dialog closes on completion or on error. A successful
     * response shows a toast and closes the screen; any other response shows the server's message.
     */
    private void submitData(String content,String score,String[] urls) {
        RxService.createApi(Api.class)
                .submitCommentContent(getCommentParams(content,score),urls)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<SubmitCommentResponse>() {
                    @Override public void onCompleted() {
                        UIUtils.closeProgressDialog();
                    }

                    @Override public void onError(Throwable e) {
                        UIUtils.closeProgressDialog();
                    }

                    @Override public void onNext(SubmitCommentResponse response) {
                        if(response==null){
                            Toast.makeText(SubmitCommentActivity.this,"数据出错",Toast.LENGTH_SHORT).show();
                        }else if(response.isSuccessful()){
                            Toast.makeText(SubmitCommentActivity.this,"提交评价成功",Toast.LENGTH_SHORT).show();
                            finish();
                        }else{
                            Toast.makeText(SubmitCommentActivity.this,response.getMessage(),Toast.LENGTH_SHORT).show();
                        }
                    }
                });
    }

    /**
     * The stored phone is used as both username and vipId, and sign is computed from the account
     * and that phone; if no phone is stored, an empty string goes in.
     */
    private Map<String, String> getCommentParams(String content, String score) {
        String username=SharedPreferenceUtil.getString(getBaseContext(), "phone", "");
        Map<String,String> map=new HashMap<String,String>(10);
        map.put("appkeys", "YOUR_APP_KEY");
        map.put("account",Constants.account);
        map.put("sign",Utils.sign(Constants.account,username));
        map.put("username",username);

        map.put("orderId",orderId);
        map.put("vipId",username);
        map.put("content",content);
        map.put("Score",score);
        return map;
    }


    /**
     * Long clicks are always consumed by returning true, so a long press never also fires a click;
     * only filled slots open the delete dialog.
     */
    @OnLongClick({R.id.iv_1,R.id.iv_2,R.id.iv_3,R.id.iv_4}) public boolean onLongClick(View view) {
            if (view != null)
                switch (view.getId()){
                    case R.id.iv_1:
                        if(hasURLs[0]){
                            showDeleteDialog(0);
                        }
                        break;
                    case R.id.iv_2:
                        if(hasURLs[1]){
                            showDeleteDialog(1);
                        }
                break;
                    case R.id.iv_3:
                        if(hasURLs[2]){
                            showDeleteDialog(2);
                        }
                        break;
                    case R.id.iv_4:
                        if(hasURLs[3]){
                            showDeleteDialog(3);
                        }
                        break;
            }
        return true;

    }
    AlertDialog deleteDialog;

    private void showDeleteDialog(final int position) {
        deleteDialog = new AlertDialog.Builder(this).setMessage("确定删除该图片吗？")
                .setNeutralButton("是", new DialogInterface.OnClickListener() {
                    @Override public void onClick(DialogInterface now, int i) {
                        Toast.makeText(SubmitCommentActivity.this,"确认删除第"+(position+1)+"个么？",Toast.LENGTH_SHORT).show();
                        // Clearing a slot resets its path, flag and placeholder image but leaves
                        // it visible, so it can be filled again by a click; the other slots are
                        // untouched.
                        pathes[position]="";
                        hasURLs[position]=false;
                        imageViews[position].setImageResource(R.mipmap.icon_add_pic);
                        imageViews[position].setScaleType(ImageView.ScaleType.FIT_CENTER);
                    }
                })
                .setNegativeButton("否", new DialogInterface.OnClickListener() {
                    @Override public void onClick(DialogInterface dialog, int which) {
                        deleteDialog.dismiss();

                    }
                }).create();
        deleteDialog.show();
    }

    AlertDialog dialog;

    private void showSelectDialog() {
        // The chooser is built once and reused; whatever the user picks goes to the current
        // position.
        if (dialog == null) {
            dialog = new AlertDialog.Builder(this).setItems(new CharSequence[]{"拍照", "相册"},
                    new DialogInterface.OnClickListener() {
                        @Override public void onClick(DialogInterface dialog, int which) {
                            if (which == 0) {
                                // Index 0 is the camera entry and 1 the album entry, matching the
                                // order of the items above.
                                util.getImageByCamera(false);

                            } else {
                                util.getImageFromAlbum(false);
                            }
                        }
                    })
                    .setCancelable(true)
                    .create();
        }
        dialog.show();
    }

    @Override protected void onActivityResult(int requestCode,int resultCode,Intent data){
        super.onActivityResult(requestCode,resultCode,data);
        // Both this result and the permission result are passed on, so ImageSelectUtil can finish
        // the camera, album or permission step and then call onSuccess.
        util.onActivityResult(requestCode,resultCode,data);
    }

    @Override public void onRequestPermissionsResult(int requestCode,@NonNull String[] permissions,@NonNull int[] grantResults){
        super.onRequestPermissionsResult(requestCode,permissions,grantResults);
        util.onRequestPermissionsResult(requestCode,permissions,grantResults);
    }

    /**
     * resIds and scores run in parallel: the radio id at index i maps to the score label at index
     * i, so rb_4 gives "4.5".
     */
    int[] resIds=new int[]{R.id.rb_1,R.id.rb_2,R.id.rb_3,R.id.rb_4,R.id.rb_5};
    String[] scores=new String[]{"2.0","3.0","4.0","4.5","5.0"};

    @Override public void onCheckedChanged(RadioGroup radioGroup,int checkedId){
        // A checked id that is not in resIds falls back to index 4, the 5.0 score.
        int idx=4;
        for(int i=0;i<5;i++) {
            if (checkedId==resIds[i]) {
                idx=i;
                break;
            }
        }
        switch (idx){
            case 0:
                socre=2f;
            break;
            case 1:
                socre=3f;
                break;
            case 2:
                socre=4f;
                break;
            case 3:
                socre=4.5f;
                break;
            case 4:
                socre=5.0f;
                break;
            default:
                socre=idx+1.0f;
        }
        // The label comes from scores, which stays in step with the float set in the switch; index
        // 3 shows 4.5 and sets 4.5f.
        scoreView.setText(scores[idx]+"分");
    }

    /**
     * The image goes into the slot at position, the one last clicked, and is shown from the local
     * file path. Filling slot i reveals slot i+1, up to index 3, which has no next slot.
     */
    @Override public void onSuccess(String path){
        LogUtil.d("-------path:"+path);
        UIUtils.showImage(this, "file://" + path, imageViews[position]);
        imageViews[position].setScaleType(ImageView.ScaleType.CENTER_CROP);
        hasURLs[position]=true;
        pathes[position]=path;
        if(position<3){
            imageViews[position+1].setImageResource(R.mipmap.icon_add_pic);
            imageViews[position+1].setVisibility(View.VISIBLE);
        }
    }

    /**
     * A failed pick changes nothing, so the slot stays empty and can be clicked again.
     */
    @Override public void onFail(){

    }




}
