package com.fenbetor.gad.jlrsapp;

import android.app.Activity;
import android.content.Intent;

import com.fenbetor.gad.jlrsapp.model.User;
import com.fenbetor.gad.jlrsapp.ui.activity.LoginActivity;
import com.fenbetor.gad.jlrsapp.utils.ValidateUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The rules the account screens rest on: input checks and the login and real-name levels. */
@RunWith(RobolectricTestRunner.class)
public class RulesTest {

    @Test
    public void idCardNeedsItsCheckCharacterAndPasswordsMixThreeKinds() {
        assertTrue(ValidateUtils.isIdCard("11010519491231002X"));
        assertTrue(ValidateUtils.isIdCard("11010519491231002x"));
        assertFalse(ValidateUtils.isIdCard("110105194912310021"));
        assertFalse(ValidateUtils.isIdCard("1101051949123100"));
        assertTrue(ValidateUtils.isTruePwd("abc123!@"));
        assertFalse(ValidateUtils.isTruePwd("abc12345"));
        assertFalse(ValidateUtils.isTruePwd("abc 123!"));
        assertFalse(ValidateUtils.isTrueUser("1user"));
        assertTrue(ValidateUtils.isPhoneNum("13900000001"));
        assertFalse(ValidateUtils.isPhoneNum("12900000001"));
    }

    @Test
    public void realNameLevelsDecideAuthAndRealPerson() {
        AppContext app = AppContext.getInstance();
        User user = new User();
        user.setAuthlevel("RC02");
        app.saveUserInfo(user);
        assertTrue(app.isLogin());
        assertFalse(app.isAuth());
        user.setAuthlevel("RC03");
        app.saveUserInfo(user);
        assertTrue(app.isAuth());
        assertFalse(app.isRealManAuth());
        user.setAuthlevel("RC05");
        app.saveUserInfo(user);
        assertTrue(app.isRealManAuth());
        app.cleanUserInfo();
        assertFalse(app.isAuth());
    }

    @Test
    public void loginCheckOpensTheLoginScreenWhenLoggedOut() {
        Activity screen = Robolectric.buildActivity(Activity.class).setup().get();
        assertFalse(AppContext.getInstance().isLogin(screen));
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("请先登录", AppTesting.toast());
    }
}
