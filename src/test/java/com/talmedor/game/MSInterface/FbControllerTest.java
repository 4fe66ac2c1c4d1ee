/*
 * Tests the Facebook controller inside a Robolectric Cocos2dxActivity. Each test calls a
 * controller method, then reads what it reported to the engine from NativeCalls through the engine
 * helper, which keeps running the main looper and the GL thread until the call appears. A local
 * HTTP server, shared by the class, answers every path with the same three picture bytes. setUp
 * rebuilds the activity, re-initialises the controller and clears shared static state, so no test
 * sees another's login, seeded responses or recorded calls.
 */
package com.talmedor.game.MSInterface;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.amazonaws.mobile.AWSMobileClient;
import com.amazonaws.mobile.AwsTestSupport;
import com.amazonaws.mobile.user.IdentityManager;
import com.facebook.appevents.AppEventsLogger;
import com.facebook.appevents.g;
import com.facebook.b;
import com.facebook.g0;
import com.facebook.gamingservices.d;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.List;
import java.util.TimeZone;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.cocos2dx.lib.Cocos2dxHelper;
import org.cocos2dx.lib.NativeCalls;
import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import awslocal.LocalAwsServer;
import unnamed.GameRequestAction;
import unnamed.GameRequestContent;
import unnamed.LinkShareContent;
import unnamed.PhotoShareContent;

@RunWith(RobolectricTestRunner.class)
public class FbControllerTest {
    private static final byte[] PICTURE = {1, 2, 3};
    private static HttpServer pictures;
    private Activity activity;
    private MSSNSControllerFacebook fb;

    @BeforeClass
    public static void servePictures() throws Exception {
        // Port 0 lets the system choose a free port, which is read back below.
        pictures = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        pictures.createContext("/", exchange -> {
            exchange.sendResponseHeaders(200, PICTURE.length);
            try (OutputStream body = exchange.getResponseBody()) {
                body.write(PICTURE);
            }
        });
        pictures.start();
        // Picture requests then reach this server, so the bytes the controller reports can be
        // compared with PICTURE.
        g0.url = "http://127.0.0.1:" + pictures.getAddress().getPort();
    }

