/*
 * Reply envelope for saving a card, with data left as Object.
 */
package com.obrezo.Pojo;

public class SaveCardPOJO extends ApiResponse<Object> {
}
