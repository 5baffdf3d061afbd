package com.basgeekball.awesomevalidation;

/** STAND-IN, not the real library (AwesomeValidation is not served): the style the app names. */
public enum ValidationStyle {
    BASIC
}
