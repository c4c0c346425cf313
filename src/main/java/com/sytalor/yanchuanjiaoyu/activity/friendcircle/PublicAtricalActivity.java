/*
 * Lets the user write a feed post from media picked on an earlier screen, plus up to 200
 * characters of text, and publishes it. initView loads the picked items into a four-column grid
 * and starts uploading them at once. upLoadFiles first fetches storage credentials with request
 * 1106, then passes the file paths to OssUtils. Its progress reports arrive in upLoadCallBack,
 * which writes each remote URL back onto the matching grid item. More images can be added from the
 * gallery, previewed or deleted in CheckPhotoActivity, and reordered by drag; the publish button
 * sends the text and the remote URLs in grid order with request 1100.
 */
package com.sytalor.yanchuanjiaoyu.activity.friendcircle;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Vibrator;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.sytalor.yanchuanjiaoyu.R;
import com.sytalor.yanchuanjiaoyu.adapter.PublicAtricalGridAdapter;
import com.sytalor.yanchuanjiaoyu.base.BaseToolbarActivity;
import com.sytalor.yanchuanjiaoyu.bean.Bean1106;
import com.sytalor.yanchuanjiaoyu.bean.PublishFileBean;
import com.sytalor.yanchuanjiaoyu.callback.AESdecodeCallBack;
import com.sytalor.yanchuanjiaoyu.callback.RecyclerClickListener;
import com.sytalor.yanchuanjiaoyu.util.DialogUtils;
import com.sytalor.yanchuanjiaoyu.util.LogUtil;
import com.sytalor.yanchuanjiaoyu.util.RecyclerItemTouchHelper;
import com.sytalor.yanchuanjiaoyu.util.SDUrl;
import com.sytalor.yanchuanjiaoyu.util.code.BitmapUtils;
import com.sytalor.yanchuanjiaoyu.util.net.MyHttpUtils;
import com.sytalor.yanchuanjiaoyu.util.net.OssUtils;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PublicAtricalActivity extends BaseToolbarActivity {
    /**
     * Request code for the photo preview screen, matched again in onActivityResult.
     */
    private static final int START_CHECKPHOTO = 10;
    @BindView(R.id.et_content)
    EditText etContent;
    @BindView(R.id.gridView)
    RecyclerView gridView;
    /**
     * Media kind of the current post: read from the intent in initView, set to image by
     * publishGallery4Image, and read by formatList, the upload callback and the publish payload.
     */
    private int type;
    private PublicAtricalGridAdapter adapter;
    private ItemTouchHelper itemTouchHelper;
    /**
     * Positions of failed image uploads. onError collects them, and onComplete turns them into
     * removals and one combined message before clearing the list.
     */
    private List<Integer> errorImage = new ArrayList<>();
    private List<LocalMedia> selectList;
    private RecyclerItemTouchHelper touchHelperCallBack;
    /**
     * Holds only the uploader made by the latest upLoadFiles call, so onDestroy can cancel only
     * that one.
     */
    private OssUtils ossUtils;

    /**
     * 图片本地路径-------》网络路径，一一对应
     */
    OssUtils.UpLoadCallBack upLoadCallBack = new OssUtils.UpLoadCallBack() {
        @Override
        public void onSuccess(int posi, String netUrl) {
            LogUtil.e(TAG, "upload result:" + netUrl);
            List<PublishFileBean> data = adapter.getDatas();
            // Positions below the adapter's item count set an item's remote file URL. Higher
            // positions are cover uploads, mapped back by subtracting the count. For example, with
            // one video in the grid, position 0 fills its ossUrl and position 1 fills the coverUrl
            // of item 1 - 1 = 0.
            if (posi < data.size()) {
                data.get(posi).setOssUrl(netUrl);
            } else {
                data.get(posi - data.size()).setCoverUrl(netUrl);
            }
        }

        @Override
        public void onError(int posi) {
            LogUtil.e(TAG, "loadOnError");
            // Closes the progress dialog that upLoadFiles shows once the credentials arrive.
            DialogUtils.dismiss();
            // A failed image only marks its position for removal in onComplete; for any other
            // media type the screen closes, because the post cannot go out without its file.
            if (type == PublishFileBean.TYPE_IMAGE) {
                errorImage.add(posi);
                Toast.makeText(PublicAtricalActivity.this, "第" + (posi + 1) + "张图片上传失败", Toast.LENGTH_SHORT).show();
            } else {
                Toast.makeText(PublicAtricalActivity.this, "视频上传失败，请重新操作", Toast.LENGTH_SHORT).show();
                PublicAtricalActivity.this.finish();
            }
        }

        @Override
        public void onComplete() {
            DialogUtils.dismiss();
            if (errorImage.size() != 0) {
                StringBuffer stringBuffer = new StringBuffer();
                List<PublishFileBean> failed = new ArrayList<>();
                for (int i = 0; i < errorImage.size(); i++) {
                    // Items are gathered first and removed together afterwards, so the recorded
                    // positions still point at the right items while this loop runs.
                    failed.add(adapter.getDatas()
                            .get(errorImage.get(i)));
                    stringBuffer.append((errorImage.get(i) + 1) + "、");
                }
                adapter.getDatas().removeAll(failed);
                if (stringBuffer.length() != 0) {
                    // Drops the trailing separator: failures at positions 0 and 2 build "1、3、",
                    // which is shown as "1、3".
                    stringBuffer.delete(stringBuffer.length() - 1, stringBuffer.length());
                }
                adapter.notifyDataSetChanged();
                Toast.makeText(PublicAtricalActivity.this, "第" + stringBuffer + "张图片上传失败", Toast.LENGTH_SHORT).show();
            }
            // Cleared in every case so the next batch starts with no old positions.
            errorImage.clear();
            LogUtil.e(TAG, "loadOnComplete");
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before the toolbar and ButterKnife look up views, and initView
        // must run before initListener because the listeners go on the adapter that initView
        // creates.
        setContentView(R.layout.activity_public_atrical);
        bindToolbar(R.id.toolbar);
        setToolbar();
        ButterKnife.bind(this);
        initView();
        initListener();
    }

    @Override
    public void setToolbar() {
        enableBackIcon();
        setTitle("发动态");
        setRightText("发布", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sendDynamic();
            }
        });
    }


    private void initView() {
        selectList = getIntent().getParcelableArrayListExtra("selectList");
        // With no type extra the post is treated as images.
        type = getIntent().getIntExtra("type", PublishFileBean.TYPE_IMAGE);
        adapter = new PublicAtricalGridAdapter(this);
        gridView.setLayoutManager(new GridLayoutManager(this, 4));
        gridView.setHasFixedSize(true);
        touchHelperCallBack = new RecyclerItemTouchHelper(adapter);
        itemTouchHelper = new ItemTouchHelper(touchHelperCallBack);
        itemTouchHelper.attachToRecyclerView(gridView);
        gridView.setAdapter(adapter);
        // A video post holds only its picked video, so the grid's add cell is turned off.
        if (type == PublishFileBean.TYPE_VOIDE) {
            adapter.canAdd(false);
        }
        adapter.addAll(formatList(selectList));
        // The adapter and the uploader each get a freshly built list, and the callback writes
        // results onto the adapter's items. The first batch is numbered from grid position 0.
        upLoadFiles(type, formatList(selectList), 0);
    }

    private void initListener() {
        adapter.setOnItemClickListener(new RecyclerClickListener.OnItemClickListener() {
            @Override
            public void onItemClickListener(int posi) {
                Log.i("item " + posi, "clicked");
                // A position equal to the item count is the cell after the last item, which opens
                // the gallery to add more images.
                if (posi == adapter.getDatas().size()) {
                    publishGallery4Image();
                } else {
                    PublishFileBean item = adapter.getDatas().get(posi);
                    // Video items open in an external player; all other items open the photo
                    // preview.
                    if (item.getType() == PublishFileBean.TYPE_VOIDE) {
                        PictureSelector.create(PublicAtricalActivity.this)
                                .externalPictureVideo(item.getFilePath());
                    } else {
                        Intent intent = new Intent(PublicAtricalActivity.this,
                                CheckPhotoActivity.class);
                        Bundle bundle = new Bundle();
                        // The preview receives every item's path plus the tapped index, and its
                        // deletions come back under START_CHECKPHOTO.
                        bundle.putStringArrayList("list", adapter.getStringDatas());
                        intent.putExtras(bundle);
                        intent.putExtra("poi", posi);
                        intent.putExtra("type", CheckPhotoActivity.TYPE_ADD);
                        startActivityForResult(intent, START_CHECKPHOTO);
                    }
                }
            }
        });

        adapter.setOnItemLongClickListener(new RecyclerClickListener.OnItemLongClickListener() {
            @Override
            public void onItemLongClickListener(int posi, RecyclerView.ViewHolder holder) {
                // The add cell cannot be dragged. Any other cell vibrates for 70 ms and starts a
                // drag through the ItemTouchHelper built in initView.
                if (posi != adapter.getDatas().size()) {
                    Vibrator vibrator = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
                    vibrator.vibrate(70);
                    itemTouchHelper.startDrag(holder);
                }
            }
        });
        etContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Text longer than 200 characters is cut back to the first 200, and the cursor
                // moves to the end. setText fires this watcher again, but the length is then 200,
                // so the cut does not repeat.
                if (s.length() > 200) {
                    Toast.makeText(PublicAtricalActivity.this, "最多只能输入200个字符", Toast.LENGTH_SHORT).show();
                    String text = s.toString().substring(0, 200);
                    etContent.setText(text);
                    etContent.setSelection(text.length());
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    private void publishGallery4Image() {
        // Only images can be added after the first load, so type is set to image before the picker
        // opens.
        type = PublishFileBean.TYPE_IMAGE;
        // The limit keeps the grid at nine items: with 3 already shown, up to 6 more can be
        // picked. Compression is on, and formatList stores each image's compressed path.
        PictureSelector.create(PublicAtricalActivity.this)
                .openGallery(PictureMimeType.ofImage()) //全部.PictureMimeType.ofAll()、图片.ofImage()、视频.ofVideo()、音频.ofAudio()
                .maxSelectNum(9 - adapter.getDatas().size())// 最大图片选择数量
                .imageSpanCount(4)// 每行显示个数 int
                .selectionMode(PictureConfig.MULTIPLE)// 多选 or 单选 PictureConfig.MULTIPLE : PictureConfig.SINGLE
                .previewImage(true)// 是否可预览图片 true or false
                .previewVideo(true)// 是否可预览视频 true or false
                .isCamera(true)// 是否显示拍照按钮 true or false
                .enableCrop(false)// 是否裁剪 true or false
                .isGif(true)// 是否显示gif图片 true or false
                .minimumCompressSize(100)// 小于多少kb的图片不压缩
                .compress(true)// 是否压缩 true or false
                .forResult(PictureConfig.CHOOSE_REQUEST);//结果回调onActivityResult code
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK && requestCode == PictureConfig.CHOOSE_REQUEST) {
            // 图片选择结果回调
            List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
            // 例如 LocalMedia 里面返回三种path
            // 1.media.getPath(); 为原图path
            // 2.media.getCutPath();为裁剪后path，需判断media.isCut();切勿直接使用
            // 3.media.getCompressPath();为压缩后path，需判断media.isCompressed();切勿直接使用
            // 如果裁剪并压缩了，已取压缩路径为准，因为是先裁剪后压缩的
            adapter.addAll(formatList(selectList));
            // Uploading starts at the first new item. With 3 items shown and 2 picked, the grid
            // holds 5 and startIndex is 5 - 2 = 3.
            upLoadFiles(type, formatList(selectList), adapter.getDatas().size() - selectList.size());
        }
        // The preview screen returns RESULT_DELETED as its result code, not RESULT_OK.
        // deleteItems holds positions into this list.
        if (resultCode == CheckPhotoActivity.RESULT_DELETED && requestCode == START_CHECKPHOTO) {
            ArrayList<Integer> integerArrayList = data.getIntegerArrayListExtra("deleteItems");
            for (int i = 0; i < integerArrayList.size(); i++) {
                // Each position is looked up in the list as it stands at that step, and the object
                // found there is removed.
                adapter.getDatas().remove(adapter.getDatas()
                        .get(integerArrayList.get(i)));
            }
            adapter.notifyDataSetChanged();
        }

    }

    /**
     * 发布动态
     */
    private void sendDynamic() {
        // This is the adapter's own list, so the removals below also change the grid.
        List<PublishFileBean> datas = adapter.getDatas();
        int befSize = datas.size();
        // Removes each item that never got a remote URL, stepping the index back so the next item
        // is not skipped. Tracing one item without a URL: it is removed, i becomes -1, which
        // equals the new size minus one, and the loop stops.
        for (int i = 0; i < datas.size(); i++) {
            if (TextUtils.isEmpty(datas.get(i).getOssUrl())) {
                datas.remove(i);
                i--;
            }
            if (i == datas.size() - 1) {
                break;
            }
        }
        adapter.notifyDataSetChanged();
        // A post needs text or at least one uploaded file.
        if (datas.size() == 0 && TextUtils.isEmpty(etContent.getText().toString())) {
            Toast.makeText(this, "请输入内容", Toast.LENGTH_SHORT).show();
            return;
        }
        // Failed items were already removed from the grid above, so a second tap publishes the
        // items that remain.
        if (befSize != datas.size()) {//有上传失败的文件
            Toast.makeText(this, "有内容上传失败", Toast.LENGTH_SHORT).show();
            return;
        }
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("content", etContent.getText().toString());
            JSONArray jsonArray = new JSONArray();
            // URLs follow grid order, including any reordering done by drag.
            for (int i = 0; i < datas.size(); i++) {
                jsonArray.put(datas.get(i).getOssUrl());
            }
            jsonObject.put("url", jsonArray);
            // When type is 2, the cover of the first item is sent with the post.
            if (type == 2) {//视频需要传封面
                jsonObject.put("coverUrl", datas.get(0).getCoverUrl());
            }
            jsonObject.put("urlType", type);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Log.i("1100 trans data:", jsonObject.toString());
        // On success the caller gets RESULT_OK and the screen closes. No onError override is given
        // here, so failures go to AESdecodeCallBack's own handling.
        MyHttpUtils.netWork(this, "1100", jsonObject.toString(), new AESdecodeCallBack() {
            @Override
            public void setData(String response) {
                super.setData(response);
                Toast.makeText(PublicAtricalActivity.this, "发布动态成功", Toast.LENGTH_SHORT).show();
                setResult(RESULT_OK);
                PublicAtricalActivity.this.finish();
            }
        });
    }


    /**
     * Uploads one batch in two steps. Request 1106 returns the storage endpoint, temporary access
     * keys, bucket and key prefix, and a new OssUtils is set up with them and startIndex, then
     * given the batch's paths. startIndex is the grid position of the batch's first item.
     */
    private void upLoadFiles(int type, List<PublishFileBean> list, final int startIndex) {
        JSONObject jsonObject = new JSONObject();
        try {
            // The request body always carries type 1, whatever the type parameter is.
            jsonObject.put("type", 1);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        MyHttpUtils.netWork(PublicAtricalActivity.this, "1106", jsonObject.toString(),
                new AESdecodeCallBack() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        super.onError(call, e, id);
                        // If the credential request fails, the whole batch is dropped from the
                        // grid. Walking from the end keeps the lower indexes valid during removal.
                        for (int i = adapter.getDatas().size() - 1; i >= startIndex; i--) {
                            adapter.getDatas().remove(adapter.getDatas().get(i));
                        }
                        adapter.notifyDataSetChanged();
                    }

                    @Override
                    public void setData(String response) {
                        super.setData(response);
                        // The progress dialog shown here is closed by onError or onComplete in
                        // upLoadCallBack.
                        DialogUtils.show(PublicAtricalActivity.this);
                        LogUtil.e(PublicAtricalActivity.this.TAG, "1106response:" + response);
                        Gson gson = new Gson();
                        Bean1106 bean = gson.fromJson(response, Bean1106.class);
                        ossUtils = new OssUtils();
                        Bean1106.DataBean data = bean.getData();
                        ossUtils.init(PublicAtricalActivity.this,
                                data.getEndpoint(),
                                data.getAccessDTO().getAccessKeyID(),
                                data.getAccessDTO().getAccessKeySecret(),
                                data.getAccessDTO().getSecretToken(),
                                data.getBucketName(),
                                data.getKeyPreBulider(),
                                startIndex);

                        // File paths come first; for type 2 the cover paths follow in the same
                        // order, so the cover of list item i sits at list.size() + i. When the
                        // batch is the whole grid, this is the split that onSuccess applies.
                        List<String> paths = new ArrayList<>();
                        for (int i = 0; i < list.size(); i++) {
                            String filePath = list.get(i).getFilePath();
                            paths.add(filePath);
                            Log.i("urls", filePath);
                        }
                        if (type == 2) {//视频需要上传封面
                            for (int i = 0; i < list.size(); i++) {
                                String coverPath = list.get(i).getCoverPath();
                                paths.add(coverPath);
                                Log.i("coverUrl", coverPath);
                            }
                        }
                        ossUtils.progressListener(upLoadCallBack);
                        ossUtils.ossUpload(paths);
                    }
                });
    }


    /**
     * Turns picker results into grid items, tagging each with the current type field rather than a
     * parameter.
     */
    private List<PublishFileBean> formatList(List<LocalMedia> selectList) {
        List<PublishFileBean> datas = new ArrayList<>();
        for (int i = 0; i < selectList.size(); i++) {
            PublishFileBean fileBean = new PublishFileBean();
            LocalMedia media = selectList.get(i);
            fileBean.setType(type);
            if (type == PublishFileBean.TYPE_VOIDE) {//视频
                // For video, a frame is taken from the file and saved as a JPG named by the
                // current time in milliseconds under SDUrl.getPicPath(). The cover path is
                // recorded even if creating or writing that file failed.
                Bitmap bitmap = BitmapUtils.getBitmap4Mp4(media.getPath());
                File file = new File(SDUrl.getPicPath(), System.currentTimeMillis() + ".jpg");
                try {
                    boolean newFile = file.createNewFile();
                    if (newFile) {
                        BitmapUtils.saveBitmapToJPG(bitmap, file);
                    } else {
                        Log.i("cover", "cache file create faild");
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                    Log.i("cover", "save bitmap faild");
                }
                fileBean.setCoverPath(file.getPath());
                fileBean.setFilePath(media.getPath());
            } else {
                // Images keep the picker's compressed path.
                fileBean.setFilePath(media.getCompressPath());
            }
            datas.add(fileBean);
        }
        return datas;
    }

    @Override
    public void onBackPressed() {
        // The default back handling is not called: the screen closes only if the user confirms,
        // and cancel just dismisses the dialog.
        AlertDialog dialog = new AlertDialog.Builder(this)
                .setTitle("提示")
                .setMessage("退出此次编辑？")
                .setPositiveButton("退出", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        PublicAtricalActivity.this.finish();
                    }
                })
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                    }
                })
                .create();
        dialog.show();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels the latest uploader; the field is still null if no credentials response ever
        // arrived.
        if (ossUtils != null) {
            ossUtils.cancle();
        }
    }
}