    @AfterClass
    public static void stopPictures() {
        pictures.stop(0);
    }

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(Cocos2dxActivity.class).setup().get();
        // init gets the freshly built activity each time, so every test starts from the same
        // controller setup.
        MSSNSControllerFacebook.init(activity);
        fb = MSSNSControllerFacebook.getInstance();
        // Resetting these three before each test keeps a login, seeded responses or recorded calls
        // from leaking into the next test.
        g.setCurrent(null);
        g0.graph.clear();
        NativeCalls.clear();
    }

    /** Runs the main thread's work and the GL thread's, then gives the latest call of that native. */
    private static Object[] engine(String name) throws Exception {
        for (int i = 0; i < 100 && NativeCalls.calls("MSSNSControllerFacebook." + name).isEmpty(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Cocos2dxHelper.waitForGLThread();
            // The first ten rounds don't sleep and later ones wait 20 ms, about 1.8 seconds in
            // all, before NativeCalls.await takes over.
            Thread.sleep(i < 10 ? 0 : 20);
        }
        return NativeCalls.await("MSSNSControllerFacebook." + name, 1).args;
    }

    /**
     * Tests that expect success call this first; the same calls made without it report false to
     * the engine.
     */
    private static void logIn() {
        g.setCurrent(new b("token", "100"));
    }

    @Test
    public void loginFailsWhileLoggedOutAndSignsInToAwsWithTheTokenOfAGivenUser() throws Exception {
        // the game's AWS client, signed out, against the local AWS server
        LocalAwsServer server = AwsTestSupport.localServer();
        AWSMobileClient.initializeMobileClientIfNecessary(activity);
        fb.login();
        // login starts an activity for a result, and the test answers it through onActivityResult
        // with the same request code.
        assertEquals(64206, shadowOf(activity).getNextStartedActivityForResult().requestCode);
        fb.onActivityResult(64206, Activity.RESULT_CANCELED, null);
        assertArrayEquals(new Object[] {false}, engine("onLogin"));
        assertNull(g.h());

        NativeCalls.clear();
        // These profile fields are what getUserName and getUserEmail return once login has
        // finished.
        g0.graph.put("me", new JSONObject().put("id", "100").put("name", "Ann").put("email", "ann@example.com"));
        fb.login();
        assertEquals(64206, shadowOf(activity).getNextStartedActivityForResult().requestCode);
        // A successful result carrying the token and user id moves the sign-in on to Cognito,
        // which the test completes by hand below.
        fb.onActivityResult(64206, Activity.RESULT_OK, new Intent().putExtra("access_token", "token").putExtra("user_id", "100"));
        NativeCalls.Call asked = AwsTestSupport.awaitCall("RSC2CognitoIdentityProvider.cFetchTokenWithLogin");
        // The controller gives Cognito the provider graph.facebook.com paired with the Facebook
        // token.
        assertArrayEquals(new Object[] {new String[] {"graph.facebook.com"}, new String[] {"token"}}, asked.args);
        // The local server issues credentials for user 100 and hands them back through the
        // identity manager; only after that does onLogin report true.
        String[] issued = server.issueToken(AwsTestSupport.POOL, "login.game.player", "100");
        IdentityManager.notifyGPGSTokenReceived("100", issued[0], issued[1]);
        assertArrayEquals(new Object[] {true}, engine("onLogin"));
        assertTrue(fb.isLoggedIn());
        assertEquals("Ann", MSSNSControllerFacebook.getUserName());
        assertEquals("ann@example.com", MSSNSControllerFacebook.getUserEmail());
        // The login is also remembered in the preferences under login_state.
        assertTrue(MSSNSControllerFacebook.getPreferences().getBoolean("login_state", false));
    }

    @Test
    public void profilePictureBytesReachTheEngine() throws Exception {
        logIn();
        // The engine receives the picture bytes together with the id they belong to.
        fb.fetchProfilePic("100");
        Object[] args = engine("onFetchedProfilePic");
        assertArrayEquals(PICTURE, (byte[]) args[0]);
        assertEquals("100", args[1]);
    }

    @Test
    public void appRequestsAreFetchedAndDeleted() throws Exception {
        logIn();
        JSONObject from = new JSONObject().put("id", "200").put("name", "Bob");
        // Two requests: r1 is complete, and r2 has no sender, so the controller drops it and
        // deletes it on the server.
        g0.graph.put("me/apprequests", new JSONObject().put("data", new JSONArray()
                .put(new JSONObject().put("id", "r1").put("from", from).put("message", "hi").put("created_time", "2024-01-02T03:04:05+0000"))
                .put(new JSONObject().put("id", "r2"))));
        // a device in another time zone reads the same instant
        TimeZone zone = TimeZone.getDefault();
        // A zone far from UTC would shift the result if created_time were read in local time; the
        // previous default is restored after the fetch.
        TimeZone.setDefault(TimeZone.getTimeZone("Asia/Shanghai"));
        fb.fetchRequests();
        assertArrayEquals(new Object[] {true}, engine("onFetchedRequests"));
        TimeZone.setDefault(zone);
        assertEquals(1, fb.getRequests().length);
        // This is 2024-01-02T03:04:05+0000 as seconds since the epoch.
        assertEquals(1704164645L, fb.getRequests()[0].createTime);
        assertEquals("Bob", fb.getRequests()[0].senderName);
        // the request without a sender was deleted on the server
        assertArrayEquals(new Object[] {"r2", true}, engine("onRequestDeleted"));

        NativeCalls.clear();
        fb.deleteRequest("r1");
        assertArrayEquals(new Object[] {"r1", true}, engine("onRequestDeleted"));
        assertEquals(0, fb.getRequests().length);
        // a request that is gone (404) counts as deleted; other errors do not
        NativeCalls.clear();
        // Deleting r1 a second time finds it already gone and still reports true.
        fb.deleteRequest("r1");
        assertArrayEquals(new Object[] {"r1", true}, engine("onRequestDeleted"));
        // Without a login, deleting r2 fails with a different error and reports false.
        g.setCurrent(null);
        NativeCalls.clear();
        fb.deleteRequest("r2");
        assertArrayEquals(new Object[] {"r2", false}, engine("onRequestDeleted"));
    }

    @Test
    public void friendListTakesAtMostOneHundred() throws Exception {
        // Logged out, the fetch reports false.
        fb.fetchFriendList();
        assertArrayEquals(new Object[] {false}, engine("onFetchedFriendList"));

        logIn();
        NativeCalls.clear();
        JSONArray friends = new JSONArray();
        // 120 friends are served, more than the 100 the controller keeps.
        for (int i = 0; i < 120; i++) {
            friends.put(new JSONObject().put("id", "f" + i).put("name", "Friend " + i).put("first_name", i == 0 ? "Al" : "Fred"));
        }
        g0.graph.put("me/friends", new JSONObject().put("data", friends));
        fb.fetchFriendList();
        assertArrayEquals(new Object[] {true}, engine("onFetchedFriendList"));
        assertEquals(100, fb.getFriends().length);
        assertEquals("Friend 0", fb.getFriends()[0].userName);
        assertEquals("Fred", fb.getFriends()[1].userName);
        // each friend's picture is fetched
        for (int i = 0; i < 500 && NativeCalls.calls("MSSNSControllerFacebook.onFetchedProfilePic").size() < 100; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Cocos2dxHelper.waitForGLThread();
            Thread.sleep(20);
        }
        // One picture fetch for each kept friend, 100 in all, and none for the 20 dropped.
        assertEquals(100, NativeCalls.calls("MSSNSControllerFacebook.onFetchedProfilePic").size());
    }

    @Test
    public void gameRequestsAskForAndSendItemsAndInvite() throws Exception {
        fb.askForItem("need salt", new String[] {"200"}, null);
        // Logged out, argument 1, the success flag, is false.
        assertEquals(false, engine("onRequestSent")[1]);

        logIn();
        NativeCalls.clear();
        fb.askForItem("need salt", new String[] {"200"}, null);
        // Arguments are the message, the success flag and the recipients.
        assertArrayEquals(new Object[] {"need salt", true, new String[] {"200"}}, engine("onRequestSent"));
        fb.sendItem("a gift", new String[] {"200"}, "item7");
        assertArrayEquals(new Object[] {"a gift", true, new String[] {"200"}}, engine("onItemSent"));
        NativeCalls.clear();
        fb.invite("come and cook");
        // An invite has no fixed recipients, so the reported list is empty.
        assertArrayEquals(new Object[] {"come and cook", true, new String[0]}, engine("onRequestSent"));
        List<GameRequestContent> sent = d.sent;
        // The last three entries are the ask, the send and the invite, in call order.
        GameRequestContent ask = sent.get(sent.size() - 3);
        assertEquals("askforitem", ask.data);
        GameRequestContent send = sent.get(sent.size() - 2);
        // sendItem uses the SEND action and passes the item id as the object id.
        assertEquals(GameRequestAction.SEND, send.actionType);
        assertEquals("item7", send.objectId);
    }

    @Test
    public void linkAndPhotosAreShared() throws Exception {
        // Logged out, sharing reports false before anything is shared.
        fb.shareLink("", new String[] {"#chef"});
        assertArrayEquals(new Object[] {false}, engine("onShared"));

        logIn();
        NativeCalls.clear();
        fb.shareLink("", new String[] {"#chef"});
        assertArrayEquals(new Object[] {true}, engine("onShared"));
        List<Object> shared = com.facebook.share.b.shared;
        LinkShareContent link = (LinkShareContent) shared.get(shared.size() - 1);
        assertEquals(Arrays.asList("#chef"), link.hashtags);
        // With an empty link argument, the content URI and image come from the controller's own
        // values, not from the caller.
        assertEquals("https://example.com/", link.contentUri.toString());
        assertEquals("share.png", link.imageUrl.toString());

        NativeCalls.clear();
        File photo = File.createTempFile("photo", ".png");
        // One photo path gives one photo in the shared content.
        fb.sharePhotos(new String[] {photo.getPath()}, new String[] {"200"});
        assertArrayEquals(new Object[] {true}, engine("onShared"));
        PhotoShareContent photos = (PhotoShareContent) shared.get(shared.size() - 1);
        assertEquals(1, photos.photos.size());
    }

    @Test
    public void videoIsUploadedInChunksWithProgress() throws Exception {
        logIn();
        File video = File.createTempFile("video", ".mp4");
        // 5 << 19 is 2,621,440 bytes of the value 7.
        byte[] bytes = new byte[5 << 19];
        Arrays.fill(bytes, (byte) 7);
        Files.write(video.toPath(), bytes);
        fb.uploadVideo(video.getPath(), "My kitchen", "Level 3", null);
        assertEquals(1, engine("onVideoUploadProgress")[0]);
        List<NativeCalls.Call> calls = NativeCalls.calls("MSSNSControllerFacebook.onVideoUploadProgress");
        int[] progress = calls.stream().mapToInt(call -> (Integer) call.args[2]).toArray();
        // 0, 40 and 80 percent match 0, 1,048,576 and 2,097,152 bytes of the 2,621,440-byte file.
        // 100 comes twice, and the last call carries state 1 and the video id.
        assertArrayEquals(new int[] {0, 40, 80, 100, 100}, progress);
        String videoId = (String) calls.get(calls.size() - 1).args[1];
        // The stored copy for that id equals the file, so the pieces were joined in order.
        assertArrayEquals(bytes, g0.videos.get(videoId));
        g0 caption = g0.sent.get(g0.sent.size() - 1);
        // The title argument is sent as the video's name.
        assertEquals("My kitchen", caption.c.getString("name"));

        NativeCalls.clear();
        fb.uploadVideo(video.getPath() + ".missing", "t", "d", null);
        // A missing file reports state 2 instead of 1.
        assertEquals(2, engine("onVideoUploadProgress")[0]);
    }

    @Test
    public void activateAndDeactivateFollowTheActivity() {
        // activate and deactivate switch the app-events logger on and off.
        fb.activate();
        assertTrue(AppEventsLogger.isActive());
        fb.deactivate();
        assertFalse(AppEventsLogger.isActive());
    }
}
