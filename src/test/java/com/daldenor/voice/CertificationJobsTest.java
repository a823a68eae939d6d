/*
 * Robolectric tests of the real-name, anchor and official certification forms and of the guild
 * entry on the Mine tab. They use helpers from WalletCertPlayJobsBase: login returns the backend's
 * Store.User record, and the tests read that record after tapping through the screens to check
 * what the server stored. Each form is filled field by field, and each check of a form is
 * triggered in turn by a submit that fails. Submitting too early must toast the missing item and
 * leave the record unchanged. A complete form must change the record and lead to the matching
 * result screen.
 */
package com.daldenor.voice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.webkit.WebView;

import com.daldenor.backend.BackendServer;
import com.daldenor.backend.Store;
import com.daldenor.voice.dialog.AnchorCertificationClassDialog;
import com.daldenor.voice.dialog.AnchorUnionDialog;
import com.daldenor.voice.official.OfficialCertificationActivity;
import com.daldenor.voice.official.OfficialCertificationResultActivity;
import com.daldenor.voice.ui.AnchorCertificationActivity;
import com.daldenor.voice.ui.AnchorCertificationResultActivity;
import com.daldenor.voice.ui.CertificationActivity;
import com.daldenor.voice.ui.MainActivity;
import com.daldenor.voice.ui.RealNameCertificationActivity;
import com.daldenor.voice.ui.RealNameCertificationResultActivity;
import com.daldenor.voice.ui.WebViewActivity;
import com.http.okhttp.base.ConfigModel;
import com.ixnenor.common.dialog.YouXinStyleTextDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Real-name, anchor and official certification, and guilds. */
@RunWith(RobolectricTestRunner.class)
public class CertificationJobsTest extends WalletCertPlayJobsBase {

    /**
     * The official state text is empty until the server's answer arrives, so waiting for it means
     * all the states have been filled in.
     */
    private CertificationActivity certification() {
        CertificationActivity screen = open(CertificationActivity.class);
        app.until("the states", () -> !text(screen, R.id.official_certification_tv).isEmpty());
        return screen;
    }

    /** An unverified user is sent to real-name first; the form with both photos passes it. */
    @Test
    public void theRealNameFormWithBothPhotosVerifiesTheUser() throws Exception {
        // This account starts without real-name verification, which the first assertion checks.
        Store.User me = login("13800000004");
        CertificationActivity cert = certification();
        assertEquals(cert.getString(R.string.un_verfy), text(cert, R.id.real_name_certification_tv));

        // The anchor entry first prompts for real-name verification, and confirming the prompt
        // opens the real-name form.
        tap(cert, R.id.anchor_certification_rl);
        Dialog prompt = AppDriver.dialog();
        assertTrue(prompt instanceof YouXinStyleTextDialog);
        assertTrue(AppDriver.texts(prompt).contains(cert.getString(R.string.please_realename_verfy)));
        tap(prompt, R.id.youxin_text_dialog_confirm_tv);
        RealNameCertificationActivity form = app.until(RealNameCertificationActivity.class);

        AppDriver.type(form, R.id.real_name_et, "王北辰");
        AppDriver.type(form, R.id.real_phone_et, "13800000004");
        AppDriver.type(form, R.id.real_id_num_et, "11010519491231002X");
        // The text fields are valid but no photo has been picked, so submit stops at the front ID
        // photo.
        tap(form, R.id.real_name_certification_submit_tv);
        assertEquals(form.getString(R.string.idcard_positive_cant_be_empty), AppDriver.toast());
        tap(form, R.id.left_id_card_rl);
        pickPicture(form, "front");
        tap(form, R.id.right_id_card_rl);
        pickPicture(form, "back");
        // The upload count is taken before submit so that the count plus 2 proves both photos were
        // uploaded.
        int uploads = BackendServer.store().uploads.size();
        tap(form, R.id.real_name_certification_submit_tv);

        RealNameCertificationResultActivity result = app.until(RealNameCertificationResultActivity.class);
        waitText(result, result.getString(R.string.congratulations_auth_success));
        assertTrue(AppDriver.texts(result).contains("王北辰"));
        // The result shows the ID number with only its first four and last four characters kept.
        assertTrue(AppDriver.texts(result).contains("1101**********002X"));
        assertEquals(1, me.auth);
        assertEquals("王北辰", me.realName);
        assertEquals(uploads + 2, BackendServer.store().uploads.size());

        // Closing the result returns to the certification screen, which must load the new verified
        // state.
        result.finish();
        app.until(CertificationActivity.class);
        app.until("the new state", () -> cert.getString(R.string.verified).equals(text(cert, R.id.real_name_certification_tv)));
    }

