/*
 * Runs a chat screen with a question-answering robot service and keeps the whole conversation as
 * JSON in preferences under "history". initData restores that history, or fetches a welcome
 * message when there is none. Typed text goes through send, which stores the user's message and
 * calls chat to ask the service. Replies are appended and the full list is posted on EventBus,
 * where onEventMainThread swaps in a new adapter and scrolls to the end. A broadcast receiver
 * tracks network availability and a robot-ready action, and the send button calls send only when
 * both hold.
 */
package com.fenbetor.gad.jlrsapp.ui.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.dorleren.baseandroiddevlibrary.activity.BaseTitleBarActivity;
import com.dorleren.baseandroiddevlibrary.utils.PrefUtil;
import com.dorleren.baseandroiddevlibrary.utils.ToastUtils;
import com.fenbetor.gad.jlrsapp.R;
import com.fenbetor.gad.jlrsapp.api.NetWorkApi;
import com.fenbetor.gad.jlrsapp.api.ResultCallback;
import com.fenbetor.gad.jlrsapp.api.bean.Result;
import com.fenbetor.gad.jlrsapp.model.CustomerModel;
import com.fenbetor.gad.jlrsapp.ui.adapter.CustomerAdapter;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CustomerServiceActivity extends BaseTitleBarActivity {

    private static final String ANS_DEFAULT = "ANS_DEFAULT";

    @BindView(R.id.recyclerview_customer)
    RecyclerView recyclerView;

    @BindView(R.id.et_send_msg)
    EditText etSendMsg;

    @BindView(R.id.btn_send)
    Button btnSend;

    //当前聊天内容
    private List<CustomerModel> mDatas = new ArrayList<>();
    /**
     * Recreated whenever the list changes instead of being notified in place; each new instance is
     * set on the RecyclerView.
     */
    private CustomerAdapter customerAdapter;
    /**
     * Set true once the robot-ready broadcast arrives and never set back to false while the
     * activity lives.
     */
    private boolean isCustomerServiceCanUse = false;
    /**
     * True only when the last receiver call saw an available network and the robot was ready;
     * onclick uses it to allow sending.
     */
    private boolean isCanSendMessage = false;
    /**
     * Network availability from the last broadcast; onclick uses it only to choose which toast to
     * show.
     */
    private boolean isNetworkCanUse = false;
    private NetworkChangeReceiver networkChangeReceiver;

    @Override
    protected int setLayoutResouceId() {
        return R.layout.activity_customer_service;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        ButterKnife.bind(this);
        initTitleBar();
        setTitleBarLeftBack();
        setTitleBarText("智能机器人");
        // Lets onEventMainThread receive the conversation list posted after replies and the
        // welcome; onDestroy unregisters it.
        EventBus.getDefault().register(this);
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("android.net.conn.CONNECTIVITY_CHANGE");    //监视网络状态的action
        intentFilter.addAction("com.fenbetor.action.APPWIDGET_UPDATE");      //监视智能机器人状态的action
        networkChangeReceiver = new NetworkChangeReceiver();
        // The robot-ready action this receiver listens for is sent by initData and welcome;
        // onDestroy unregisters it.
        registerReceiver(networkChangeReceiver, intentFilter);
        // 第一步初始化RecycleView
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        customerAdapter = new CustomerAdapter(this, this, mDatas);
        recyclerView.setAdapter(customerAdapter);

    }

    @Override
    protected void initData() {
        //获取本地存储的聊天记录
        String history = PrefUtil.getString("history");
        if (!TextUtils.isEmpty(history)) {
            Gson gson = new Gson();
            // The stored JSON is the full list written by send, chat and welcome, so it
            // deserializes straight back into CustomerModel items.
            List<CustomerModel> list = gson.fromJson(history, new TypeToken<List<CustomerModel>>() {
            }.getType());
            mDatas.addAll(list);
        }
        // With restored history the robot is declared ready at once by sending the ready action to
        // this activity's own receiver. An empty history waits for welcome, which sends the same
        // broadcast only after a successful reply.
        if (mDatas != null && mDatas.size() > 0) {
            customerAdapter = new CustomerAdapter(this, this, mDatas);
            customerAdapter.notifyDataSetChanged();
            recyclerView.setAdapter(customerAdapter);
            recyclerView.scrollToPosition(mDatas.size() - 1);
            //通知智能机器人已可使用
            sendBroadcast(new Intent("com.fenbetor.action.APPWIDGET_UPDATE"));
        } else {
            welcome();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(List<CustomerModel> datas) {
        //获取eventbus消息,实现对话功能
        mDatas = datas;
        // The posted list replaces mDatas, so later send and chat calls append to that list; a new
        // adapter is built each time.
        customerAdapter = new CustomerAdapter(this, this, datas);
        customerAdapter.notifyDataSetChanged();
        recyclerView.setAdapter(customerAdapter);
        if (mDatas != null && mDatas.size() > 0) {
            recyclerView.scrollToPosition(mDatas.size() - 1);
        }
    }

    //发送客户的信息
    public void send(String sendInfo) {
        // The user's message is appended, shown and persisted before the request, so it stays in
        // history even if the service call fails.
        CustomerModel send = new CustomerModel();
        send.setContent(sendInfo);
        send.setChatTime(new Date());
        send.setType(CustomerModel.Type.TYPE_SEND);
        mDatas.add(send);
        customerAdapter = new CustomerAdapter(this, this, mDatas);
        customerAdapter.notifyDataSetChanged();
        recyclerView.setAdapter(customerAdapter);
        recyclerView.scrollToPosition(mDatas.size() - 1);
        //存本地
        PrefUtil.saveString("history", new Gson().toJson(mDatas));
        // The input is cleared right away; the request uses the sendInfo argument, not the field.
        etSendMsg.setText("");
        //请求聊天接口
        chat(sendInfo);
    }

    //问答
    public void chat(final String sendMsg) {
        // The request starts on a new thread. The reply is added and onError runs on the UI thread.
        new Thread() {
            @Override
            public void run() {
                super.run();
                NetWorkApi.getRobot(sendMsg, new ResultCallback() {

                    @Override
                    public void onSuccess(Result result) {
                        try {
                            JSONObject resultBody = result.resultBody;
                            final CustomerModel robotMsg = new CustomerModel();
                            // For the "ANS_DEFAULT" template, up to three optional parts are read
                            // in order, and later ones overwrite earlier ones. A business block
                            // replaces the plain text with its own text and a link. A non-empty
                            // predicts list sets hasChild to "1" with the suggestion texts.
                            if ("ANS_DEFAULT".equals(resultBody.getString("template"))) {
                                if (resultBody.has("text") && !resultBody.isNull("text")) {
                                    String text = resultBody.getString("text");
                                    robotMsg.setContent(text);
                                    robotMsg.setHasChild("0");
                                }
                                if (resultBody.has("business") && !resultBody.isNull("business")) {
                                    String businessStr = resultBody.getString("business");
                                    // business arrives as a string holding JSON, so it is parsed
                                    // again; a missing text or externalLink throws JSONException
                                    // and the reply is dropped.
                                    JSONObject business = new JSONObject(businessStr);
                                    String businessText = business.getString("text");
                                    String serviceUrl = business.getString("externalLink");
                                    robotMsg.setContent(businessText);
                                    robotMsg.setServiceUrl(serviceUrl);
                                    robotMsg.setHasTitle(true);
                                    robotMsg.setHasChild("0");
                                }
                                if (resultBody.has("predicts") && !resultBody.isNull("predicts")) {
                                    List<String> clickList = new ArrayList<>();
                                    String predicts = resultBody.getString("predicts");
                                    JSONArray jsonArray = new JSONArray(predicts);
                                    for (int i = 0; i < jsonArray.length(); i++) {
                                        JSONObject jsonObject = jsonArray.getJSONObject(i);
                                        String text = jsonObject.getString("text");
                                        // Entries whose text is the literal string "null" are
                                        // skipped; if every entry is skipped, hasChild falls back
                                        // to "0".
                                        if(!"null".equals(text)) {
                                            clickList.add(text);
                                        }
                                    }
                                    if (clickList.size() > 0) {
                                        robotMsg.setOnClickList(clickList);
                                        robotMsg.setHasChild("1");
                                    } else {
                                        robotMsg.setHasChild("0");
                                    }

                                }
                            } else {
                                // Any other template must carry a text field; the literal "null"
                                // is replaced by a fixed message asking the user to choose manual
                                // service.
                                String text = resultBody.getString("text");
                                if ("null".equals(text)) {
                                    robotMsg.setContent("您的疑问暂时无法找到对应项，请选择人工服务咨询！");
                                } else {
                                    robotMsg.setContent(text);
                                }
                                robotMsg.setHasChild("0");
                            }
                            robotMsg.setChatTime(new Date());
                            //类型
                            robotMsg.setType(CustomerModel.Type.TYPE_RECEIVE);
                            // The list is changed and saved on the UI thread, and the EventBus
                            // post delivers it to onEventMainThread to refresh the screen.
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    mDatas.add(robotMsg);

                                    //存本地
                                    PrefUtil.saveString("history", new Gson().toJson(mDatas));
                                    EventBus.getDefault().post(mDatas);
                                }
                            });

                        } catch (JSONException e) {
                            // A malformed reply is only logged: no message is added and no toast
                            // is shown.
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(final Exception e) {
                        // runOnUiThread keeps the toast on the main thread whatever thread the
                        // callback runs on.
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                ToastUtils.showShortToast(e.getMessage());
                            }
                        });
                    }

                });
            }
        }.start();
    }

    //欢迎界面
    public void welcome() {
        new Thread() {
            @Override
            public void run() {
                super.run();
                NetWorkApi.getRobotWelcome(new ResultCallback() {
                    @Override
                    public void onSuccess(Result result) {
                        try {
                            JSONObject resultBody = result.resultBody;
                            CustomerModel robotMsg = new CustomerModel();
                            //当做集合添加
                            mDatas = new ArrayList<>();
                            List<String> welcomeTextList = new ArrayList<>();
                            String welcomeText = resultBody.getString("welcomeText");
                            String textLink = resultBody.getString("textLink");
                            // textLink is a string holding a JSON array; each element's text
                            // becomes one entry of the welcome suggestion list.
                            JSONArray textLinkArr = new JSONArray(textLink);
                            for (int i = 0; i < textLinkArr.length(); i++) {
                                JSONObject Obj = textLinkArr.getJSONObject(i);
                                String text = Obj.getString("text");
                                welcomeTextList.add(text);
                            }
                            robotMsg.setContent(welcomeText);
                            robotMsg.setWelcomeText(welcomeTextList);
                            robotMsg.setHasWelcome(true);
                            robotMsg.setHasChild("0");
                            robotMsg.setChatTime(new Date());
                            //类型
                            robotMsg.setType(CustomerModel.Type.TYPE_RECEIVE);
                            mDatas.add(robotMsg);
                            //存本地
                            PrefUtil.saveString("history", new Gson().toJson(mDatas));
                            // After this post, the ready broadcast sets isCustomerServiceCanUse in
                            // the receiver, which is what first enables sending in a new
                            // conversation.
                            EventBus.getDefault().post(mDatas);
                            //通知智能机器人已可使用
                            sendBroadcast(new Intent("com.fenbetor.action.APPWIDGET_UPDATE"));
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }


                    }

                    @Override
                    public void onError(final Exception e) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                ToastUtils.showShortToast(e.getMessage());
                            }
                        });
                    }
                });
            }
        }.start();
    }

    @OnClick({R.id.btn_send})
    public void onclick(View view) {
        // Checks run in order: empty input, then the combined ready flag, then robot not ready
        // with a network available. For example, a network that is up with no ready broadcast yet
        // asks the user to reopen the robot, while no network falls through to the connect-network
        // message.
        if (view.getId() == R.id.btn_send) {
            String inputSend = etSendMsg.getText().toString();
            if (TextUtils.isEmpty(inputSend)) {
                ToastUtils.showShortToast("发送内容不能为空");
            } else if (isCanSendMessage) {
                send(inputSend);
            } else if (!isCustomerServiceCanUse && isNetworkCanUse) {
                ToastUtils.showShortToast("请重新打开智能机器人");
            } else {
                ToastUtils.showShortToast("请连接网络后发送消息");
            }
        }
    }

    /**
     * Recomputes the flags on every connectivity or robot-ready broadcast, reading the current
     * active network rather than the intent's extras. Any ready action marks the robot usable from
     * then on.
     */
    class NetworkChangeReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE);
            // A null result means no active network and is treated as unavailable.
            NetworkInfo info = connectivityManager.getActiveNetworkInfo();
            //判断智能机器人和网络的状态
            if (intent.getAction().equals("com.fenbetor.action.APPWIDGET_UPDATE")) {
                isCustomerServiceCanUse = true;
            }
            if (info != null && info.isAvailable()) {
                isNetworkCanUse = true;
            } else {
                isNetworkCanUse = false;
            }
            if ((info != null && info.isAvailable()) && isCustomerServiceCanUse) {
                isCanSendMessage = true;
            } else {
                isCanSendMessage = false;
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the EventBus subscription and receiver registered in initView so neither
        // outlives the activity.
        EventBus.getDefault().unregister(this);
        unregisterReceiver(networkChangeReceiver);
    }
}
