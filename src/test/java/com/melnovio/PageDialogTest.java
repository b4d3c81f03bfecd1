/*
 * Covered are JavaScript alert, confirm and prompt, HTTP authentication with a saved password, an
 * SSL warning with its certificate view, geolocation permission and form resubmission. Each test
 * makes the client call and runs the main looper with idle() before reading the latest dialog. It
 * then presses a button through PageTestSupport.click and checks what reached the recording
 * callback, handler or message target. The fields are set in @Before from the shown WebView, and
 * @After closes anything left open.
 */
package com.melnovio;

import android.content.DialogInterface;
import android.net.http.SslCertificate;
import android.net.http.SslError;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.support.v7.app.AlertDialog;
import android.webkit.HttpAuthHandler;
import android.webkit.JsPromptResult;
import android.webkit.JsResult;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.CheckBox;
import android.widget.EditText;

import com.hindibrowser.app.R;
import com.melnovio.app.views.activities.MainActivityBase;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import static com.melnovio.PageTestSupport.click;
import static com.melnovio.PageTestSupport.idle;
import static com.melnovio.PageTestSupport.latest;
import static com.melnovio.PageTestSupport.text;
import static com.melnovio.PageTestSupport.title;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Page dialogs: the host calls the chrome and view clients the app registered on its WebView, the
 * app shows its dialog, the test presses its buttons and checks what the page gets back.
 */
@RunWith(RobolectricTestRunner.class)
public class PageDialogTest {
    static final String PAGE = "https://pages.example/form.html";

    MainActivityBase main;
    WebView webView;
    WebChromeClient chrome;
    WebViewClient client;

    @Before
    public void openPage() {
        main = PageTestSupport.openPage(PAGE);
        webView = PageTestSupport.shownWebView(main.getWindow().getDecorView());
        chrome = shadowOf(webView).getWebChromeClient();
        client = shadowOf(webView).getWebViewClient();
    }

    @After
    public void closeDialogs() {
        PageTestSupport.closeDialogs();
    }

    @Test
    public void alertConfirmAndPromptAnswerThePage() {
        List<String> answers = new ArrayList<>();
        chrome.onJsAlert(webView, PAGE, "Saved", new JsResult(r -> answers.add("alert ok")));
        idle();
        // The alert's title is the page's host, not the full URL.
        assertEquals("pages.example", title(latest()));
        assertEquals("Saved", text(latest(), android.R.id.message));
        click(latest(), DialogInterface.BUTTON_POSITIVE);

        JsResult confirm = new JsResult(r -> answers.add("confirm ok"));
        chrome.onJsConfirm(webView, PAGE, "Leave?", confirm);
        idle();
        // Cancelling the confirm marks its JsResult cancelled. The final list lacks "confirm ok",
        // so the receiver is not expected to run on cancel.
        click(latest(), DialogInterface.BUTTON_NEGATIVE);
        assertTrue(shadowOf(confirm).wasCancelled());

        // The prompt's default value fills the input, and the receiver reads the edited text back
        // through getStringResult.
        chrome.onJsPrompt(webView, PAGE, "Your name?", "Anu",
                new JsPromptResult(r -> answers.add("prompt " + ((JsPromptResult) r).getStringResult())));
        idle();
        AlertDialog prompt = latest();
        assertEquals("Your name?", text(prompt, R.id.js_dialog_text_message));
        EditText input = (EditText) prompt.findViewById(R.id.js_dialog_text_prompt);
        assertEquals("Anu", input.getText().toString());
        input.setText("Ravi");
        click(prompt, DialogInterface.BUTTON_POSITIVE);

        assertEquals(List.of("alert ok", "prompt Ravi"), answers);
        // The prompt, the latest dialog, has closed after its positive button.
        assertFalse(latest().isShowing());
    }

    @Test
    public void httpAuthLogsInWithSavedPasswordOrCancels() {
        RecordingAuthHandler first = new RecordingAuthHandler();
        // The first request has nothing saved; the typed credentials, with save checked, are
        // passed to proceed and remembered for the host.
        client.onReceivedHttpAuthRequest(webView, first, "secure.example", "Members area");
        idle();
        AlertDialog login = latest();
        assertEquals("secure.example", title(login));
        assertEquals("Members area", text(login, R.id.authentication_realm));
        ((EditText) login.findViewById(R.id.authentication_username)).setText("anu");
        ((EditText) login.findViewById(R.id.authentication_password)).setText("s3cret");
        ((CheckBox) login.findViewById(R.id.authentication_save_password)).setChecked(true);
        click(login, DialogInterface.BUTTON_POSITIVE);
        assertEquals("proceed anu s3cret", first.answer);

        RecordingAuthHandler second = new RecordingAuthHandler();
        // A second request for the same host and realm opens with the saved username, password and
        // save box filled in; the negative button cancels it.
        client.onReceivedHttpAuthRequest(webView, second, "secure.example", "Members area");
        idle();
        AlertDialog again = latest();
        assertEquals("anu", text(again, R.id.authentication_username));
        assertEquals("s3cret", text(again, R.id.authentication_password));
        assertTrue(((CheckBox) again.findViewById(R.id.authentication_save_password)).isChecked());
        click(again, DialogInterface.BUTTON_NEGATIVE);
        assertEquals("cancel", second.answer);
    }

