/*
 * Drives the OTP assist flow around the payment screen. An unpaid answer hides the assist panel,
 * and HideLayoutTask leaves the panel alone while the page is paused. OtpTimeoutTask shows the OTP
 * helper and a waiting status, then after ten seconds logs one "OTP not detected" report.
 * OtpEventTask runs the pending actions in a fixed order and reads the SMS inbox only when
 * READ_SMS is granted and an sms provider exists. When it finds a code, it fills the assist
 * fragment's field and stops further reports.
 */
package app.otp;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.os.Looper;
import android.view.View;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import easypay.appinvoke.manager.AssistFragment;
import easypay.appinvoke.manager.PaytmAssist;
import org.elradex.suryafoundation.MainApplication.myforms.form_one_two.Payment_and_pdf;
import org.elradex.suryafoundation.R;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class OtpFlowTest {
    public static class Inbox extends ContentProvider {
        SQLiteDatabase db;
        @Override public boolean onCreate() {
            // Passing null to SQLiteDatabase.create gives an in-memory database, so every provider
            // instance starts with an empty inbox.
            db = SQLiteDatabase.create(null);
            db.execSQL("create table inbox (body text, date integer)");
            return true;
        }
        @Override public Cursor query(Uri u, String[] p, String s, String[] a, String o) {
            // The URI is ignored: every query reads the inbox table, with the caller's projection,
            // selection and sort order passed through unchanged.
            return db.query("inbox", p, s, a, null, null, o);
        }
        @Override public Uri insert(Uri u, ContentValues v) { db.insert("inbox", null, v); return u; }
        @Override public String getType(Uri u) { return null; }
        /**
         * Delete and update change nothing and report 0 rows.
         */
        @Override public int delete(Uri u, String s, String[] a) { return 0; }
        @Override public int update(Uri u, ContentValues v, String s, String[] a) { return 0; }
    }

    @Test
    public void codeFillsThePageTimeoutReportsHideTaskAndInboxReading() {
        Application app = RuntimeEnvironment.getApplication();
        // The answer must be set to unpaid before the page is built, because setup already runs
        // the payment flow that reads it.
        PaytmAssist.setAnswerPaidForTest(false);
        Intent intent = new Intent(app, Payment_and_pdf.class)
                .putExtra("form_id", "7").putExtra("make_me_pdf", "yes").putExtra("amount", "100");
        ActivityController<Payment_and_pdf> controller = Robolectric.buildActivity(Payment_and_pdf.class, intent).setup();
        Payment_and_pdf page = controller.get();
        AssistFragment fragment = PaytmAssist.getAssistInstance().fragment;
        // the unpaid answer ended the payment's flow and hid the assist panel
        assertEquals(View.GONE, fragment.H0.getVisibility());
        // Show the panel again, so the next step can prove that the hide task does nothing while
        // the page is paused.
        fragment.H0.setVisibility(View.VISIBLE);
        controller.pause();
        new HideLayoutTask(page.otpFlowController, "paused").run();
        assertEquals(View.VISIBLE, fragment.H0.getVisibility());
        controller.resume();

        // a payment still waiting for its answer, as startPayment makes it
        OtpFlowController flow = new OtpFlowController(fragment, page, PaytmAssist.getAssistInstance().eventManager);
        new OtpTimeoutTask(flow).run();
        assertEquals(View.VISIBLE, page.findViewById(R.id.otpHelper).getVisibility());
        assertEquals("Waiting for OTP from Bank", fragment.statusView.getText().toString());
        // Advancing the main looper by ten seconds lets the delayed not-detected report run, and
        // exactly one is logged.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        assertEquals(1, notDetectedReports());

        List<String> ran = new ArrayList<>();
        // Each action records its name and the code it received; every code here arrives empty, so
        // entries read like "SUBMIT_BTN=".
        for (String action : new String[]{"RESEND_BUTTON", "FILLER_FROM_CODE", "SUBMIT_BTN", "READ_OTP"})
            flow.pendingActions.put(action, code -> ran.add(action + "=" + code));
        new OtpEventTask(flow, 1).run();
        assertFalse(flow.messagesRead);
        // Without READ_SMS, READ_OTP is not run, and the other three run in the order submit,
        // filler, resend, whatever order they were put in.
        assertEquals(Arrays.asList("SUBMIT_BTN=", "FILLER_FROM_CODE=", "RESEND_BUTTON="), ran);

        shadowOf(app).grantPermissions("android.permission.READ_SMS");
        // Once the permission is granted READ_OTP runs, but messagesRead stays false because no
        // sms provider is registered yet.
        new OtpEventTask(flow, 1).run();
        assertEquals("READ_OTP=", ran.get(3));
        assertFalse(flow.messagesRead);

        Robolectric.buildContentProvider(Inbox.class).create("sms");
        long now = System.currentTimeMillis();
        // Each row holds a body and its age in minutes. The newest row, 1 minute old, holds only a
        // 2-digit and a 9-digit number, 7777 has four digits, and 111111 is 20 minutes old. The
        // test expects 482913, from the 2-minute-old message.
        Object[][] sms = {{"Your OTP is 111111", 20}, {"Code 7777 for login", 5}, {"Payment OTP 482913", 2}, {"Call 12, ref 123456789", 1}};
        for (Object[] m : sms) {
            ContentValues row = new ContentValues();
            row.put("body", (String) m[0]);
            // The date is in milliseconds, for example 2 minutes gives now minus 120000.
            row.put("date", now - (Integer) m[1] * 60_000L);
            app.getContentResolver().insert(Uri.parse("content://sms/inbox"), row);
        }
        new OtpEventTask(flow, 1).run();
        assertTrue(flow.messagesRead);
        assertTrue(flow.otpDetected);
        assertEquals("482913", fragment.e1.getText().toString());
        assertEquals("Payment OTP 482913", fragment.detectedView.getText().toString());
        assertEquals("OTP detected", fragment.statusView.getText().toString());
        assertTrue(PaytmAssist.getAssistInstance().eventManager.otpAutoFilled);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        // Once a code has been detected, advancing time again adds no report, so the count stays
        // at 1.
        assertEquals("no report once a code was detected", 1, notDetectedReports());
    }

    /**
     * Counts only log entries tagged OtpFlowController whose message is exactly "OTP not
     * detected".
     */
    private static int notDetectedReports() {
        int n = 0;
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("OtpFlowController")) if (item.msg.equals("OTP not detected")) n++;
        return n;
    }
}