    /** A photo that fails to upload ends the spinner with the reason; the form stays and nothing is sent. */
    @Test
    public void aFailedPhotoUploadEndsTheSpinnerAndKeepsTheForm() throws Exception {
        Store.User me = login("13800000004");
        RealNameCertificationActivity form = open(RealNameCertificationActivity.class);
        AppDriver.type(form, R.id.real_name_et, "王北辰");
        AppDriver.type(form, R.id.real_phone_et, "13800000004");
        AppDriver.type(form, R.id.real_id_num_et, "11010519491231002X");
        tap(form, R.id.left_id_card_rl);
        pickPicture(form, "front");
        tap(form, R.id.right_id_card_rl);
        pickPicture(form, "back");
        // The picked photo is a file in the form's cache directory named after the name given to
        // pickPicture.
        java.io.File back = new java.io.File(form.getCacheDir(), "back.png");
        assertTrue(back.delete()); // the picked photo is gone before the upload
        tap(form, R.id.real_name_certification_submit_tv);

        // The spinner dialog must close even though the upload failed, and the toast names the
        // missing file.
        app.until("the spinner to go", () -> AppDriver.dialog() == null);
        assertEquals("no such file: " + back.getPath(), AppDriver.toast());
        app.run(300);
        assertSame(form, app.top());
        // Nothing reached the server: auth stays 0 and the real name stays empty.
        assertEquals(0, me.auth);
        assertEquals("", me.realName);
    }

    /** The form checks the phone and the ID number before anything is sent. */
    @Test
    public void theRealNameFormRefusesAWrongPhoneOrIdNumber() {
        Store.User me = login("13800000004");
        RealNameCertificationActivity form = open(RealNameCertificationActivity.class);
        AppDriver.type(form, R.id.real_name_et, "王北辰");
        // A seven-digit phone number is refused first; after it is fixed, an ID number that
        // differs only in its last character is refused.
        AppDriver.type(form, R.id.real_phone_et, "1380000");
        AppDriver.type(form, R.id.real_id_num_et, "11010519491231002X");
        tap(form, R.id.real_name_certification_submit_tv);
        assertEquals(form.getString(R.string.phone_irregular), AppDriver.toast());
        AppDriver.type(form, R.id.real_phone_et, "13800000004");
        AppDriver.type(form, R.id.real_id_num_et, "110105194912310021");
        tap(form, R.id.real_name_certification_submit_tv);
        assertEquals(form.getString(R.string.id_irregular), AppDriver.toast());
        assertSame(form, app.top());
        assertEquals(0, me.auth);
    }

    /** A verified user picks an anchor category and a photo; the server certifies the anchor. */
    @Test
    public void anAnchorCertificationWithCategoryAndPhotoPasses() throws Exception {
        // This account is already real-name verified, so the anchor entry opens the form directly.
        Store.User me = login("13800000001");
        CertificationActivity cert = certification();
        assertEquals(cert.getString(R.string.un_verfy), text(cert, R.id.anchor_certification_tv));
        tap(cert, R.id.anchor_certification_rl);
        AnchorCertificationActivity form = app.until(AnchorCertificationActivity.class);

        // Submit checks the category before the photo, so the first toast asks for a category.
        tap(form, R.id.anchor_certification_submit_tv);
        assertEquals(form.getString(R.string.select_class), AppDriver.toast());
        // The categories arrive from the server; tapping the selector earlier would find no dialog
        // to choose from.
        app.run(300); // the categories come in
        tap(form, R.id.real_name_certification_rl);
        Dialog categories = AppDriver.dialog();
        assertTrue(categories instanceof AnchorCertificationClassDialog);
        tapText(categories.getWindow().getDecorView(), "唱歌");
        assertEquals("唱歌", text(form, R.id.real_name_certification_tv));
        tap(form, R.id.anchor_certification_submit_tv);
        assertEquals(form.getString(R.string.please_select_verify_img), AppDriver.toast());

        tapAddPicture(form.findViewById(R.id.anchor_cer_card_rv));
        pickPicture(form, "anchor");
        tap(form, R.id.anchor_certification_submit_tv);
        app.until(CertificationActivity.class);
        assertEquals("认证成功", AppDriver.toast());
        assertEquals(1, me.anchorAuth);
        assertEquals(1, me.anchorImgs.size());
        // The server stores the chosen category as its type id, not as its label.
        assertEquals("1", me.anchorType);
        app.until("the new state", () -> cert.getString(R.string.verified).equals(text(cert, R.id.anchor_certification_tv)));

        // Once the user is certified, the same entry opens the result page instead of the form.
        tap(cert, R.id.anchor_certification_rl);
        AnchorCertificationResultActivity result = app.until(AnchorCertificationResultActivity.class);
        waitText(result, result.getString(R.string.congratulations_auth_success));
    }