    @Test
    public void sslWarningShowsCertificateAndContinuesOrCancels() {
        SslCertificate certificate = new SslCertificate("CN=pages.example, O=Pages Ltd, OU=Web",
                "CN=Test CA, O=Test Trust, OU=Certs", new Date(1704110400000L), new Date(1735646400000L));
        SslErrorHandler handler = new SslErrorHandler();
        // An untrusted-issuer error shows the warning with that reason as text, and the neutral
        // button opens the certificate details.
        client.onReceivedSslError(webView, handler, new SslError(SslError.SSL_UNTRUSTED, certificate, PAGE));
        idle();
        AlertDialog warning = latest();
        assertEquals("Security warning", title(warning));
        assertTrue(PageTestSupport.shows(warning, "This certificate is not from a trusted authority."));
        click(warning, DialogInterface.BUTTON_NEUTRAL);

        AlertDialog details = latest();
        assertEquals("Certificate", title(details));
        assertTrue(text(details, R.id.show_certificate_dialog_issued_to).contains("pages.example"));
        assertTrue(text(details, R.id.show_certificate_dialog_issued_by).contains("Test Trust"));
        // Validity is two lines, issued and expires, each with a year-month-day date.
        assertEquals("Issued on: 2024-01-01\nExpires on: 2024-12-31", text(details, R.id.show_certificate_dialog_validity));
        // Closing the details returns to the warning, which still awaits an answer.
        click(details, DialogInterface.BUTTON_POSITIVE);

        assertEquals("Security warning", title(latest()));
        click(latest(), DialogInterface.BUTTON_POSITIVE);
        // Proceeding calls proceed on the handler and not cancel.
        assertTrue(shadowOf(handler).wasProceedCalled());
        assertFalse(shadowOf(handler).wasCancelCalled());

        SslErrorHandler refused = new SslErrorHandler();
        // A fresh handler with an expired-certificate error; the negative button cancels without
        // proceeding.
        client.onReceivedSslError(webView, refused, new SslError(SslError.SSL_EXPIRED, certificate, PAGE));
        idle();
        click(latest(), DialogInterface.BUTTON_NEGATIVE);
        assertTrue(shadowOf(refused).wasCancelCalled());
        assertFalse(shadowOf(refused).wasProceedCalled());
    }

    @Test
    public void geolocationAllowedWithRememberOrDenied() {
        List<String> grants = new ArrayList<>();
        chrome.onGeolocationPermissionsShowPrompt("https://maps.example/",
                (origin, allow, retain) -> grants.add(origin + " " + allow + " " + retain));
        idle();
        AlertDialog ask = latest();
        assertEquals("Location", title(ask));
        assertEquals("https://maps.example/ wants to use your location", text(ask, R.id.permission_dialog_text));
        ((CheckBox) ask.findViewById(R.id.permission_dialog_remember_choice)).setChecked(true);
        // Allowing with remember checked gives allow and retain both true.
        click(ask, DialogInterface.BUTTON_POSITIVE);

        chrome.onGeolocationPermissionsShowPrompt("https://maps.example/",
                (origin, allow, retain) -> grants.add(origin + " " + allow + " " + retain));
        idle();
        // The second prompt for the same origin still shows; denying with the box left unchecked
        // gives false for both.
        click(latest(), DialogInterface.BUTTON_NEGATIVE);

        assertEquals(List.of("https://maps.example/ true true", "https://maps.example/ false false"), grants);
    }

    @Test
    public void formResubmissionResendsOrNot() {
        List<Integer> sent = new ArrayList<>();
        // Messages go to a main-looper handler that records each what value. 0 is passed as the
        // do-not-resend message and 1 as the resend message.
        Handler page = new Handler(Looper.getMainLooper(), message -> sent.add(message.what));
        client.onFormResubmission(webView, Message.obtain(page, 0), Message.obtain(page, 1));
        idle();
        assertEquals("Confirm form resubmission", title(latest()));
        click(latest(), DialogInterface.BUTTON_POSITIVE);

        client.onFormResubmission(webView, Message.obtain(page, 0), Message.obtain(page, 1));
        idle();
        click(latest(), DialogInterface.BUTTON_NEGATIVE);

        // Positive sends the resend message, 1, and negative sends the do-not-resend message, 0,
        // giving [1, 0].
        assertEquals(List.of(1, 0), sent);
    }

    /** The WebView's side of an authentication request: records the answer the app gives. */
    static class RecordingAuthHandler extends HttpAuthHandler {
        /**
         * Null until the app answers; each later call replaces it.
         */
        String answer;

        @Override
        public void proceed(String username, String password) {
            answer = "proceed " + username + " " + password;
        }

        @Override
        public void cancel() {
            answer = "cancel";
        }
    }
}
