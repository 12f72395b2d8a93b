/*
 * Login, sign-up and lost-session flows against the local server, starting with no token because
 * logsIn() returns false. Tests type into EditTexts and click through a helper that runs the main
 * looper. They judge the result by toasts, started intents and the SMS and image codes the server
 * recorded through lastSmsCode and lastImgCode.
 */
package com.dorronor.shbbiz.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.Intent;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.biz.httputils.HttpRequestUtil;
import com.biz.httputils.listener.HttpRequestCallback;
import com.biz.httputils.mode.BizResponse;
import com.biz.httputils.mode.Data;
import com.dorronor.shbbiz.R;
import com.dorronor.shbbiz.ServerTest;
import com.dorronor.shbbiz.model.Api;
import com.orhanobut.hawk.Hawk;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class AccountTest extends ServerTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Override
    protected boolean logsIn() {
        // Api.TOKEN stays empty, so each flow starts with no session.
        return false;
    }

    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /** Clicks, then lets the main looper run, as ButterKnife ignores a click until its last one is handled. */
    private static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        // A condition that is already true skips the polling loop and runs only the final idle
        // pass.
        waitUntil(() -> true);
    }

    private static Intent started(Activity activity) {
        // Waits until the activity starts something, then removes that intent, so a later call
        // sees the next one.
        waitUntil(() -> shadowOf(activity).peekNextStartedActivity() != null);
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void loginRefusesAWrongPasswordAndOpensTheMainScreenWithTheRightOne() {
        // The mobile extra fills in the account, so only the password is typed.
        Intent intent = new Intent(app, ShopingActivity.class).putExtra("mobile", MOBILE);
        ShopingActivity activity = Robolectric.buildActivity(ShopingActivity.class, intent).setup().get();
        type(activity, R.id.et_login_user_pwd, "wrong1");
        click(activity, R.id.bt_login);
        // The server's error text appears as a toast, and the screen stays open.
        waitUntil(() -> "手机号或密码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(activity.isFinishing());

        type(activity, R.id.et_login_user_pwd, PASSWORD);
        click(activity, R.id.bt_login);
        // A right password starts MainActivity, closes the login screen, and stores the token both
        // in Api and under "token" in Hawk.
        assertEquals(MainActivity.class.getName(), started(activity).getComponent().getClassName());
        assertTrue(activity.isFinishing());
        assertFalse(Api.TOKEN.isEmpty());
        assertEquals(Api.TOKEN, Hawk.get("token"));
    }

    @Test
    public void signUpWithTheSmsCodeAfterAWrongOne() {
        RegisterActivity activity = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        // Repeats the click on each poll until a dialog is showing, since one click may not yet
        // open it.
        waitUntil(() -> {
            click(activity, R.id.et_school);
            return ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing();
        });
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Confirming the dialog's positive button fills the school field.
        waitUntil(() -> ((TextView) activity.findViewById(R.id.et_school)).getText().length() > 0);

        String mobile = "13900000001";
        type(activity, R.id.et_mobile, mobile);
        click(activity, R.id.bt_obtain_code);
        // The server records the code it sent for each mobile, and the test reads it from there.
        waitUntil(() -> server.lastSmsCode(mobile) != null);
        type(activity, R.id.et_password, "secret1");
        click(activity, R.id.ll_register);
        // A code the server rejects comes first, to check the error toast before the real code is
        // used.
        type(activity, R.id.et_verify_code, "000000");
        click(activity, R.id.bt_commit);
        waitUntil(() -> "短信验证码不正确".equals(ShadowToast.getTextOfLatestToast()));

        type(activity, R.id.et_verify_code, server.lastSmsCode(mobile));
        click(activity, R.id.bt_commit);
        Intent next = started(activity);
        assertEquals(IdentifyWebViewActivity.class.getName(), next.getComponent().getClassName());
        // The next screen's URL is built from the scheme and host set in ServerTest.
        assertEquals(Api.SCHEME + Api.BASE_URL_NOHTTP + "/webview/index", next.getStringExtra("url"));
        assertFalse(Api.TOKEN.isEmpty());
        Data[] merchant = new Data[1];
        // Logging in with the new mobile and password shows the account exists and is tied to
        // business id 1.
        HttpRequestUtil.httpRequest("biz/account/login", "{\"mobile\":\"" + mobile + "\",\"passwd\":\"secret1\"}", new HttpRequestCallback() {
            @Override
            public void onSuccess(BizResponse response) {
                merchant[0] = response.data;
            }
        });
        waitUntil(() -> merchant[0] != null);
        assertEquals("1", merchant[0].bussiness_id);
    }

    /**
     * Two SMS requests in a row each send a code. The third gets an image code and a popup
     * instead, and sends no new SMS until that image code is confirmed.
     */
    @Test
    public void smsAsksForTheImageCodeFirstWhenTheServerWantsIt() {
        RegisterActivity activity = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        String mobile = "13900000002";
        type(activity, R.id.et_mobile, mobile);
        click(activity, R.id.bt_obtain_code);
        waitUntil(() -> server.lastSmsCode(mobile) != null);
        String first = server.lastSmsCode(mobile);
        click(activity, R.id.bt_obtain_code);
        waitUntil(() -> !first.equals(server.lastSmsCode(mobile)));
        String second = server.lastSmsCode(mobile);
        click(activity, R.id.bt_obtain_code);
        waitUntil(() -> server.lastImgCode(mobile) != null && shadowOf(app).getLatestPopupWindow() != null);
        PopupWindow popup = shadowOf(app).getLatestPopupWindow();
        // The third click changed nothing: the last SMS code is still the second one.
        assertEquals(second, server.lastSmsCode(mobile));
        ((EditText) popup.getContentView().findViewById(R.id.et_image_code)).setText(server.lastImgCode(mobile));
        popup.getContentView().findViewById(R.id.tv_image_code_confirm).performClick();
        // Confirming the image code clears it on the server and sends a fresh SMS code.
        waitUntil(() -> server.lastImgCode(mobile) == null && !second.equals(server.lastSmsCode(mobile)));
        assertNull(server.lastImgCode(mobile));
    }

    @Test
    public void aRequestWithoutTokenOpensTheLoginOfTheSavedMerchant() {
        // The saved user provides the mobile that the login screen is opened with.
        Data user = new Data();
        user.mobile = MOBILE;
        Hawk.put("user", user);
        // No token is set here, so the request is refused. The app then opens the login screen
        // from the application context.
        HttpRequestUtil.httpRequest(Api.API_SHOP_INFO, "{}", new HttpRequestCallback() {
        });
        // No activity exists, so the started intent is read from the application.
        waitUntil(() -> shadowOf(app).peekNextStartedActivity() != null);
        Intent login = shadowOf(app).getNextStartedActivity();
        assertEquals(ShopingActivity.class.getName(), login.getComponent().getClassName());
        assertEquals(MOBILE, login.getStringExtra("mobile"));
    }
}
