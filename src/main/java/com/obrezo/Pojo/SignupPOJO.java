package com.obrezo.Pojo;

/** userSignup's reply: the new user, in LoginPOJO's shape. */
public class SignupPOJO extends LoginPOJO {
}
