package com.obrezo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.obrezo.Api.ApiClient;
import com.obrezo.Api.ApiInterface;
import com.obrezo.Pojo.GalleryPojo;
import com.obrezo.Pojo.LoginPOJO;
import com.obrezo.server.ReplacementServer;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The app's ApiInterface, through ApiClient and the Pojo classes, against the replacement server. */
@RunWith(RobolectricTestRunner.class)
public class ApiTest {
    private ReplacementServer server;
    private ApiInterface api;

    @Before
    public void setUp() throws Exception {
        server = new ReplacementServer(0);
        server.start();
        System.setProperty("obrezo.server.url", server.url());
        api = ApiClient.getClient().create(ApiInterface.class);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private static RequestBody json(Object... pairs) throws Exception {
        JSONObject obj = new JSONObject();
        for (int i = 0; i < pairs.length; i += 2) obj.put((String) pairs[i], pairs[i + 1]);
        return RequestBody.create(MediaType.parse("application/json; charset=utf-8"), obj.toString());
    }

    @Test
    public void signupThenLoginByEachKind() throws Exception {
        LoginPOJO.User user = api.signup(json("email", "ann@mail.com", "userName", "ann", "firstName", "Ann",
                "lastName", "Lee", "password", "pw1", "type", "standard")).execute().body().getData().getUser();
        assertEquals("0", api.login(json("email", "ann@mail.com", "password", "bad", "type", "standard")).execute().body().getStatus().toString());
        LoginPOJO login = api.login(json("email", "ann@mail.com", "password", "pw1", "type", "standard")).execute().body();
        assertEquals("1", login.getStatus().toString());
        assertEquals(user.getId(), login.getData().getUser().getId());
        assertEquals(Integer.valueOf(0), login.getData().getUser().getIsPremium());

        api.signup(json("fbId", "fb42", "email", "bo@mail.com", "userName", "bo", "firstName", "Bo", "lastName", "X",
                "password", "", "type", "facebook")).execute();
        assertEquals("bo", api.login(json("email", "fb42", "type", "facebook")).execute().body().getData().getUser().getUserName());
        assertEquals("0", api.login(json("email", "nobody@mail.com", "type", "google")).execute().body().getStatus().toString());
        assertEquals("ann", api.login(json("email", "ann@mail.com", "type", "google")).execute().body().getData().getUser().getUserName());
        assertEquals("0", api.signup(json("email", "ann@mail.com", "userName", "a2", "password", "p", "type", "standard")).execute().body().getStatus().toString());
    }

    @Test
    public void galleryOrdersPagesAndRates() throws Exception {
        String ann = api.signup(json("email", "a@m.com", "userName", "ann", "password", "p", "type", "standard")).execute().body().getData().getUser().getId();
        String bo = api.signup(json("email", "b@m.com", "userName", "bo", "password", "p", "type", "standard")).execute().body().getData().getUser().getId();
        for (int i = 0; i < 12; i++) {
            api.postSticker(json("userId", ann, "cardLink", "http://x/" + i, "type", i == 5 ? "private" : "public")).execute();
        }
        GalleryPojo first = api.getgallery(json("userId", bo, "skip", "0", "type", "new")).execute().body();
        assertEquals(10, first.getData().getSticker().size());
        assertEquals("http://x/11", first.getData().getSticker().get(0).getCardLink());
        assertEquals("ann", first.getData().getSticker().get(0).getUserId().getUserName());
        assertEquals(1, api.getgallery(json("userId", bo, "skip", "1", "type", "new")).execute().body().getData().getSticker().size());
        assertEquals(12, api.getstickers(json("userId", ann)).execute().body().getData().getSticker().size());

        String card = first.getData().getSticker().get(3).getId();
        assertEquals("0", api.getstickerrating(json("userId", bo, "stickerId", card)).execute().body().getStatus().toString());
        api.rating(json("userId", ann, "stickerId", card, "rating", "2.0")).execute();
        assertEquals(Double.valueOf(3.0), api.rating(json("userId", bo, "stickerId", card, "rating", "4.0")).execute().body().getData().getAverageRating());
        assertEquals(Double.valueOf(4.0), api.getstickerrating(json("userId", bo, "stickerId", card)).execute().body().getData().getRating().getRating());
        assertEquals(card, api.getgallery(json("userId", bo, "skip", "0", "type", "top")).execute().body().getData().getSticker().get(0).getId());

        assertEquals(Integer.valueOf(1), api.report(json("userId", bo, "stickerId", card, "flagStatus", "1")).execute().body().getData().getFlag());
        assertEquals(Integer.valueOf(1), api.getgallery(json("userId", bo, "skip", "0", "type", "top")).execute().body().getData().getSticker().get(0).getFlagStatus());
        assertEquals(Integer.valueOf(0), api.getgallery(json("userId", ann, "skip", "0", "type", "top")).execute().body().getData().getSticker().get(0).getFlagStatus());

        assertEquals("0", api.delete(json("userId", bo, "stickerId", card)).execute().body().getStatus().toString());
        assertEquals("1", api.delete(json("userId", ann, "stickerId", card)).execute().body().getStatus().toString());
        assertEquals(11, api.getstickers(json("userId", ann)).execute().body().getData().getSticker().size());
        assertEquals(0, api.getgallery(json("userId", bo, "skip", "0", "type", "my")).execute().body().getData().getSticker().size());
    }

    @Test
    public void profilePremiumPromoAndLogout() throws Exception {
        String id = api.signup(json("email", "c@m.com", "userName", "cy", "firstName", "C", "lastName", "Y",
                "password", "old", "type", "standard")).execute().body().getData().getUser().getId();
        api.updateProfile(json("userId", id, "firstName", "Cat", "lastName", "Yu", "password", "new")).execute();
        LoginPOJO.User user = api.getprofile(json("userId", id)).execute().body().getData().getUser();
        assertEquals("Cat", user.getFirstName());
        assertEquals("0", api.login(json("email", "c@m.com", "password", "old", "type", "standard")).execute().body().getStatus().toString());
        assertEquals("1", api.login(json("email", "c@m.com", "password", "new", "type", "standard")).execute().body().getStatus().toString());

        assertEquals("0", api.checkPromoCode(json("userId", id, "promoCode", "ABC123")).execute().body().getStatus().toString());
        api.updatepremium(json("userId", id, "IsPremium", 1, "promoCode", "")).execute();
        assertEquals(Integer.valueOf(1), api.getprofile(json("userId", id)).execute().body().getData().getUser().getIsPremium());
        assertEquals("1", api.logout(json("userId", id)).execute().body().getStatus().toString());
        assertNull(api.getprofile(json("userId", "nope")).execute().body().getData().getUser());
    }
}
