/*
 * Loads every image path from MediaStore once in onCreate and shows them in a GridView through an
 * inline adapter. selected holds the paths tapped during this visit, and onItemClick toggles them
 * against the cap. 完成 copies them as ImageItem entries into the shared Bimp.tempSelectBitmapHB
 * before finishing, while leaving by the back icon discards them.
 */
package com.garnevia.kailitour.mine;

import android.database.Cursor;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.garnevia.kailitour.R;
import com.garnevia.kailitour.app.BaseActivity;
import com.garnevia.kailitour.bean.ImageItem;
import com.garnevia.kailitour.utils.Bimp;
import com.garnevia.kailitour.utils.UIUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 相册: the device's pictures in a grid. Tapping a picture selects or unselects it, and 完成 appends
 * the selection to Bimp.tempSelectBitmapHB, which the review screen shows when it resumes.
 */
public class AlbumActivity extends BaseActivity implements AdapterView.OnItemClickListener, View.OnClickListener {

    /** The review screen's grid holds four pictures. */
    private static final int MAX = 4;

    /**
     * Both lists hold file paths, and selection is matched by string equality. If the same path
     * appeared twice in paths, both cells would select and unselect together.
     */
    private final List<String> paths = new ArrayList<>();
    private final List<String> selected = new ArrayList<>();
    private BaseAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_album);
        ((TextView) findViewById(R.id.tv_title_middle_text)).setText("相册");
        findViewById(R.id.rl_title_left_icon).setOnClickListener(mFinishOnClickListener);
        TextView tvDone = (TextView) findViewById(R.id.tv_title_right);
        tvDone.setText("完成");
        tvDone.setOnClickListener(this);
        // Runs before the adapter exists, so the grid shows the full list from its first layout.
        loadPaths();
        // Each cell is 110 dp tall, converted to pixels for this screen's density.
        final int size = UIUtils.dip2px(this, 110);
        adapter = new BaseAdapter() {
            @Override
            public int getCount() {
                return paths.size();
            }

            @Override
            public Object getItem(int position) {
                return paths.get(position);
            }

            @Override
            public long getItemId(int position) {
                return position;
            }

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                ImageView iv = (ImageView) convertView;
                if (iv == null) {
                    iv = new ImageView(AlbumActivity.this);
                    iv.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, size));
                    iv.setScaleType(ImageView.ScaleType.CENTER_CROP);
                }
                String path = paths.get(position);
                // Selected pictures are dimmed.
                iv.setAlpha(selected.contains(path) ? 0.4f : 1f);
                Glide.with(AlbumActivity.this).load(new File(path)).centerCrop().into(iv);
                return iv;
            }
        };
        GridView gridView = (GridView) findViewById(R.id.gridview);
        gridView.setAdapter(adapter);
        gridView.setOnItemClickListener(this);
    }

    /**
     * Newest first. Without the storage permission the grid stays empty.
     */
    private void loadPaths() {
        Cursor cursor = null;
        try {
            cursor = getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                    new String[]{MediaStore.Images.Media.DATA}, null, null,
                    MediaStore.Images.Media.DATE_ADDED + " DESC");
            // query may return null, which leaves paths empty.
            while (cursor != null && cursor.moveToNext()) {
                paths.add(cursor.getString(0));
            }
        } catch (SecurityException e) {
            showToast("请检查读取相册的权限");
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        String path = paths.get(position);
        if (selected.contains(path)) {
            selected.remove(path);
        } else if (Bimp.tempSelectBitmapHB.size() + selected.size() >= MAX) {
            showToast("最多选择" + MAX + "张图片");
            return;
        } else {
            selected.add(path);
        }
        // Redraws the grid so the tapped cell's dimming matches selected.
        adapter.notifyDataSetChanged();
    }

    /**
     * 完成
     */
    @Override
    public void onClick(View v) {
        // Appends in the order the pictures were picked, after any pictures already held. selected
        // is not cleared, because the activity finishes right after.
        for (String path : selected) {
            ImageItem item = new ImageItem();
            item.imagePath = path;
            Bimp.tempSelectBitmapHB.add(item);
        }
        setResult(RESULT_OK);
        finish();
    }
}
