/*
 * Reply envelope for a logout, with data left untyped as Object.
 */
package com.obrezo.Pojo;

public class LogoutPojo extends ApiResponse<Object> {
}
