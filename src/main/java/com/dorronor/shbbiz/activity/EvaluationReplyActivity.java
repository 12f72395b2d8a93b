/*
 * Shows one customer review with its nickname, avatar, star rating, text, time and photos, and
 * lets the user send a reply unless the screen was opened only to view it. initView reads the
 * review id and the viewComment flag from the intent, switches the screen between read-only and
 * reply mode, and starts requestData to load the details. Tapping confirm sends the trimmed reply
 * through requestReply, using the comment_id last set by the detail response. On success it posts
 * an EventBus event and closes the screen. Tapping a photo opens LookImageActivity at that photo.
 */
package com.dorronor.shbbiz.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.biz.httputils.HttpRequestUtil;
import com.biz.httputils.listener.HttpRequestCallback;
import com.biz.httputils.mode.BizResponse;
import com.biz.httputils.mode.Data;
import com.biz.httputils.mode.Member;
import com.dorronor.shbbiz.R;
import com.dorronor.shbbiz.adapter.PhotoAdapter;
import com.dorronor.shbbiz.model.RefreshEvent;
import com.dorronor.shbbiz.utils.ProgressDialogUtil;
import com.dorronor.shbbiz.utils.ToastUtil;
import com.dorronor.shbbiz.utils.Utils;
import com.dorronor.shbbiz.widget.GridViewForScrollView;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

public class EvaluationReplyActivity extends BaseActivity {

    @BindView(R.id.iv_head)
    ImageView ivHead;
    @BindView(R.id.tv_mobile)
    TextView tvMobile;
    @BindView(R.id.rb_star)
    RatingBar rbStar;
    @BindView(R.id.tv_eva_content)
    TextView tvEvaContent;
    @BindView(R.id.gv_photo)
    GridViewForScrollView gvPhoto;
    @BindView(R.id.tv_eva_time)
    TextView tvEvaTime;
    @BindView(R.id.et_reply_content)
    EditText etReplyContent;
    @BindView(R.id.bt_confirm)
    Button btConfirm;
    @BindView(com.xiaodd.waimaibiz.R.id.title_name)
    TextView titleName;
    @BindView(R.id.tv_tip)
    TextView tvTip;

    private PhotoAdapter photoAdapter;
    private String comment_id;
    private boolean viewComment; //是否查看 评论

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activit_evaluation_reply);
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        //进入页面时隐藏键盘
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        photoAdapter = new PhotoAdapter(this);//图片adapter
        gvPhoto.setAdapter(photoAdapter);
        // A tap passes the whole photo list plus the tapped index as "page", so the viewer can
        // page through every photo starting at the one chosen.
        gvPhoto.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                //查看图片
                ArrayList<String> pics = photoAdapter.getDatas();
                Intent intent = new Intent(EvaluationReplyActivity.this, LookImageActivity.class);
                Bundle bundle = new Bundle();
                bundle.putStringArrayList("pics", pics);
                intent.putExtras(bundle);
                intent.putExtra("page", position);
                startActivity(intent);
                overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
            }
        });

        Intent intent = getIntent();
        String id = intent.getStringExtra("comment_id");
        viewComment = intent.getBooleanExtra("viewComment", false);
        // In view mode the confirm button and tip are hidden and the reply box is disabled, which
        // makes the screen read-only. The stored reply is filled in once the details arrive.
        titleName.setText(viewComment ? R.string.查看评论 : R.string.评价回复);
        btConfirm.setVisibility(viewComment ? View.GONE : View.VISIBLE);
        tvTip.setVisibility(viewComment ? View.GONE : View.VISIBLE);
        etReplyContent.setEnabled(!viewComment);

        // Loads details for the id from the intent. The reply uses this id until the response
        // gives comment_id.
        comment_id = id;
        requestData("biz/waimai/comment/detail", id);
    }

    public void requestData(String url, String id) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("comment_id", id);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        String str = jsonObject.toString();
        ProgressDialogUtil.showProgressDialog(this);
        HttpRequestUtil.httpRequest(url, str, new HttpRequestCallback() {
            @Override
            public void onSuccess(BizResponse result) {
                // The dialog is dismissed before the response is read, so it is already closed if
                // reading the response fails later.
                ProgressDialogUtil.dismiss();
                Data data = result.data;
                Member member = data.member;
                // Kept for requestReply.
                comment_id = data.comment_id;
                tvMobile.setText(member.nickname);//昵称
                Utils.setImg(EvaluationReplyActivity.this, ivHead, member.face + "");//头像
                // data.score must be a numeric string, because Float.parseFloat throws
                // NumberFormatException otherwise.
                rbStar.setRating(Float.parseFloat(data.score));//点数
                tvEvaContent.setText(data.content);
                String time = Utils.convertDate(data.dateline, "yyyy-MM-dd HH:mm");
                tvEvaTime.setText(time);
                // After the adapter's data is replaced, notifyDataSetChanged is needed for the
                // grid to redraw with the new photos.
                photoAdapter.setDatas(data.photo_list);
                photoAdapter.notifyDataSetChanged();

                // The stored reply is shown only in view mode. In reply mode the box stays empty
                // for new input.
                if (viewComment) {
                    etReplyContent.setText(data.reply);
                }
            }

            @Override
            public void onFailure(int code, String message) {
                // On failure the fields stay empty, and comment_id keeps the id from the intent.
                ProgressDialogUtil.dismiss();
            }

            @Override
            public void goLogin() {
                Utils.goLogin(EvaluationReplyActivity.this);
            }
        });
    }

    public void requestReply(String url, String id, String cont) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("comment_id", id);
            jsonObject.put("reply", cont);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        String str = jsonObject.toString();
        ProgressDialogUtil.showProgressDialog(this);
        HttpRequestUtil.httpRequest(url, str, new HttpRequestCallback() {
            @Override
            public void onSuccess(BizResponse result) {
                ProgressDialogUtil.dismiss();
                //发事件通知，刷新 数据
                EventBus.getDefault().post(new RefreshEvent("eva_ok"));
                ToastUtil.show(EvaluationReplyActivity.this, getString(R.string.回复成功));
                finish();
            }

            @Override
            public void onFailure(int code, String message) {
                // Only the dialog closes, and the typed reply stays in the box so the user can try
                // again.
                ProgressDialogUtil.dismiss();
            }

            @Override
            public void goLogin() {
                Utils.goLogin(EvaluationReplyActivity.this);
            }
        });
    }

    @OnClick({com.xiaodd.waimaibiz.R.id.title_back, R.id.bt_confirm})
    public void onClick(View view) {
        switch (view.getId()) {
            case com.xiaodd.waimaibiz.R.id.title_back:
                finish();
                break;
            case R.id.bt_confirm://回复 确定
                // The text is trimmed so that a reply made only of spaces counts as empty and is
                // rejected with a toast.
                String content = etReplyContent.getText().toString().trim();
                if (TextUtils.isEmpty(content)) {
                    ToastUtil.show(EvaluationReplyActivity.this, getString(R.string.请输入回复内容));
                    return;
                }
                // comment_id holds the response's value if the details loaded, and otherwise the
                // id from the intent.
                requestReply("biz/waimai/comment/reply", comment_id, content);
                break;
        }
    }
}
