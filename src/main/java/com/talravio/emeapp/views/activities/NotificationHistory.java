/*
 * Shows the user's notifications in a vertical list, fetched once when the screen is created.
 * onCreate sets the layout, binds the three view fields, builds the list and its adapter, then
 * starts the request only if a data connection exists. The request posts a user_id and, on a 2000
 * status, passes only the active entries to the adapter. Tapping an entry with a non-empty tag
 * forwards its tag, minitag, value and gender to RedirectionUtils. Both click listeners go through
 * static helpers that call the private instance methods.
 */
package com.talravio.emeapp.views.activities;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.volley.VolleyError;
import com.talravio.emeapp.Adapters.LogHelper;
import com.talravio.emeapp.Adapters.NotificationAdapter;
import com.talravio.emeapp.Listners.ServerListner;
import com.talravio.emeapp.R;
import com.talravio.emeapp.Utils.EndPoints;
import com.talravio.emeapp.Utils.Helper;
import com.talravio.emeapp.Utils.RedirectionUtils;
import com.talravio.emeapp.Utils.Utils;
import com.talravio.emeapp.models.NotificationModel;
import com.talravio.emeapp.networking.ServerConnection;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class NotificationHistory extends AppCompatActivity {
    /**
     * Label passed to LogHelper when the response is logged.
     */
    private String tag = "NotificationHistory";
    @BindView(R.id.not_list)
    public RecyclerView not_list;
    @BindView(R.id.progress)
    public ProgressBar progress;
    @BindView(R.id.page_back)
    public FrameLayout page_back;
    /**
     * Created in initRecycler and shared with the request callback, which replaces its data.
     */
    private NotificationAdapter adapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must precede the bind call, which searches this layout for not_list, progress and
        // page_back.
        setContentView(R.layout.activity_main2);
        ButterKnife.bind(this, getWindow().getDecorView());
        // Runs before initView so the adapter exists before the request's callback can call
        // setData.
        initRecycler();
        initView();
        // Back click goes through the static helper into onBackClicked, which calls onBackPressed.
        page_back.setOnClickListener(v -> handleBackClick(this, v));
    }

    private void initView() {
        // Without a data connection, no request is sent, the list stays empty and a toast is shown
        // instead.
        if (Helper.isDataConnected(getApplicationContext())) {
            getData();
        } else {
            Helper.showNoInternetToast(getApplicationContext());
        }
    }

    private void initRecycler() {
        not_list.setLayoutManager(new LinearLayoutManager(getApplicationContext(), RecyclerView.VERTICAL, false));
        // The list's size depends on how many notifications arrive.
        not_list.setHasFixedSize(false);
        not_list.setItemAnimator(new DefaultItemAnimator());
        // Each tapped entry goes through handleNotificationClick to openNotificationPage.
        adapter = new NotificationAdapter(getApplicationContext(), bean -> handleNotificationClick(this, bean));
        not_list.setAdapter(adapter);
    }

    private void getData() {
        // Shown here and hidden in both callbacks, so it stays visible only while the request is
        // pending.
        progress.setVisibility(View.VISIBLE);
        HashMap<String, String> params = new HashMap<>();
        // A logged-in user sends their id; otherwise the literal "0" is sent as user_id.
        if (Utils.isUserLogedIn(getApplicationContext())) {
            params.put("user_id", String.valueOf(Utils.getUserDataModel(getApplicationContext()).getId()));
        } else {
            params.put("user_id", "0");
        }
        // The empty third argument is passed to ServerConnection as-is; the callbacks below handle
        // the two outcomes.
        ServerConnection.requestServerWithPost(EndPoints.NOTIFICATION, params, "", new ServerListner() {
            @Override
            public void OnSuccessListner(String data) {
                LogHelper.logMessage("getData  >>   ", data, tag);
                // Hidden before parsing, so a JSONException still leaves no spinner.
                progress.setVisibility(View.GONE);
                try {
                    JSONObject jsonObject = new JSONObject(data);
                    // The status is read with a plain JSONObject first; Gson parses the full model
                    // only when it equals 2000. Any other status leaves the list unchanged.
                    if (jsonObject.getInt("status") == 2000) {
                        NotificationModel model = Helper.getGsonObject().fromJson(data, NotificationModel.class);
                        ArrayList<NotificationModel.NotListBean> list = new ArrayList<>();
                        // When the server list is empty, setData is not called and the adapter
                        // keeps its current items.
                        if (!model.getNot_list().isEmpty()) {
                            for (NotificationModel.NotListBean bean : model.getNot_list()) {
                                // Inactive entries are dropped. For example, three entries of
                                // which one is inactive give the adapter two items.
                                if (bean.isIs_active()) {
                                    list.add(bean);
                                }
                            }

                            adapter.setData(list);
                        }
                    }
                } catch (JSONException e) {
                    // A malformed body or a missing status key ends here, so nothing is shown and
                    // no toast appears.
                    e.printStackTrace();
                }
            }

            // On a failed request the progress bar is hidden and the user is told.
            @Override
            public void onErrorListner(VolleyError error) {
                progress.setVisibility(View.GONE);
                Toast.makeText(getApplicationContext(), "Unable to load notifications", Toast.LENGTH_SHORT).show();
            }
        });
    }

    private void onBackClicked(View view) {
        // Plays the same as the system back action.
        onBackPressed();
    }

    private void openNotificationPage(NotificationModel.NotListBean bean) {
        // Only an entry with a tag leads to a page.
        if (bean.getTag() != null) {
            if (!bean.getTag().equalsIgnoreCase("")) {
                // Sends this activity with the entry's tag, minitag, value and gender to
                // RedirectionUtils, which chooses the page.
                RedirectionUtils.takeToPerticularPage(this, bean.getTag(), bean.getMinitag(), bean.getValue(),
                        bean.getGender());
            }
        }
    }

    // Entry points used by the listener classes created in onCreate and initRecycler.
    public static void handleNotificationClick(NotificationHistory history, NotificationModel.NotListBean bean) {
        // Static wrapper so the lambda in initRecycler can reach the private openNotificationPage.
        history.openNotificationPage(bean);
    }

    public static void handleBackClick(NotificationHistory history, View view) {
        // Static wrapper used by the page_back listener set in onCreate.
        history.onBackClicked(view);
    }

}
