/*
 * Reply envelope for a delete, with data left untyped as Object.
 */
package com.obrezo.Pojo;

public class DeletePojo extends ApiResponse<Object> {
}
