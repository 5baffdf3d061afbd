package com.basgeekball.awesomevalidation;

/** STAND-IN, not the real library (AwesomeValidation is not served): the app only constructs it. */
public class AwesomeValidation {
    public AwesomeValidation(ValidationStyle style) {
    }
}
