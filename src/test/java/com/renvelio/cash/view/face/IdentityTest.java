/*
 * Drives the identity screens end to end under Robolectric with native graphics. Each test
 * registers a fresh user on the shared stub server, starts each activity by hand from the intent
 * the app asked for, and feeds the host's camera, surfaces and media player what the screens need.
 * The helpers share one pattern: `awaitStarted` takes the next requested intent, `Screens.start`
 * turns it into a running activity, and results travel back through `receiveResult`. Photos are a
 * one-colour JPEG from `jpeg`, so `showsThePhoto` can tell a decoded picture from a placeholder by
 * its centre pixel.
 */
package com.renvelio.cash.view.face;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.SurfaceTexture;
import android.graphics.drawable.BitmapDrawable;
import android.hardware.Camera;
import android.os.Looper;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.TextureView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.renvelio.cash.MainActivity;
import com.renvelio.cash.pro.R;
import com.renvelio.cash.view.LoginActivity;
import com.renvelio.cash.view.info.CameraActivity;
import com.renvelio.cash.view.info.ConfirmLoanActivity;
import com.renvelio.cash.view.info.InfoActivity;
import com.renvelio.cash.view.info.JobActivity;
import com.renvelio.cash.view.info.KTPActivity;
import com.renvelio.cash.view.info.MoheActivity;
import com.renvelio.cash.view.info.NpwpCameraActivity;
import com.renvelio.cash.view.info.PersonActivity;
import com.renvelio.cash.view.wit.cameracardcrop.CropActivity;
import com.renvelio.cash.view.wit.video.VideoActivity;
import com.renvelio.cash.view.wit.video.VideoPermissionActivity;
import com.renvelio.cash.view.wit.video.camera.CameraManager;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowSurfaceView;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.Arrays;

import app.util.UserManager;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import stubserver.StubServer;
import support.Screens;
import support.TestServer;

