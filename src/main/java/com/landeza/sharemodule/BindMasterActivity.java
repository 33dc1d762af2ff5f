/*
 * Screen for entering a master id by hand. The back control finishes the screen, and the submit
 * button sends the field's text to bindMaster. bindMaster rejects an empty string and otherwise
 * enqueues the bindMaster request. BindMasterCallback then reports the result and closes this
 * screen when the bind succeeds.
 */
package com.landeza.sharemodule;

import android.os.Bundle;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.google.android.material.textfield.TextInputEditText;
import com.landeza.sharemodule.c.ApiClient;

import okhttp3.ResponseBody;

import retrofit2.Call;

public class BindMasterActivity extends AppCompatActivity {
    private LinearLayout topBarBack;//返回键
    /**
     * BindClickListener reads this field directly from the same package.
     */
    TextInputEditText inputEdit;
    private Button commitButton;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bind_master);
        initViews();
    }

    private void initViews() {
        topBarBack = findViewById(R.id.bind_master_topbar_back);
        inputEdit = findViewById(R.id.bind_master_input);
        commitButton = findViewById(R.id.bind_master_commit);

        //退出键
        topBarBack.setOnClickListener(new FinishClickListener(this));

        //绑定 师傅
        commitButton.setOnClickListener(new BindClickListener(this));
    }

    /*
    绑定 师傅
     */
    void bindMaster(String masterId) {
        // Only an empty string is rejected, so whitespace-only input is sent, because
        // BindClickListener does not trim the text the way BindCodeClickListener does.
        if (masterId.length() == 0) {
            Toast.makeText(this, "不能输入为空", Toast.LENGTH_SHORT).show();
            return;
        }
        Call<ResponseBody> call = ApiClient.getApiService().bindMaster(masterId);
        DebugLog.log("Bind Mater URL 为" + call.request().url().toString());
        call.enqueue(new BindMasterCallback(this));
    }
}
