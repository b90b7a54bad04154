package com.fenbetor.gad.jlrsapp;

import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.dorleren.baseandroiddevlibrary.utils.PrefUtil;
import com.fenbetor.gad.jlrsapp.ui.activity.CustomerServiceActivity;
import com.fenbetor.gad.jlrsapp.ui.activity.NewsCenterActivity;
import com.fenbetor.gad.jlrsapp.ui.activity.WebViewActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static com.fenbetor.gad.jlrsapp.AppTesting.start;
import static com.fenbetor.gad.jlrsapp.AppTesting.texts;
import static com.fenbetor.gad.jlrsapp.AppTesting.waitFor;
import static com.fenbetor.gad.jlrsapp.AppTesting.waitForToast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The message centre and the service robot, against the server replacement's data files. */
@RunWith(RobolectricTestRunner.class)
public class MessagesTest {

    @Test
    public void messagesArePagedAndOpenTheirLink() throws Exception {
        AppTesting.logIn();
        NewsCenterActivity news = fromMeTab(R.id.btn_message_me_fragment, NewsCenterActivity.class);
        RecyclerView list = news.findViewById(R.id.xrecyclerView_msg);
        waitFor(() -> list.getAdapter().getItemCount() == 4);
        news.onLoadMore();
        waitFor(() -> list.getAdapter().getItemCount() == 6);
        news.onLoadMore();
        waitForToast("没有更多消息了");
        assertEquals(6, list.getAdapter().getItemCount());
        waitFor(() -> texts(news).contains("养老金调整通知"));
        list.getChildAt(0).performClick();
        String link = AppTesting.next(news, WebViewActivity.class).getStringExtra("runUrl");
        // a page of the server the app talks to, showing the message
        assertEquals(AppTesting.server().url() + "news/pension", link);
        String page = AppTesting.page(link);
        assertTrue(page, page.contains("养老金调整通知") && page.contains("2026年基本养老金调整已开始发放"));
    }

    @Test
    public void robotGreetsAndAnswersByTheQuestionsWords() throws Exception {
        AppTesting.server();
        CustomerServiceActivity robot = fromMeTab(R.id.btn_12333_me_fragment, CustomerServiceActivity.class);
        waitFor(() -> texts(robot).contains("您好，我是智能客服"));
        ask(robot, "社保卡丢了怎么补办", "社保卡丢失请先");
        ask(robot, "怎么查询养老缴费记录", "养老保险缴费记录可在");
        ask(robot, "今天天气如何", "您的疑问暂时无法找到对应项");
        assertFalse(PrefUtil.getString("history").isEmpty());
    }

    private static <T extends android.app.Activity> T fromMeTab(int button, Class<T> screen) {
        MainActivity main = start(MainActivity.class);
        main.moveTabBottom(2);
        main.findViewById(button).performClick();
        return AppTesting.follow(main, screen);
    }

    private void ask(CustomerServiceActivity robot, String question, String answer) {
        ((EditText) robot.findViewById(R.id.et_send_msg)).setText(question);
        robot.findViewById(R.id.btn_send).performClick();
        waitFor(() -> texts(robot).contains(answer));
    }
}