/**
 * The identity jobs: the KTP read from a photo or typed by hand, the work and NPWP photos, the
 * liveness video and the account binding, through the screens, the camera, recorder and
 * permissions of Robolectric's host, and the stub server.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class IdentityTest {

    /**
     * One server serves every test, so flags changed on its settings outlive a test unless a
     * finally block resets them.
     */
    private static final StubServer server = TestServer.get();

    /**
     * ButterKnife takes one click until the main looper runs again; that turn must not be lost
     * when a test ends.
     */
    @After
    public void letTheMainLooperRun() {
        // Runs the tasks already due on the main looper, so the next test starts with the click
        // lock released.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void ktpReadFromAPhotoIsConfirmedAndShownOnThePersonalInfo() throws Exception {
        signIn();
        // OCR is on only for this test. With it, the tips screen leads through the crop screen to
        // an OCR form rather than to KTPActivity.
        server.getState().settings.faceIdOcr = true;
        try {
            PersonActivity person = (PersonActivity) Screens.start(new Intent(app(), PersonActivity.class));
            Screens.settle();
            Activity tips = openOcrTips(person);
            // Granted before the click so the tips screen goes straight on rather than asking.
            shadowOf(app()).grantPermissions(Manifest.permission.CAMERA);
            tips.findViewById(R.id.shooting).performClick();
            Intent cropIntent = awaitStarted(CropActivity.class);
            // The crop result goes back to the tips screen, which then opens the OCR form picked
            // up by `Screens.next()`.
            shadowOf(tips).receiveResult(cropIntent, Activity.RESULT_OK, takeCardPhoto(Screens.start(cropIntent)));
            Activity ocr = Screens.next();
            Screens.settle();
            typeKtp(ocr);
            TestServer.await(ocr::isFinishing);
            // The upload and the image load run asynchronously, so the test polls until the centre
            // pixel shows the card colour.
            TestServer.await(() -> showsThePhoto(person.mKtpImg));
            assertEquals("3171234567890001", person.mKtpNumber.getText().toString());
        } finally {
            server.getState().settings.faceIdOcr = false;
        }
    }

    @Test
    public void withoutOcrTheKtpIsTypedByHandAndADeniedCameraOpensNothing() throws Exception {
        signIn();
        PersonActivity person = (PersonActivity) Screens.start(new Intent(app(), PersonActivity.class));
        Screens.settle();
        Activity tips = openOcrTips(person);
        // The camera is not granted yet, so this click asks for it. The answer is then simulated
        // directly, with request code 110 and a denial.
        tips.findViewById(R.id.shooting).performClick();
        // Drops whatever the click queued so the null check below sees only what the denial
        // starts.
        shadowOf(app()).clearNextStartedActivities();
        tips.onRequestPermissionsResult(110, new String[]{Manifest.permission.CAMERA}, new int[]{PackageManager.PERMISSION_DENIED});
        assertEquals("The Camera permission is needed. Please allow it in Settings.",
                shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        assertNull(shadowOf(app()).peekNextStartedActivity());

        Screens.pass(Duration.ofMillis(100)); // the button takes clicks again once the looper has run
        shadowOf(app()).grantPermissions(Manifest.permission.CAMERA);
        tips.findViewById(R.id.shooting).performClick();
        // Without OCR the granted click opens KTPActivity, which itself asks for the crop screen.
        Activity ktp = Screens.start(awaitStarted(KTPActivity.class));
        Intent cropIntent = awaitStarted(CropActivity.class);
        shadowOf(ktp).receiveResult(cropIntent, Activity.RESULT_OK, takeCardPhoto(Screens.start(cropIntent)));
        // The number is typed on KTPActivity itself, which uses the same field ids as the OCR
        // form.
        typeKtp(ktp);
        TestServer.await(ktp::isFinishing);
        TestServer.await(() -> showsThePhoto(person.mKtpImg));
        assertEquals("3171234567890001", person.mKtpNumber.getText().toString());
    }

    @Test
    public void workPhotoIsUploadedAndShownOnTheJobInfo() throws Exception {
        signIn();
        shadowOf(app()).grantPermissions(Manifest.permission.CAMERA);
        JobActivity job = (JobActivity) Screens.start(new Intent(app(), JobActivity.class));
        job.findViewById(R.id.working_picture_layout).performClick();
        // Two confirm dialogs are accepted in turn before the camera screen is requested.
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_confirm).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_confirm).performClick();
        Intent cameraIntent = awaitStarted(CameraActivity.class);
        CameraActivity camera = (CameraActivity) Screens.start(cameraIntent);
        // Adds a back camera and fires surfaceCreated so the preview is up before the shutter is
        // pressed.
        surfaceCreated(camera.mCameraPreview);
        // The host's camera delivers an empty picture, which the screen cannot use: it offers
        // another shot. The next picture is a real JPEG.
        camera.findViewById(R.id.camera_take).performClick();
        TestServer.await(() -> camera.mCameraOption.getVisibility() == View.VISIBLE);
        // The callback ignores the empty data and hands a 1200 by 1600 JPEG to the screen's own
        // `pictureCallback`.
        camera.mCameraPreview.takePhoto((empty, device) -> camera.pictureCallback.onPictureTaken(jpeg(1200, 1600), device));
        TestServer.await(() -> camera.mCameraResult.getVisibility() == View.VISIBLE);
        camera.findViewById(R.id.camera_result_ok).performClick();
        TestServer.await(camera::isFinishing);
        // The camera screen was started by the test, so its result intent is handed to the job
        // screen explicitly, paired with the intent that asked for it.
        shadowOf(job).receiveResult(cameraIntent, Activity.RESULT_OK, shadowOf(camera).getResultIntent());
        TestServer.await(() -> showsThePhoto(job.mWorkingPictureImg));
    }

    @Test
    public void npwpPhotoIsCroppedUploadedAndShownOnTheJobInfo() throws Exception {
        signIn();
        JobActivity job = (JobActivity) Screens.start(new Intent(app(), JobActivity.class));
        job.findViewById(R.id.npwp_photo).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_confirm).performClick();
        // The click asks for the camera. Clearing the queue and then answering with request code
        // 21 and a grant shows that the grant alone starts exactly one NPWP screen.
        shadowOf(app()).clearNextStartedActivities();
        shadowOf(app()).grantPermissions(Manifest.permission.CAMERA);
        job.onRequestPermissionsResult(21, new String[]{Manifest.permission.CAMERA}, new int[]{PackageManager.PERMISSION_GRANTED});
        Intent npwpIntent = awaitStarted(NpwpCameraActivity.class);
        assertNull("one NPWP screen", shadowOf(app()).peekNextStartedActivity());
        Activity npwp = Screens.start(npwpIntent);
        Intent cropIntent = awaitStarted(CropActivity.class);
        shadowOf(npwp).receiveResult(cropIntent, Activity.RESULT_OK, takeCardPhoto(Screens.start(cropIntent)));
        // Confirm compresses and uploads the cropped file, and the screen finishes only after
        // that, which the await waits for.
        npwp.findViewById(R.id.confirm).performClick();
        TestServer.await(npwp::isFinishing);
        shadowOf(job).receiveResult(npwpIntent, Activity.RESULT_OK, shadowOf(npwp).getResultIntent());
        TestServer.await(() -> showsThePhoto(job.mNpwpImg));
    }

    @Test
    public void npwpPhotoThatCannotBeCompressedIsNotUploaded() throws Exception {
        signIn();
        Activity npwp = Screens.start(new Intent(app(), NpwpCameraActivity.class));
        Intent cropIntent = awaitStarted(CropActivity.class);
        Intent cropped = takeCardPhoto(Screens.start(cropIntent));
        shadowOf(npwp).receiveResult(cropIntent, Activity.RESULT_OK, cropped);
        // The file is spoilt after the crop: large enough to be compressed, and no picture.
        byte[] spoilt = new byte[300 * 1024];
        Arrays.fill(spoilt, (byte) 'x');
        // Overwrites the very file the crop result points to through its IMAGE_PATH extra.
        Files.write(new File(cropped.getStringExtra("IMAGE_PATH")).toPath(), spoilt);
        npwp.findViewById(R.id.confirm).performClick();
        TestServer.await(() -> "The photo could not be compressed. Please try again.".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
        // After the failed compression no dialog is left showing, and the screen stays open for
        // another try.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertFalse(npwp.isFinishing());
    }

    @Test
    public void livenessVideoPassesAndTheApplicationGoesOn() throws Exception {
        String user = signIn();
        // Saves the four info steps straight to the server with the token from `signIn`, so no
        // info screen has to be opened.
        completeProfile();
        server.getState().settings.faceIdLiveStill = true;
        try {
            Activity confirm = Screens.start(new Intent(app(), ConfirmLoanActivity.class).putExtra("loanPeriod", "1")
                    .putExtra("loanAmount", "1000000").putExtra("loanDays", "91").putExtra("purpose", "1"));
            Screens.settle();
            confirm.findViewById(R.id.submit).performClick();
            Activity tips = Screens.start(awaitStarted(LiveTipsActivity.class));
            // Camera and microphone are both granted, so the flow passes the permission screen on
            // to the video screen without asking.
            shadowOf(app()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO);
            tips.findViewById(R.id.shooting).performClick();
            Screens.start(awaitStarted(VideoPermissionActivity.class));
            VideoActivity video = (VideoActivity) Screens.start(awaitStarted(VideoActivity.class));
            // Nine seconds is accepted, while the next test shows five refused. The bytes become
            // the recorder's file, which the accept step sends.
            record(video, Duration.ofSeconds(9), new byte[]{0, 0, 0, 24, 'f', 't', 'y', 'p', 'm', 'p', '4', '2'});
            assertEquals(View.VISIBLE, video.iv_choice.getVisibility());
            video.iv_choice.performClick();
            TestServer.await(confirm::isFinishing);
            assertTrue(video.isFinishing());
            // An order now exists for this user on the server, and the app's next requested screen
            // is MainActivity.
            assertNotNull(server.currentOrderId(user));
            assertEquals(MainActivity.class.getName(), shadowOf(app()).getNextStartedActivity().getComponent().getClassName());
        } finally {
            server.getState().settings.faceIdLiveStill = false;
        }
    }

    @Test
    public void livenessRefusesAShortOrEmptyVideoAndADeniedMicrophone() throws Exception {
        signIn();
        // Only the camera is granted here, so the microphone answer below decides the outcome.
        shadowOf(app()).grantPermissions(Manifest.permission.CAMERA);
        Activity tips = Screens.start(new Intent(app(), LiveTipsActivity.class));
        tips.findViewById(R.id.shooting).performClick();
        Activity permission = Screens.start(awaitStarted(VideoPermissionActivity.class));
        shadowOf(app()).clearNextStartedActivities();
        // A denied microphone answer, with request code 0x20, closes the permission screen and
        // starts nothing.
        permission.onRequestPermissionsResult(0x20, new String[]{Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO},
                new int[]{PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_DENIED});
        assertTrue(permission.isFinishing());
        assertNull(shadowOf(app()).peekNextStartedActivity());

        Activity again = Screens.start(new Intent(app(), VideoPermissionActivity.class));
        shadowOf(app()).clearNextStartedActivities();
        shadowOf(app()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        // With both permissions granted, exactly one VideoActivity is requested, as the null peek
        // below confirms.
        again.onRequestPermissionsResult(0x20, new String[]{Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO},
                new int[]{PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED});
        VideoActivity video = (VideoActivity) Screens.start(awaitStarted(VideoActivity.class));
        assertNull("one video screen", shadowOf(app()).peekNextStartedActivity());
        // Five seconds is refused with a toast; the record button stays visible and the accept
        // button hidden.
        record(video, Duration.ofSeconds(5), new byte[]{1});
        assertEquals("The recording is too short", ShadowToast.getTextOfLatestToast());
        assertEquals(View.VISIBLE, video.mPai.getVisibility());
        assertEquals(View.INVISIBLE, video.iv_choice.getVisibility());
        // Closing a recording of nine seconds drops it and goes back to recording.
        video.mPai.performClick();
        Screens.pass(Duration.ofSeconds(9));
        video.iv_close.performClick();
        // Lets the close take effect before the accept button is checked.
        Screens.pass(Duration.ofMillis(100));
        assertEquals(View.INVISIBLE, video.iv_choice.getVisibility());

        // Long enough this time, but the file is empty. Accepting it shows the system error toast,
        // and the screen stays open.
        record(video, Duration.ofSeconds(10), new byte[0]);
        video.iv_choice.performClick();
        TestServer.await(() -> "System error, please try again later".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
        assertFalse(video.isFinishing());

        // A recording that cannot start, here with the camera gone, says so and stops its tick.
        VideoActivity broken = (VideoActivity) Screens.start(new Intent(app(), VideoActivity.class));
        // A texture is made available so the screen opens the camera. The shared CameraManager
        // instance then closes it, so the next recording cannot start.
        SurfaceTexture texture = new SurfaceTexture(0);
        broken.mTextureView.setSurfaceTexture(texture);
        broken.mTextureView.getSurfaceTextureListener().onSurfaceTextureAvailable(texture, 720, 1280);
        CameraManager.getInstance(app()).closeCamera();
        // Cleared so the assertion below sees only the toast from this failed start.
        ShadowToast.reset();
        broken.mPai.performClick();
        Screens.pass(Duration.ofSeconds(2));
        assertEquals("System error, please try again later", ShadowToast.getTextOfLatestToast());
        assertFalse(broken.mHandler.hasMessages(2));
    }

    @Test
    public void accountIsBoundFromTheInfoSteps() throws Exception {
        signIn();
        Activity info = Screens.start(new Intent(app(), InfoActivity.class));
        Screens.settle();
        info.findViewById(R.id.info_account_binding_layout).performClick();
        Activity mohe = Screens.next();
        Screens.settle();
        // A freshly registered user has no binding, so the screen shows the unbound status.
        assertEquals("No account is bound yet.", ((TextView) mohe.findViewById(R.id.mohe_status)).getText().toString());
        ((EditText) mohe.findViewById(R.id.et_account)).setText("budi@example.com");
        mohe.findViewById(R.id.next).performClick();
        TestServer.await(mohe::isFinishing);
        assertEquals("Account bound", ShadowToast.getTextOfLatestToast());
        // Gives the looper time to act on the binding. No further screen may be requested
        // afterwards.
        Screens.pass(Duration.ofMillis(100));
        assertNull("no step follows the binding", shadowOf(app()).peekNextStartedActivity());
        info.findViewById(R.id.info_account_binding_layout).performClick();
        Activity again = Screens.next();
        Screens.settle();
        // Reopening the screen after the binding shows the bound status instead.
        assertEquals("Your account is bound.", ((TextView) again.findViewById(R.id.mohe_status)).getText().toString());
    }

    // ---- the steps of the screens ----

    private static Activity openOcrTips(PersonActivity person) {
        // Tapping the KTP photo shows a dialog, and confirming it requests the OCR tips screen.
        person.mKtpPhoto.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_confirm).performClick();
        return Screens.start(awaitStarted(OcrTipsActivity.class));
    }

    /**
     * The OCR form and KTPActivity share these field ids, so one helper fills either one.
     */
    private static void typeKtp(Activity screen) {
        ((EditText) screen.findViewById(R.id.ktp_number)).setText("3171234567890001");
        ((EditText) screen.findViewById(R.id.ktp_name)).setText("Budi Santoso");
        screen.findViewById(R.id.next).performClick();
    }

    /**
     * Records for the given time on the host's front camera and stops; the recorder's file then
     * holds the given bytes.
     */
    private static void record(VideoActivity video, Duration length, byte[] content) throws Exception {
        Camera.CameraInfo info = new Camera.CameraInfo();
        info.facing = Camera.CameraInfo.CAMERA_FACING_FRONT;
        info.orientation = 270;
        // addCameraInfo keys cameras by id, so index 0 replaces whatever camera an earlier step
        // registered there.
        ShadowCamera.addCameraInfo(0, info);
        // Every source reports the requested length as its duration, so any duration the screen
        // reads from the recording matches the time that passed.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo((int) length.toMillis(), 0));
        TextureView view = video.mTextureView;
        // The surface is made available only once, so a second recording on the same screen reuses
        // it.
        if (!view.isAvailable()) {
            SurfaceTexture texture = new SurfaceTexture(0);
            view.setSurfaceTexture(texture);
            view.getSurfaceTextureListener().onSurfaceTextureAvailable(texture, 720, 1280);
        }
        video.mPai.performClick();
        // Written after recording starts, to the path held in the screen's private `recorderPath`
        // field, so these bytes are what the screen reads later.
        Files.write(new File((String) ReflectionHelpers.getField(video, "recorderPath")).toPath(), content);
        // The clock passes the length, the second click stops the recording, and the 100 ms pass
        // lets the stop finish.
        Screens.pass(length);
        video.mPai.performClick();
        Screens.pass(Duration.ofMillis(100));
    }

    // ---- devices and setup ----

    private static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /** Registers a new account on the server and signs in with it on the login screen. */
    private static String signIn() throws Exception {
        // nanoTime keeps user names distinct across tests on the shared server.
        String name = "id" + System.nanoTime();
        // Registration goes straight over HTTP, so only the login screen has to be driven.
        post("app/queryRegisterUser", "username", name, "password", "secret1");
        Activity login = Screens.start(new Intent(app(), LoginActivity.class));
        ((EditText) login.findViewById(R.id.et_username_login)).setText(name);
        ((EditText) login.findViewById(R.id.et_password_login)).setText("secret1");
        login.findViewById(R.id.login).performClick();
        TestServer.await(login::isFinishing);
        // Drops whatever the login requested, so `awaitStarted` in a test sees only later
        // requests.
        shadowOf(app()).clearNextStartedActivities();
        return name;
    }

    /** Saves the four info steps on the server, as the info screens would. */
    private static void completeProfile() throws Exception {
        String token = UserManager.getToken();
        post("app/submitPerson", "token", token, "name", "Budi Santoso", "ktpNumber", "3171234567890001", "gender", "1",
                "birthDate", "Jan 2, 1990", "maritalStatus", "1", "province", "DKI Jakarta", "city", "Jakarta Selatan",
                "area", "Tebet", "street", "Tebet Barat", "detailedAddress", "Jl. Sahardjo 1", "mobile", "081234567890",
                "familyLandline", "", "email", "budi@example.com", "whatsapp", "081234567890");
        post("app/submitJobData", "token", token, "occupation", "1", "workingSeniority", "1", "incomeLevel", "4", "payDate", "25");
        // The contacts value is passed through `StubServer.encrypt`, unlike every other field.
        post("app/submitContacts", "token", token, "contacts", StubServer.encrypt("[{\"relationship\":\"1\",\"name\":\"Siti\","
                + "\"phone\":\"081200000001\"},{\"relationship\":\"2\",\"name\":\"Andi\",\"phone\":\"081200000002\"}]"));
        post("app/submitBaseInfo", "token", token, "bankPhone", "081234567890", "bankCode", "BCA", "bankCardNumber", "1234567890");
    }

    private static void post(String path, String... keyValues) throws Exception {
        FormBody.Builder form = new FormBody.Builder();
        // Reads pairs two at a time, so `keyValues` must hold an even number of strings.
        for (int i = 0; i < keyValues.length; i += 2) {
            form.add(keyValues[i], keyValues[i + 1]);
        }
        // The response body is never read; `close()` only releases it.
        new OkHttpClient().newCall(new Request.Builder().url(server.getBaseUrl() + path).post(form.build()).build())
                .execute().close();
    }

    /** Waits until the app asks for an activity of this class, and takes that request. */
    private static Intent awaitStarted(Class<? extends Activity> type) {
        // Only the head of the queue is checked. A request for another class at the head is not
        // skipped, so the await keeps polling until the head matches.
        TestServer.await(() -> shadowOf(app()).peekNextStartedActivity() != null
                && shadowOf(app()).peekNextStartedActivity().getComponent().getClassName().equals(type.getName()));
        // getNextStartedActivity removes the intent, so the next peek sees the request that
        // follows it.
        return shadowOf(app()).getNextStartedActivity();
    }

    /**
     * Takes a card photo on the crop screen and returns its result. The host's camera delivers an
     * empty picture, so the screen's own picture callback is handed a JPEG of a card.
     */
    private static Intent takeCardPhoto(Activity screen) {
        CropActivity crop = (CropActivity) screen;
        surfaceCreated(crop.findViewById(R.id.crop_preview));
        // The click takes the host's empty picture. `onPictureTaken` is then called directly, with
        // the JPEG and no camera.
        crop.findViewById(R.id.crop_take).performClick();
        crop.onPictureTaken(jpeg(1200, 1600), null);
        // The crop screen finishes as soon as it has a usable picture, leaving the cropped file's
        // path in its result.
        assertTrue(crop.isFinishing());
        return shadowOf(crop).getResultIntent();
    }

    /** A back camera, and the preview's surface comes up. */
    private static void surfaceCreated(SurfaceView preview) {
        Camera.CameraInfo info = new Camera.CameraInfo();
        info.facing = Camera.CameraInfo.CAMERA_FACING_BACK;
        info.orientation = 90;
        // Replaces camera 0, which `record` may later swap for a front camera.
        ShadowCamera.addCameraInfo(0, info);
        ShadowSurfaceView.FakeSurfaceHolder holder = ((ShadowSurfaceView) Shadow.extract(preview)).getFakeSurfaceHolder();
        // Every callback registered on the fake holder is told the surface exists, so the preview
        // reacts as it would to a real surface.
        for (SurfaceHolder.Callback callback : holder.getCallbacks()) {
            callback.surfaceCreated(holder);
        }
    }

    /** Whether the view shows the photo taken (the card's blue) rather than a placeholder. */
    private static boolean showsThePhoto(ImageView view) {
        if (!(view.getDrawable() instanceof BitmapDrawable)) {
            return false;
        }
        Bitmap shown = ((BitmapDrawable) view.getDrawable()).getBitmap();
        // Only the centre pixel is compared with the drawn colour, allowing a difference under 10
        // in red and blue. For example, red 45 and blue 155 passes, while a grey of 128 fails on
        // both.
        int pixel = shown.getPixel(shown.getWidth() / 2, shown.getHeight() / 2);
        return Math.abs(Color.red(pixel) - 40) < 10 && Math.abs(Color.blue(pixel) - 160) < 10;
    }

    private static byte[] jpeg(int width, int height) {
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        // A single colour looks the same after any crop or scaling, and quality 90 keeps it within
        // the tolerance of `showsThePhoto`.
        new Canvas(bitmap).drawColor(Color.rgb(40, 90, 160));
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        return out.toByteArray();
    }
}
