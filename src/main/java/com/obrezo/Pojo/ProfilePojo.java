package com.obrezo.Pojo;

/** getProfile's reply: the user, in LoginPOJO's shape. */
public class ProfilePojo extends LoginPOJO {
}