    /** An official type and a proof picture certify the user; the result page says so. */
    @Test
    public void anOfficialCertificationWithTypeAndProofPasses() throws Exception {
        Store.User me = login("13800000001");
        CertificationActivity cert = certification();
        tap(cert, R.id.official_certification_rl);
        OfficialCertificationActivity form = app.until(OfficialCertificationActivity.class);
        waitText(form, "官方主播");
        assertTrue(AppDriver.texts(form).contains(form.getString(R.string.custom)));

        // Next step checks the type first and the proof picture after it, with a toast for each
        // one that is missing.
        tap(form, R.id.official_next_step_tv);
        assertEquals(form.getString(R.string.please_select_class), AppDriver.toast());
        tapText(form, "官方主播");
        tap(form, R.id.official_next_step_tv);
        // After a preset type is chosen, the next step shows the proof-picture part without the
        // class upload row.
        assertFalse(form.findViewById(R.id.official_upload_class_rl).isShown());
        tap(form, R.id.official_next_step_tv);
        assertEquals(form.getString(R.string.please_select_verify_img), AppDriver.toast());
        tapAddPicture(form.findViewById(R.id.official_certification_img_rv));
        pickPicture(form, "proof");
        tap(form, R.id.official_next_step_tv);

        OfficialCertificationResultActivity result = app.until(OfficialCertificationResultActivity.class);
        waitText(result, result.getString(R.string.verify_success));
        assertEquals(1, me.officialAuth);
        assertEquals("官方主播", me.officialType);
    }

    /** The Mine tab of the main screen (after the play-with tab). */
    private MainActivity mineTab() {
        // The extra asks MainActivity to start on tab index 4, the Mine tab.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class).putExtra("currentItem", 4);
        return open(intent, MainActivity.class);
    }

    /** Without a guild the user applies with a guild ID; the application then waits for the leader. */
    @Test
    public void aUserWithoutAGuildAppliesToOneByItsId() {
        Store.User me = login("13800000004");
        MainActivity main = mineTab();
        String guild = main.getString(R.string.mine_anchor_union);
        waitText(main, guild);
        tapText(main, guild);
        app.until("the guild dialog", () -> AppDriver.dialog() instanceof AnchorUnionDialog);
        Dialog dialog = AppDriver.dialog();
        // An empty guild ID is refused before any request is sent.
        tap(dialog, R.id.tv_right);
        assertEquals(main.getString(R.string.union_is_not_empty), AppDriver.toast());
        ((android.widget.EditText) dialog.findViewById(R.id.et_code)).setText("1");
        tap(dialog, R.id.tv_right);
        app.until("the server's answer", () -> "申请已提交，请等待会长审核".equals(AppDriver.toast()));
        assertFalse(dialog.isShowing());
        // The application is recorded as pending: guildApplied is 1 while unionId stays 0, so the
        // user is not a member yet.
        assertEquals(1, me.guildApplied);
        assertEquals(0, me.unionId);

        // While the application is pending, the entry shows a waiting toast and opens the guild
        // dialog again.
        tapText(main, guild);
        app.until("the waiting notice", () -> "你的公会申请正在审核中".equals(AppDriver.toast()));
        assertTrue(AppDriver.dialog() instanceof AnchorUnionDialog);
    }

    /** A member's guild entry opens the guild's page. */
    @Test
    public void aMembersGuildEntryOpensTheGuildPage() {
        Store.User me = login("13800000001");
        MainActivity main = mineTab();
        String guild = main.getString(R.string.mine_anchor_union);
        waitText(main, guild);
        tapText(main, guild);
        WebViewActivity page = app.until(WebViewActivity.class);
        String url = shadowOf((WebView) page.findViewById(R.id.web_view)).getLastLoadedUrl();
        // The page URL is the guild link from the app's init config followed by the user's id as
        // uid.
        assertTrue(url, url.startsWith(ConfigModel.getInitData().getApp_h5().getMy_guild() + "?uid=" + me.id));
    }
}
