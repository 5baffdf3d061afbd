/*
 * A user is read as getData().getUser(), as the tests do to learn the id for updatepremium. Every
 * user field is a nullable object type, so a field missing from the reply stays null.
 */
package com.obrezo.Pojo;

/**
 * userLogin's reply: {status, message, data: {user: {...}}}. userSignup and getProfile answer the
 * same shape.
 */
public class LoginPOJO extends ApiResponse<LoginPOJO.Data> {
    public static class Data {
        private User user;

        public User getUser() { return user; }
    }

    public static class User {
        private String id;
        private String userName;
        private String firstName;
        private String lastName;
        private String email;
        private String password;
        private String fbId;
        /**
         * Integer rather than int, so an absent value reads as null, not 0, and a caller comparing
         * it must allow for null.
         */
        private Integer isPremium;

        public String getId() { return id; }
        public String getUserName() { return userName; }
        public String getFirstName() { return firstName; }
        public String getLastName() { return lastName; }
        public String getEmail() { return email; }
        public String getPassword() { return password; }
        public String getFbId() { return fbId; }
        public Integer getIsPremium() { return isPremium; }
    }
}
